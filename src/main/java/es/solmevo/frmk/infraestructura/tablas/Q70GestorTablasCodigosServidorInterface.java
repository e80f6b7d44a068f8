package es.solmevo.frmk.infraestructura.tablas;

/**
 * Gestor de tablas de códigos que atiende las consultas
 */
public interface Q70GestorTablasCodigosServidorInterface extends Q70GestorTablasCodigosInterface {
}
