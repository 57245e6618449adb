/*
 * Keeps track of registered dialogs so they can all be closed together. Each handle removes itself
 * from the set once its dialog reports a dismissal.
 */
package com.zennevel.mydriveapp.dialog;

import android.app.Dialog;

import java.util.HashSet;
import java.util.Set;

public class DialogManager implements DialogRegistry<Dialog> {
    private final Set<Dismissible> handles = new HashSet<>();

    @Override
    public Dismissible register(final Dialog dialog) {
        // Passing this::unregister as the dismiss callback makes the set shrink as dialogs close.
        final DialogHandle handle = new DialogHandle(dialog, this::unregister);
        handles.add(handle);
        return handle;
    }

    private void unregister(final Dismissible handle) {
        handles.remove(handle);
    }

    @Override
    public void dismissAll() {
        for(final Dismissible handle : handles) {
            handle.dismiss();
        }
    }
}
