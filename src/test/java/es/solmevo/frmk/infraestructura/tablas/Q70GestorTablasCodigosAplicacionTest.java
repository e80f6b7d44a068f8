package es.solmevo.frmk.infraestructura.tablas;

import static org.junit.Assert.*;

import java.sql.*;
import java.util.*;
import java.util.logging.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks the application code-table manager against the server manager on a shared H2 in-memory
 * database. It covers removing from the application catalog any table already in the server
 * catalog, filtered and per-language selects, errors, catalog lookups and the in-memory table
 * limit. Both managers are singletons, so every test starts from catalogs reset in
 * establecerCatalogos.
 */
public class Q70GestorTablasCodigosAplicacionTest {
    /**
     * Uses its own database name, so it never shares data with the example's database.
     */
    private static final String URL = "jdbc:h2:mem:tablas";
    /**
     * Static so the connection outlives each test and keeps the in-memory database alive.
     */
    private static Connection conexion;
    private Q70GestorTablasCodigosServidor servidor = Q70GestorTablasCodigosServidor.getSingleton();
    private Q70GestorTablasCodigosAplicacion aplicacion = Q70GestorTablasCodigosAplicacion.getSingleton();

    @BeforeClass
    public static void cargarDatos() throws Exception {
        conexion = DriverManager.getConnection(URL);
        conexion.createStatement().execute("RUNSCRIPT FROM 'example/tablas.sql'");
    }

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

    @Before
    public void establecerCatalogos() throws Exception {
        // Reset because another test lowers the limit on the shared singleton.
        servidor.setMaximoNumeroTablasEnMemoria(-1);
        servidor.setCatalog(catalogo(new String[] {"paises"}));
        // noexiste is in the catalog with no matching table, so reading it fails inside JDBC.
        aplicacion.setCatalog(catalogo(new String[] {"provincias", "estados", "noexiste"}));
    }

    private static String codigos(List registros) {
        String codigos = "";
        for (int i = 0; i < registros.size(); i++)
            codigos += ((Q70DatosTablaCodigo) registros.get(i)).getCodigo() + " ";
        return codigos.trim();
    }

    @Test
    public void setCatalogQuitaLasTablasDelServidor() throws Exception {
        final List incidencias = new Vector();
        Handler handler = new StreamHandler() {
            public void publish(LogRecord registro) { incidencias.add(registro.getThrown().getMessage()); }
        };
        // The handler captures the message of each logged exception and is removed straight after
        // the call, so later logging goes uncaught.
        Logger.getLogger("q70.incidencias").addHandler(handler);
        Q70Catalogo catalogo = catalogo(new String[] {"provincias", "paises"});
        aplicacion.setCatalog(catalogo);
        Logger.getLogger("q70.incidencias").removeHandler(handler);
        // The catalog passed in is changed in place: paises, already in the server catalog, is
        // removed and reported once.
        assertEquals("[provincias]", catalogo.getTablas().keySet().toString());
        assertEquals(1, incidencias.size());
        assertTrue(((String) incidencias.get(0)).indexOf("'paises'") > 0);
    }

    @Test
    public void seleccionaPorCatalogoYFiltro() throws Exception {
        Vector filtro = new Vector(Arrays.asList(new String[] {"Italia", "Portugal"}));
        assertEquals("ITA PRT", codigos(aplicacion.selectRecordsFromTable("paises", "CODIGO", "NOMBRE", filtro)));
        // An empty filter keeps every row, and the lower-case column names are expected to match
        // the upper-case H2 columns.
        assertEquals("01 20 48", codigos(aplicacion.selectRecordsFromTable("provincias", "codigo", "nombre", new Vector())));
    }

    @Test
    public void errores() throws Exception {
        try {
            // municipios is in neither catalog, so the exception has no cause, unlike the JDBC
            // failure below.
            aplicacion.selectRecordsFromTable("municipios", "CODIGO", "NOMBRE", null);
            fail();
        } catch (Q70GestorTablasException _e) {
            assertNull(_e.getCause());
        }
        try {
            aplicacion.selectRecordsFromTable("noexiste", "CODIGO", "NOMBRE", null);
            fail();
        } catch (Q70GestorTablasException _e) {
            assertTrue(_e.getCause() instanceof SQLException);
        }
    }

    @Test
    public void seleccionaConIdiomas() throws Exception {
        // The filter is compared against NOMBRE_eus because langCodeFilter is eus, so Itxita
        // matches the row with code C.
        List registros = aplicacion.selectRecordsFromTable("estados", "CODIGO", "NOMBRE",
                new Vector(Arrays.asList(new String[] {"Itxita"})), Arrays.asList(new String[] {"spa", "eus"}), "eus");
        assertEquals(1, registros.size());
        Q70DatosTablaCodigo cerrado = (Q70DatosTablaCodigo) registros.get(0);
        assertEquals("C", cerrado.getCodigo());
        assertEquals("Itxita", cerrado.getLiteral());
        assertEquals("Cerrado", cerrado.getLiterales().get("spa"));
        assertEquals("Itxita", cerrado.getLiterales().get("eus"));
    }

    @Test
    public void tablasDeAmbosCatalogos() throws Exception {
        assertTrue(aplicacion.tableExist("paises"));
        assertTrue(aplicacion.tableExist("provincias"));
        assertFalse(aplicacion.tableExist("municipios"));
        assertEquals("PROVINCIAS", aplicacion.getInfoTable("provincias").get("tabla"));
        servidor.setCatalog(catalogo(new String[] {"provincias"}));
        // Once the server catalog holds provincias, the application returns the server's own info
        // map.
        assertSame(servidor.getInfoTable("provincias"), aplicacion.getInfoTable("provincias"));
    }

    @Test
    public void maximoDeTablasEnMemoria() throws Exception {
        // With the limit at 1, loading provincias leaves one table cached; loading estados finds 1
        // equal to the limit, evicts the oldest and adds estados, so the count stays 1.
        servidor.setMaximoNumeroTablasEnMemoria(1);
        aplicacion.selectRecordsFromTable("provincias", "CODIGO", "NOMBRE", null);
        aplicacion.selectRecordsFromTable("estados", "CODIGO", "NOMBRE", null);
        assertEquals(1, aplicacion.getNumTablasCargadasEnMemoria());
    }

    @Test
    public void fachadaDelegaEnLaAplicacion() throws Exception {
        assertEquals("01 20 48", codigos(Q70GestorTablasCodigos.getSingleton().selectRecordsFromTable("provincias", "CODIGO", "NOMBRE", null)));
    }
}
