package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Base de los gestores de tablas de códigos: catálogo, tablas cargadas en memoria y lectura por JDBC
 */
public abstract class Q70GestorTablasCodigosBase implements Q70GestorTablasCodigosServidorInterface {
    //catalogo de tablas
    private Q70Catalogo catalogo = new Q70Catalogo();
    //nombre logico -> List de filas (Map de columna a valor), en orden de carga
    private LinkedHashMap tablasEnMemoria = new LinkedHashMap();
    //maximo de tablas en memoria, -1 sin limite
    private int maximoNumeroTablasEnMemoria = -1;
    private Q70Lock lock;

    protected void setLock(Q70Lock lock) {
        this.lock = lock;
    }

    /** Establece el catálogo de tablas y vacía las tablas cargadas en memoria */
    public void setCatalog(Q70Catalogo _catalogo) throws Q70GestorTablasException {
        lock.lock();
        try {
            catalogo = _catalogo;
            tablasEnMemoria.clear();
        } finally {
            lock.unlock();
        }
    }

    public Q70Catalogo getCatalog() {
        return catalogo;
    }

    public void setMaximoNumeroTablasEnMemoria(int maximo) {
        maximoNumeroTablasEnMemoria = maximo;
    }

    public int getMaximoNumeroTablasEnMemoria() {
        return maximoNumeroTablasEnMemoria;
    }

    /** Indica si la tabla está en el catálogo */
    public boolean tableExist(String tableName) {
        return catalogo.getTablas().containsKey(tableName);
    }

    /** Devuelve la información de la tabla en el catálogo, o null */
    public Map getInfoTable(String tableName) {
        return (Map) catalogo.getTablas().get(tableName);
    }

    /** Quita la tabla del catálogo dado */
    protected void doRemoveTablaCatalogo(Q70Catalogo _catalogo, String nombreLogico) {
        _catalogo.getTablas().remove(nombreLogico);
    }

    protected int getNumTablasCargadasEnMemoria() {
        return tablasEnMemoria.size();
    }

    /** Indica si se ha alcanzado el máximo de tablas en memoria */
    protected boolean isSobrepasadoMaximoTablasEnMem() {
        return getNumTablasCargadasEnMemoria() == maximoNumeroTablasEnMemoria;
    }

    public ArrayList selectRecordsFromTable(String nombreTabla, String nombreColumnaClave,
                                            String nombreColumnaLiteral, Vector valorFiltro) throws Q70GestorTablasException, Exception {
        return doSelect(nombreTabla, nombreColumnaClave, nombreColumnaLiteral, valorFiltro, null, null);
    }

    public ArrayList selectRecordsFromTable(String nombreTabla, String nombreColumnaClave,
                                            String nombreColumnaLiteral, Vector valorFiltro, List langCodes, String langCodeFilter) throws Q70GestorTablasException, Exception {
        return doSelect(nombreTabla, nombreColumnaClave, nombreColumnaLiteral, valorFiltro, langCodes, langCodeFilter);
    }

    /**
     * Carga la tabla si no está en memoria y devuelve los registros que pasan el filtro
     * @param langCodeFilter idioma de la columna de literal (nombreColumnaLiteral + "_" + idioma), o null
     */
    private ArrayList doSelect(String nombreTabla, String nombreColumnaClave, String nombreColumnaLiteral,
                               Vector valorFiltro, List langCodes, String langCodeFilter) throws Q70GestorTablasException {
        List filas;
        lock.lock();
        try {
            filas = (List) tablasEnMemoria.get(nombreTabla);
            if (filas == null) {
                filas = doLeerTabla(nombreTabla);
                if (isSobrepasadoMaximoTablasEnMem())
                    tablasEnMemoria.remove(tablasEnMemoria.keySet().iterator().next());
                tablasEnMemoria.put(nombreTabla, filas);
            }
        } finally {
            lock.unlock();
        }
        String columnaLiteral = langCodeFilter == null ? nombreColumnaLiteral : nombreColumnaLiteral + "_" + langCodeFilter;
        ArrayList resultado = new ArrayList();
        for (Iterator it = filas.iterator(); it.hasNext();) {
            Map fila = (Map) it.next();
            String literal = (String) fila.get(columnaLiteral);
            if (valorFiltro == null || valorFiltro.isEmpty() || valorFiltro.contains(literal)) {
                Map literales = new HashMap();
                for (int i = 0; langCodes != null && i < langCodes.size(); i++)
                    literales.put(langCodes.get(i), fila.get(nombreColumnaLiteral + "_" + langCodes.get(i)));
                resultado.add(new Q70DatosTablaCodigo((String) fila.get(nombreColumnaClave), literal, literales));
            }
        }
        return resultado;
    }

    /** Lee por JDBC las filas de la tabla: List de Map de columna (sin distinguir mayúsculas) a valor */
    private List doLeerTabla(String nombreTabla) throws Q70GestorTablasException {
        Map info = (Map) catalogo.getTablas().get(nombreTabla);
        if (info == null)
            throw new Q70GestorTablasException(this.getClass().getName(), "selectRecordsFromTable",
                                               "La tabla '" + nombreTabla + "' no existe en el catalogo", null);
        Connection conexion = null;
        try {
            conexion = DriverManager.getConnection((String) info.get("url"));
            ResultSet rs = conexion.createStatement().executeQuery("SELECT * FROM " + info.get("tabla"));
            ResultSetMetaData metaDatos = rs.getMetaData();
            List filas = new ArrayList();
            while (rs.next()) {
                Map fila = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                for (int i = 1; i <= metaDatos.getColumnCount(); i++)
                    fila.put(metaDatos.getColumnLabel(i), rs.getString(i));
                filas.add(fila);
            }
            return filas;
        } catch (SQLException _e) {
            throw new Q70GestorTablasException(this.getClass().getName(), "selectRecordsFromTable",
                                               "Error al leer la tabla '" + nombreTabla + "'", _e);
        } finally {
            try {
                if (conexion != null)
                    conexion.close();
            } catch (SQLException _e) {
            }
        }
    }
}
