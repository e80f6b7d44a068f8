package es.solmevo.frmk.infraestructura.sms;

/**
 * Gestor de SMS que delega en el componente de aplicación
 */
public class Q70GestorSMS {
    //implementacion del singleton
    private static Q70GestorSMS instancia = null;
    //componente de aplicacion en el que se delega
    private Q70GestorSMSServidorInterface componenteDelegado = null;

    private Q70GestorSMS() {
    }

    /** Devuelve la instancia del singleton, creándola si no existe */
    public static Q70GestorSMS getSingleton() {
        if (instancia == null) {
            instancia = new Q70GestorSMS();
        }
        return instancia;
    }

    public void setComponenteDelegado(Q70GestorSMSServidorInterface componenteDelegado) {
        this.componenteDelegado = componenteDelegado;
    }

    public Q70GestorSMSServidorInterface getComponenteDelegado() {
        return componenteDelegado;
    }
}
