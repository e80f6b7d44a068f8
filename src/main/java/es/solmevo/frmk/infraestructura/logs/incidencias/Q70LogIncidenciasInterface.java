package es.solmevo.frmk.infraestructura.logs.incidencias;

/**
 * Log de incidencias del framework
 */
public interface Q70LogIncidenciasInterface {
    /** Indica si el log está habilitado */
    boolean isEnabled();

    /** Registra la excepción como incidencia */
    void log(Exception excepcion);
}
