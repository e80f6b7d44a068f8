package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

/**
 * Gestor de tablas de códigos centralizado
 */
public class Q70GestorTablasCodigosServidor extends Q70GestorTablasCodigosBase {
    //implementacion del singleton
    private static Q70GestorTablasCodigosServidor instancia = null;

    private Q70GestorTablasCodigosServidor() {
        this.setLock(new Q70Lock("tablasDeCodigosServidor"));
    }

    /** Devuelve la instancia del singleton, creándola si no existe */
    public static Q70GestorTablasCodigosServidor getSingleton() {
        if (instancia == null) {
            instancia = new Q70GestorTablasCodigosServidor();
        }
        return instancia;
    }
}
