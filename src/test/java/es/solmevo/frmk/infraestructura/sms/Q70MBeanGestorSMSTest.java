/*
 * Registers a Q70MBeanGestorSMS on the platform MBean server before each test and unregisters it
 * afterwards. Each test then checks one JMX behaviour: the name and type attribute, configuring
 * the component from a map, publishing it in Q70Factoria, and handing it to Q70GestorSMS.
 */
package es.solmevo.frmk.infraestructura.sms;

import static org.junit.Assert.*;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.control.excepciones.Q70FrameworkException;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.lang.management.ManagementFactory;
import java.util.HashMap;

import javax.management.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Q70MBeanGestorSMSTest {
    /**
     * Keeps the values it receives so the tests can check what the MBean passed through.
     */
    static class Componente implements Q70GestorSMSServidorInterface, Q70Administrable {
        String url, prefijo;
        public void setUrlPasarelaSMS(String url) { this.url = url; }
        public void setPrefijoSMS(String prefijo) { this.prefijo = prefijo; }
    }

    /**
     * The platform server is shared by the whole JVM, so each registration must be undone before
     * the next test registers the same name.
     */
    private MBeanServer servidor = ManagementFactory.getPlatformMBeanServer();
    private Q70MBeanGestorSMS mbean = new Q70MBeanGestorSMS();
    private Componente componente = new Componente();
    private ObjectName nombre;

    @Before
    public void registrar() throws Exception {
        mbean.setAplicacion("app");
        mbean.setDominioMBean("q70");
        mbean.setClaseComponente(componente);
        nombre = mbean.getNombreMBean();
        servidor.registerMBean(mbean, nombre);
    }

    @After
    public void desregistrar() throws Exception {
        // Without this step the next registerMBean under the same name throws
        // InstanceAlreadyExistsException.
        servidor.unregisterMBean(nombre);
    }

    @Test
    public void registraConSuNombre() throws Exception {
        assertEquals(new ObjectName("q70:tipo=gestorSMS,aplicacion=app,clase=" + Q70MBeanGestorSMS.class.getName()), nombre);
        assertEquals("gestorSMS", servidor.getAttribute(nombre, "TipoComponente"));
        // An unquoted comma separates key properties in an ObjectName, so a value of a,b makes the
        // name malformed.
        mbean.setAplicacion("a,b");
        try {
            mbean.getNombreMBean();
            fail();
        } catch (MalformedObjectNameException _e) {
        }
    }

    @Test
    public void configuraElComponente() throws Exception {
        HashMap configuracion = new HashMap();
        configuracion.put("urlSMS", "http://localhost/sms");
        configuracion.put("prefijoSMS", "+34");
        String[] firma = {"java.lang.Object"};
        servidor.invoke(nombre, "doConfiguracionComponente", new Object[] {configuracion}, firma);
        assertEquals("http://localhost/sms", componente.url);
        assertEquals("+34", componente.prefijo);
        try {
            // A String instead of a map must fail, and JMX wraps the exception thrown by the
            // operation in an MBeanException.
            servidor.invoke(nombre, "doConfiguracionComponente", new Object[] {"urlSMS"}, firma);
            fail();
        } catch (MBeanException _e) {
            assertTrue(_e.getTargetException() instanceof Q70FrameworkException);
        }
    }

    @Test
    public void anadeElComponenteALaFactoria() throws Exception {
        servidor.invoke(nombre, "anadirComponenteFactoria", null, null);
        assertSame(componente, Q70Factoria.getGestorSMS());
    }

    @Test
    public void delegaElComponenteEnElGestorSMS() throws Exception {
        servidor.setAttribute(nombre, new Attribute("ComponenteAplicacion", componente));
        assertSame(componente, Q70GestorSMS.getSingleton().getComponenteDelegado());
    }
}
