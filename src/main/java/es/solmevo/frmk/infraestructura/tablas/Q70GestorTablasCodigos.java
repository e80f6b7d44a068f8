package es.solmevo.frmk.infraestructura.tablas;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Gestor de tablas de códigos que delega en el componente de aplicación
 * 
 */
public class Q70GestorTablasCodigos implements Q70GestorTablasCodigosInterface {

    //implementacion del singleton
    private static Q70GestorTablasCodigos instancia = null;
    //declaracion del componente de aplicacion
    private Q70GestorTablasCodigosInterface componenteAplicacion = null;

    /**
     * Constructor por defecto
     */
    private Q70GestorTablasCodigos() {
        super();
    }

    /**
     * Este metodo devuelve la instancia del singleton,en caso de no existir se crea.
     * Este metodo forma parte de la implementacion del singleton
     * @return Q70GestorTablasCodigos
     */
    public static Q70GestorTablasCodigos getSingleton() {
        // The instance is created on the first call and the same one is returned afterwards.
        if (instancia == null) {
            instancia = new Q70GestorTablasCodigos();
        }
        return instancia;
    }

    /**
     * Recupera todos los registros de una tabla concreta en la que ya se ha definido el filtro a usar
     * para recuperar la información.
     * 
     * @param nombreTabla Nombre lógico de la tabla a recuperar sus registros.
     * @param nombreColumnaClave Nombre de la columna que hace el papel de clave en la tabla
     * @param nombreColumnaLiteral Nombre de la columna por la que realizar el filtro sobre el contenido
     * literal almacenado en la columna
     * @param valorFiltro Valor que filtrar sobre el contenido de la columna
     * @return ArrayList<Q70DatosTablaCodigo> array con la lista de datos de registros encontrados
     * según el filtro
     * @throws Q70GestorTablasException si se produce problema.
     * @throws Exception si se produce problema.
     */
    public ArrayList selectRecordsFromTable(String nombreTabla, String nombreColumnaClave,
                                            String nombreColumnaLiteral, Vector valorFiltro) throws Q70GestorTablasException, Exception {
        // componenteAplicacion stays null until setComponenteAplicacion runs, so a call before
        // that throws NullPointerException. All arguments are passed through unchanged and in the
        // same order.
        return componenteAplicacion.selectRecordsFromTable(nombreTabla, nombreColumnaClave,
                                                           nombreColumnaLiteral, valorFiltro);

    }

    /**
     * Recupera todos los registros de una tabla concreta en la que ya se ha definido el filtro a usar
     * para recuperar la información.
     * 
     * @param nombreTabla Nombre lógico de la tabla a recuperar sus registros.
     * @param nombreColumnaClave Nombre de la columna que hace el papel de clave en la tabla
     * @param nombreColumnaLiteral Nombre de la columna por la que realizar el filtro sobre el contenido
     * literal almacenado en la columna
     * @param valorFiltro Valor que filtrar sobre el contenido de la columna
	 * @param langCodes El listado de identificadores de idioma en formato ISO 639-2/T.
	 * @param langCodeFilter El identificador de idioma en formato ISO 639-2/T para filtrar sobre el resultado.
     * @return ArrayList<Q70DatosTablaCodigo> array con la lista de datos de registros encontrados
     * según el filtro
     * @throws Q70GestorTablasException si se produce problema.
     * @throws Exception si se produce problema.
     */
    public ArrayList selectRecordsFromTable(String nombreTabla, String nombreColumnaClave,
                                            String nombreColumnaLiteral, Vector valorFiltro, List langCodes, String langCodeFilter) throws Q70GestorTablasException, Exception {
    	// langCodes and langCodeFilter are forwarded as given. Any filtering by language is left
    	// to the delegate, with the same null precondition as the other overload.
    	return componenteAplicacion.selectRecordsFromTable(nombreTabla, nombreColumnaClave,
                nombreColumnaLiteral, valorFiltro, langCodes, langCodeFilter);
    }

    /**
     * Inicializar componenteAplicacion
     * @param componenteAplicacion
     */
    protected void setComponenteAplicacion(Q70GestorTablasCodigosServidorInterface componenteAplicacion) {
        // Only a server-side implementation is accepted, although the field holds the general
        // interface. This is protected, so only this package and subclasses can set the delegate.
        this.componenteAplicacion = componenteAplicacion;
    }

    /**
     * Devolver componenteAplicacion
     * @return componente de aplicacion
     */
    public Q70GestorTablasCodigosInterface getComponenteAplicacion() {
        // Returns null if no delegate has been set yet.
        return componenteAplicacion;
    }
}
