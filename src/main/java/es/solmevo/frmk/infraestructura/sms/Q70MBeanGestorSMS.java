package es.solmevo.frmk.infraestructura.sms;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.control.arranque.Q70MBeanBase;
import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70TrazaInterface;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.util.HashMap;
import java.util.Hashtable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

/**
 * JMX MBean para el Q70GestorSMS
 */
public class Q70MBeanGestorSMS extends Q70MBeanBase implements Q70MBeanGestorSMSMBean {
	/**
	 * Devuelve el nombre del tipo de componente
	 * 
	 * @return tipoComponente nombre del tipo de componente
	 */
    public String getTipoComponente(){ 
    	return "gestorSMS";
    }

    /**
     * Este método añade al Q70Factoria una instancia del gestor de SMS
     */
    public void anadirComponenteFactoria() {
		Q70Factoria.setGestorSMS(getClaseComponente());
	}	
    
    /**
     * Establece la configuración para el componente
     * 
     * @param configuracion Configuración a establecer
     */
    public void doConfiguracionComponente(Object configuracion) throws Q70FrameworkException{
    	// configuracion must be a HashMap whose "urlSMS" and "prefijoSMS" values are Strings. A
    	// wrong type fails the cast here and is rethrown below as Q70FrameworkException. A missing
    	// key passes null to the setter.
    	try {
	    	((Q70GestorSMSServidorInterface)getClaseComponente()).setUrlPasarelaSMS((String)((HashMap)configuracion).get("urlSMS"));	
	    	((Q70GestorSMSServidorInterface)getClaseComponente()).setPrefijoSMS((String)((HashMap)configuracion).get("prefijoSMS"));
    	}
    	catch (Exception _e){
	    	// The trace is only written when tracing is active, but the exception is rethrown
	    	// either way.
	    	Q70TrazaInterface traza = Q70Factoria.getTraza();
	    	if(traza.isTraceActive())
	    		traza.trace("gestorSMS", Q70TraceLevel.ERROR, "Se ha producido un error en el método " +
	    				"doConfiguracionComponente de la clase Q70MBeanGestorSMS");
	    	throw new Q70FrameworkException("gestorSMS", this.getClass().toString(), "doConfiguracionComponente", "Se ha producido un error en el método " +
	    			"doConfiguracionComponente.", _e);
    	}
    }
   
    /**
     * Establece el componente de aplicación asociado al MBean
     * @param componente componente administrable a delegar en el Q70GestorSMS
     */
    public void setComponenteAplicacion(Q70Administrable componente){
    	// componente must implement Q70GestorSMSServidorInterface or the cast throws
    	// ClassCastException. The delegate is set on the Q70GestorSMS singleton, not on
    	// getClaseComponente().
    	Q70GestorSMS.getSingleton().setComponenteDelegado((Q70GestorSMSServidorInterface)componente);
    }

    /**
	 * Devuelve el nombre del componente JMX
	 * 
	 * @return mbeanName Nombre del componente JMX
	 * @throws MalformedObjectNameException
	 */ 
    public ObjectName getNombreMBean() throws MalformedObjectNameException {
        
        // The name is built from "gestorSMS", this class name and the application, so the same
        // application always gets the same ObjectName.
        Hashtable atributos = doMapaAtributos (getTipoComponente(), this.getClass().getName(), getAplicacion() );
        
        return(new ObjectName(getDominioMBean(),atributos));
    }
}
