package es.solmevo.frmk.infraestructura.tablas;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Consulta de registros de las tablas de códigos
 */
public interface Q70GestorTablasCodigosInterface {
    /** Recupera los registros de la tabla cuyo literal está entre los valores del filtro */
    public ArrayList selectRecordsFromTable(String nombreTabla, String nombreColumnaClave,
                                            String nombreColumnaLiteral, Vector valorFiltro) throws Q70GestorTablasException, Exception;

    /** Igual, con los literales en una columna por idioma */
    public ArrayList selectRecordsFromTable(String nombreTabla, String nombreColumnaClave,
                                            String nombreColumnaLiteral, Vector valorFiltro, List langCodes, String langCodeFilter) throws Q70GestorTablasException, Exception;
}
