package es.solmevo.frmk.infraestructura.tablas;

import java.util.HashMap;
import java.util.Map;

/**
 * Catálogo de tablas de códigos
 */
public class Q70Catalogo {
    //nombre logico de la tabla -> Map con "url" (URL JDBC) y "tabla" (nombre fisico)
    private Map tablas = new HashMap();

    public Map getTablas() {
        return tablas;
    }
}
