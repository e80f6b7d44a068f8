package es.solmevo.frmk.infraestructura.sms;

/**
 * Componente de aplicación que envía los SMS
 */
public interface Q70GestorSMSServidorInterface {
    /** Establece la URL de la pasarela de SMS */
    public void setUrlPasarelaSMS(String urlPasarelaSMS);

    /** Establece el prefijo de los SMS */
    public void setPrefijoSMS(String prefijoSMS);
}
