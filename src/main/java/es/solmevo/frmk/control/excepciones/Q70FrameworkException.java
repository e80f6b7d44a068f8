package es.solmevo.frmk.control.excepciones;

/**
 * Excepción del framework que identifica componente, clase y método
 */
public class Q70FrameworkException extends Exception {

    /**
     * El mensaje nombra componente, clase, método y texto; causa puede ser null
     */
    public Q70FrameworkException(String componente, String clase, String metodo, String mensaje, Throwable causa) {
        super("[" + componente + "] " + clase + "." + metodo + ": " + mensaje, causa);
    }
}
