package es.solmevo.frmk.infraestructura.tablas;

import es.solmevo.frmk.Q70Factoria;
import es.solmevo.frmk.infraestructura.logs.incidencias.Q70LogIncidenciasInterface;
import es.solmevo.frmk.infraestructura.traza.Q70TraceLevel;
import es.solmevo.frmk.infraestructura.traza.Q70Traza;
import es.solmevo.frmk.infraestructura.utilidades.concurrencia.Q70Lock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.collections.CollectionUtils;

/**
 * Gestor de tablas de códigos de aplicación
 *
 */
public class Q70GestorTablasCodigosAplicacion extends Q70GestorTablasCodigosBase {
    /**
     * implementacion del singleton
     */
    private static Q70GestorTablasCodigosAplicacion instancia = null;
    /**
     * declaracion e implementacion de la traza
     */
    private static Q70Traza traza = Q70Traza.getSingleton();
   
    /**
     * Taken once from the factory in the constructor, so a log replaced in the factory later is
     * not seen by this instance.
     */
    private Q70LogIncidenciasInterface logInc;

    /**
     * Constructor privado del singleton.
     */
    private Q70GestorTablasCodigosAplicacion() {
    	logInc = Q70Factoria.getLogIncidencias();
        // The lock is set in the constructor, so it exists before any catalog load can use it.
        this.setLock(new Q70Lock("tablasDeCodigos"));
        Q70GestorTablasCodigos.getSingleton().setComponenteAplicacion(this);
    }

    /**
     * Este metodo devuelve la instancia del singleton,en caso de no existir se crea.
     * Este metodo forma parte de la implementacion del singleton
     * @return instancia singleton de Q70GestorTablasCodigosAplicacion
     */
    public static Q70GestorTablasCodigosAplicacion getSingleton() {
        if (instancia == null) {
            instancia = new Q70GestorTablasCodigosAplicacion();
        }
        return instancia;
    }

    /**
     * Este metodo se encarga de destruir la instancia del singleton.
     * Con esto se consigue que al llamada al metodo getSingleton, cree un nuevo objeto.
     */
    protected void doDestruir() {
        // Only the static reference is cleared. Callers still holding the old instance keep using
        // it, and the next getSingleton() builds a new one.
        instancia = null;
    }


    /**
     * Método que establece el catálogo de tablas y genera una incidencia en el caso de que existan tablas
     * con el mismo nombre que en el gestor de tablas de código centralizado
     * @param _catalogo
     */
    public void setCatalog(Q70Catalogo _catalogo) throws Q70GestorTablasException {
    	try {
        	// These are the logical names present both here and in the server catalog. Each one is
        	// traced, logged and then removed from _catalogo itself, so the caller's catalog is
        	// modified. Example: local {A, B} and server {B, C} leaves {A}.
        	Collection interseccion = CollectionUtils.intersection(_catalogo.getTablas().keySet(),
        						Q70GestorTablasCodigosServidor.getSingleton().getCatalog().getTablas().keySet());

        	String nombreLogico = "";
        	for (Iterator iterator = interseccion.iterator(); iterator.hasNext();) {
        		nombreLogico = (String) iterator.next();
        		
        		if (traza.isTraceActive())
                    traza.trace("TBLCOD", Q70TraceLevel.ERROR,
                    			"Se esta intentando añadir una tabla al catalogo con el nombre logico '" + nombreLogico + "', el cual ya existe en el catalogo de servidor");
	    		
	    		if (logInc.isEnabled())
	    			logInc.log(new Q70GestorTablasException(this.getClass().getName(),
	    					"setCatalog", "Se esta intentando añadir una tabla al catalogo con el nombre logico " +
	    					"'" + nombreLogico + "', el cual ya existe en el catalogo de servidor", null));
	    		
	    		doRemoveTablaCatalogo(_catalogo, nombreLogico);
			}
        		
        	
			// super receives the catalog only after duplicates are removed. From then on,
			// tableExist and getInfoTable never find the same name in both catalogs.
			super.setCatalog(_catalogo);
    	} catch (Exception _e) {

            if (traza.isTraceActive())
                traza.trace("TBLCOD", Q70TraceLevel.ERROR,
                            "Se esta producido un error en el método setCatalog de la clase Q70GestorTablasCodigosAplicacion");

            // Any failure, including one raised by super.setCatalog, reaches the caller as
            // Q70GestorTablasException wrapping the cause.
            throw new Q70GestorTablasException(this.getClass().toString(), "setCatalog",
                                               "Se ha producido un error en el método setCatalog", _e);
        }	
	}

    /**
	 * @see es.solmevo.frmk.infraestructura.tablas.Q70GestorTablasCodigosBase#selectRecordsFromTable(java.lang.String, java.lang.String, java.lang.String, java.util.Vector)
     */
    public ArrayList selectRecordsFromTable(String _nombreTabla, String _nombreColumnaClave,
            String _nombreColumnaLiteral, Vector _valorFiltro) throws Q70GestorTablasException, Exception {
    	
    	// Si la tabla pertenece al catálogo de servidor se consulta allí.
		return Q70GestorTablasCodigosServidor.getSingleton().tableExist(_nombreTabla) 
				? Q70GestorTablasCodigosServidor.getSingleton().selectRecordsFromTable(_nombreTabla, _nombreColumnaClave,
							                                    _nombreColumnaLiteral, _valorFiltro)
				: super.selectRecordsFromTable(_nombreTabla, _nombreColumnaClave, _nombreColumnaLiteral, _valorFiltro); 
    }

    /**
     * @see es.solmevo.frmk.infraestructura.tablas.Q70GestorTablasCodigosBase#selectRecordsFromTable(java.lang.String, java.lang.String, java.lang.String, java.util.Vector, java.util.List, java.lang.String)
     */
    public ArrayList selectRecordsFromTable(String _nombreTabla, String _nombreColumnaClave, String _nombreColumnaLiteral, Vector _valorFiltro, List langCodes, String langCodeFilter) throws Q70GestorTablasException, Exception {
    	// The server is checked first, as in the overload without language, so its tables are
    	// never read from the local catalog.
    	return Q70GestorTablasCodigosServidor.getSingleton().tableExist(_nombreTabla) 
				? Q70GestorTablasCodigosServidor.getSingleton().selectRecordsFromTable(_nombreTabla, _nombreColumnaClave, _nombreColumnaLiteral, _valorFiltro, langCodes, langCodeFilter)
				: super.selectRecordsFromTable(_nombreTabla, _nombreColumnaClave, _nombreColumnaLiteral, _valorFiltro, langCodes, langCodeFilter); 
    	
    }
        
	/*
	 * (non-Javadoc)
	 * 
	 * @see es.solmevo.frmk.infraestructura.tablas.Q70GestorTablasCodigosInterface#tableExist(java.lang.String)
	 */
	public boolean tableExist(String tableName) {
		// This is true if either catalog has the table. The local catalog is checked first, unlike
		// the lookups, which try the server first.
		return super.tableExist(tableName)
				|| Q70GestorTablasCodigosServidor.getSingleton().tableExist(tableName);
	}
	    
	/*
	 * (non-Javadoc)
	 * 
	 * @see es.solmevo.frmk.infraestructura.tablas.Q70GestorTablasCodigosInterface#getInfoTable(java.lang.String)
	 */
	public Map getInfoTable(String tableName) {
		// The server wins when it has the table. Otherwise the local catalog answers, even if the
		// table is unknown there too.
		return Q70GestorTablasCodigosServidor.getSingleton().tableExist(tableName) 
				? Q70GestorTablasCodigosServidor.getSingleton().getInfoTable(tableName)
				: super.getInfoTable(tableName);
	}

	/**
	 * Sobrecarga del método protected que indica si se ha alcanzado el número máximo de tablas en memoria,
	 * comparando el número de tablas cargadas en memoria con el máximo definido en el gestor de servidor
	 * 
	 * @see es.solmevo.frmk.infraestructura.tablas.Q70GestorTablasCodigosBase#isSobrepasadoMaximoTablasEnMem()
	 */
	protected boolean isSobrepasadoMaximoTablasEnMem() {
		// This is true only when the loaded count equals the server maximum exactly. With a
		// maximum of 10, 10 loaded gives true and 9 gives false.
		return Q70GestorTablasCodigosServidor.getSingleton().getMaximoNumeroTablasEnMemoria() == getNumTablasCargadasEnMemoria();
	}
}
