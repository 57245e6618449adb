/*
 * A generic registry: register hands back a handle, and dismissAll closes everything registered.
 */
package com.zennevel.mydriveapp.dialog;

public interface DialogRegistry<T> {

    Dismissible register(T object);

    void dismissAll();
}
