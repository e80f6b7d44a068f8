package es.solmevo.frmk.infraestructura.logs.incidencias;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Log de incidencias sobre el logger "q70.incidencias"
 */
public class Q70LogIncidencias implements Q70LogIncidenciasInterface {
    //implementacion del singleton
    private static Q70LogIncidencias instancia = null;
    private Logger logger = Logger.getLogger("q70.incidencias");

    private Q70LogIncidencias() {
    }

    /** Devuelve la instancia del singleton, creándola si no existe */
    public static Q70LogIncidencias getSingleton() {
        if (instancia == null) {
            instancia = new Q70LogIncidencias();
        }
        return instancia;
    }

    public boolean isEnabled() {
        return logger.getLevel() != Level.OFF;
    }

    public void log(Exception excepcion) {
        logger.log(Level.SEVERE, excepcion.getMessage(), excepcion);
    }
}
