package es.solmevo.frmk;

import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidencias;
import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidenciasInterface;
import es.solmevo.frmk.infraestructura.traza.Q70Traza;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaInterface;

/**
 * Registro estático de los componentes del framework
 */
public class Q70Factoria {
    //componente gestor de SMS
    private static Object gestorSMS = null;

    /** Establece el componente gestor de SMS */
    public static void setGestorSMS(Object _gestorSMS) {
        gestorSMS = _gestorSMS;
    }

    /** Devuelve el componente gestor de SMS */
    public static Object getGestorSMS() {
        return gestorSMS;
    }

    /** Devuelve la traza del framework */
    public static Q70TrazaInterface getTraza() {
        return Q70Traza.getSingleton();
    }

    /** Devuelve el log de incidencias del framework */
    public static Q70LogIncidenciasInterface getLogIncidencias() {
        return Q70LogIncidencias.getSingleton();
    }
}
