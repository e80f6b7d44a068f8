/*
 * Loads code tables from an in-memory H2 database through the server and application code-table
 * managers and prints the records of three queries. It then registers the SMS manager MBean on the
 * platform MBean server and drives it through JMX attributes and operations. Both catalogs are set
 * before any select is made. The MBean's application and domain are set before its name is built.
 */
import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.infraestructura.sms.*;
import es.solmevo.frmk.infraestructura.tablas.*;
import es.solmevo.frmk.infraestructura.utilidades.configurador.Q70Administrable;

import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.*;
import javax.management.*;

/** Ejemplo: tablas de códigos sobre H2 en memoria y MBean del gestor de SMS */
public class Ejemplo {
    static final String URL = "jdbc:h2:mem:ejemplo";

    /**
     * Implements both interfaces because the MBean configures it as an SMS component, and its
     * ComponenteAplicacion attribute takes a Q70Administrable.
     */
    static class ComponenteSMS implements Q70GestorSMSServidorInterface, Q70Administrable {
        public void setUrlPasarelaSMS(String url) { System.out.println("urlPasarelaSMS: " + url); }
        public void setPrefijoSMS(String prefijo) { System.out.println("prefijoSMS: " + prefijo); }
    }

    /**
     * Maps each logical name to the JDBC URL and a physical table name upper-cased to match H2's
     * unquoted identifiers; for example paises gets tabla PAISES.
     */
    static Q70Catalogo catalogo(String[] tablas) {
        Q70Catalogo catalogo = new Q70Catalogo();
        for (int i = 0; i < tablas.length; i++) {
            Map info = new HashMap();
            info.put("url", URL);
            info.put("tabla", tablas[i].toUpperCase());
            catalogo.getTablas().put(tablas[i], info);
        }
        return catalogo;
    }

    static void mostrar(List registros) {
        String linea = "";
        for (int i = 0; i < registros.size(); i++) {
            Q70DatosTablaCodigo registro = (Q70DatosTablaCodigo) registros.get(i);
            // Literales is appended by string concatenation, so a map prints in its toString form
            // and a null one prints as null.
            linea += registro.getCodigo() + "=" + registro.getLiteral() + registro.getLiterales() + " ";
        }
        System.out.println(linea);
    }

    public static void main(String[] args) throws Exception {
        // Stays open until the end: an H2 in-memory database is dropped when its last connection
        // closes, and the managers open and close their own connections.
        Connection conexion = DriverManager.getConnection(URL);
        conexion.createStatement().execute("RUNSCRIPT FROM 'example/tablas.sql'");
        Q70GestorTablasCodigosServidor.getSingleton().setCatalog(catalogo(new String[] {"paises"}));
        Q70Catalogo catalogoAplicacion = catalogo(new String[] {"provincias", "estados", "paises"});
        Q70GestorTablasCodigosAplicacion.getSingleton().setCatalog(catalogoAplicacion);
        System.out.println("catalogo de aplicacion: " + catalogoAplicacion.getTablas().keySet());

        Q70GestorTablasCodigos gestor = Q70GestorTablasCodigos.getSingleton();
        mostrar(gestor.selectRecordsFromTable("provincias", "CODIGO", "NOMBRE", new Vector(Arrays.asList(new String[] {"Araba", "Bizkaia"}))));
        // With langCodeFilter eus, NOMBRE_eus becomes the literal column; the null filter keeps
        // every row, and each row carries its spa and eus literals.
        mostrar(gestor.selectRecordsFromTable("estados", "CODIGO", "NOMBRE", null, Arrays.asList(new String[] {"spa", "eus"}), "eus"));
        mostrar(gestor.selectRecordsFromTable("paises", "CODIGO", "NOMBRE", null));

        MBeanServer servidor = ManagementFactory.getPlatformMBeanServer();
        Q70MBeanGestorSMS mbean = new Q70MBeanGestorSMS();
        mbean.setAplicacion("ejemplo");
        mbean.setDominioMBean("q70");
        ComponenteSMS componente = new ComponenteSMS();
        mbean.setClaseComponente(componente);
        ObjectName nombre = mbean.getNombreMBean();
        servidor.registerMBean(mbean, nombre);
        System.out.println(nombre + " TipoComponente=" + servidor.getAttribute(nombre, "TipoComponente"));
        HashMap configuracion = new HashMap();
        configuracion.put("urlSMS", "http://localhost:8080/sms");
        configuracion.put("prefijoSMS", "+34");
        // The signature must name the declared parameter type, java.lang.Object, for JMX to find
        // the operation.
        servidor.invoke(nombre, "doConfiguracionComponente", new Object[] {configuracion}, new String[] {"java.lang.Object"});
        servidor.invoke(nombre, "anadirComponenteFactoria", null, null);
        System.out.println("en Q70Factoria: " + (Q70Factoria.getGestorSMS() == componente));
        servidor.setAttribute(nombre, new Attribute("ComponenteAplicacion", componente));
        System.out.println("delegado de Q70GestorSMS: " + (Q70GestorSMS.getSingleton().getComponenteDelegado() == componente));
    }
}
