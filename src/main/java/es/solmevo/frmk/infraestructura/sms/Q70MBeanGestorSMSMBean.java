/*
 * Declares the JMX management interface of Q70MBeanGestorSMS: its getters become readable
 * attributes, setComponenteAplicacion becomes the write-only attribute ComponenteAplicacion, and
 * the other methods become operations invoked by name.
 */
package es.solmevo.frmk.infraestructura.sms;

import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * Interfaz JMX del MBean del Q70GestorSMS
 */
public interface Q70MBeanGestorSMSMBean {
    public String getTipoComponente();

    public void anadirComponenteFactoria();

    public void doConfiguracionComponente(Object configuracion) throws Q70FrameworkException;

    public void setComponenteAplicacion(Q70Administrable componente);

    public ObjectName getNombreMBean() throws MalformedObjectNameException;
}
