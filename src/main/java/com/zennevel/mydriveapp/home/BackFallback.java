package com.zennevel.mydriveapp.home;

/**
 * Accion a ejecutar cuando no hay una pantalla previa a la que volver.
 */
interface BackFallback {
    /** Realiza la accion alternativa y devuelve <code>true</code> si fue consumida. */
    boolean execute();
}
