package es.solmevo.frmk.infraestructura.utilidades.concurrencia;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Cerrojo reentrante con nombre
 */
public class Q70Lock extends ReentrantLock {
    //nombre del cerrojo
    private String nombre;

    public Q70Lock(String nombre) {
        this.nombre = nombre;
    }
}
