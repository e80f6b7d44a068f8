package es.solmevo.frmk.infraestructura.traza;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Traza del framework sobre el logger "q70.traza"
 */
public class Q70Traza implements Q70TrazaInterface {
    //implementacion del singleton
    private static Q70Traza instancia = null;
    private Logger logger = Logger.getLogger("q70.traza");

    private Q70Traza() {
    }

    /** Devuelve la instancia del singleton, creándola si no existe */
    public static Q70Traza getSingleton() {
        if (instancia == null) {
            instancia = new Q70Traza();
        }
        return instancia;
    }

    public boolean isTraceActive() {
        return logger.getLevel() != Level.OFF;
    }

    public void trace(String componente, Q70TraceLevel nivel, String mensaje) {
        logger.log(nivel, "[" + componente + "] " + mensaje);
    }
}
