package es.solmevo.frmk.infraestructura.traza;

/**
 * Traza del framework
 */
public interface Q70TrazaInterface {
    /** Indica si la traza está activa */
    boolean isTraceActive();

    /** Escribe un mensaje de traza del componente con el nivel dado */
    void trace(String componente, Q70TraceLevel nivel, String mensaje);
}
