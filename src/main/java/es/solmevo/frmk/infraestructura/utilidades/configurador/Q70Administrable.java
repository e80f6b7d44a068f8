package es.solmevo.frmk.infraestructura.utilidades.configurador;

/**
 * Marca de los componentes que se entregan a los MBeans
 */
public interface Q70Administrable {
}
