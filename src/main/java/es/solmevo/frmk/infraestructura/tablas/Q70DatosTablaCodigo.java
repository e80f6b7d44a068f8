/*
 * Holds one code-table record: the key column value, the literal chosen by the query and a map
 * from language code to literal, all assigned only in the constructor.
 */
package es.solmevo.frmk.infraestructura.tablas;

import java.util.Map;

/**
 * Registro de una tabla de códigos
 */
public class Q70DatosTablaCodigo {
    private String codigo;
    private String literal;
    //codigo de idioma -> literal
    private Map literales;

    public Q70DatosTablaCodigo(String codigo, String literal, Map literales) {
        this.codigo = codigo;
        this.literal = literal;
        this.literales = literales;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getLiteral() {
        return literal;
    }

    public Map getLiterales() {
        return literales;
    }
}
