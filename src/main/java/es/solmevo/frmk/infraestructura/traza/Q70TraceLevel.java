package es.solmevo.frmk.infraestructura.traza;

import java.util.logging.Level;

/**
 * Niveles de traza del framework
 */
public class Q70TraceLevel extends Level {
    /** Nivel de error, con el valor de SEVERE */
    public static final Q70TraceLevel ERROR = new Q70TraceLevel("ERROR", Level.SEVERE.intValue());

    private Q70TraceLevel(String nombre, int valor) {
        super(nombre, valor);
    }
}
