package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.control.excepciones.Q70FrameworkException;

/**
 * Excepción de los gestores de tablas de códigos (componente TBLCOD)
 */
public class Q70GestorTablasException extends Q70FrameworkException {

    public Q70GestorTablasException(String clase, String metodo, String mensaje, Throwable causa) {
        super("TBLCOD", clase, metodo, mensaje, causa);
    }
}
