package es.solmevo.frmk.control.arranque;

import java.util.Hashtable;

/**
 * Base de los MBeans de configuración de componentes
 */
public abstract class Q70MBeanBase {
    //nombre de la aplicacion
    private String aplicacion;
    //dominio del MBean
    private String dominioMBean;
    //componente administrado por el MBean
    private Object claseComponente;

    public String getAplicacion() {
        return aplicacion;
    }

    public void setAplicacion(String aplicacion) {
        this.aplicacion = aplicacion;
    }

    public String getDominioMBean() {
        return dominioMBean;
    }

    public void setDominioMBean(String dominioMBean) {
        this.dominioMBean = dominioMBean;
    }

    public Object getClaseComponente() {
        return claseComponente;
    }

    public void setClaseComponente(Object claseComponente) {
        this.claseComponente = claseComponente;
    }

    /** Devuelve las propiedades clave del ObjectName del MBean */
    protected Hashtable doMapaAtributos(String tipo, String clase, String aplicacion) {
        Hashtable atributos = new Hashtable();
        atributos.put("tipo", tipo);
        atributos.put("clase", clase);
        atributos.put("aplicacion", aplicacion);
        return atributos;
    }
}
