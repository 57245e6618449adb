/*
 * Wraps an Android Dialog behind Dismissible and can report back through a callback when the
 * dialog closes.
 */
package com.zennevel.mydriveapp.dialog;

import android.app.Dialog;

public class DialogHandle implements Dismissible {

    private final Dialog dialog;

    interface OnDismissListener {
        void onDismiss(final Dismissible handle);
    }

    public DialogHandle(final Dialog dialog) {
        this.dialog = dialog;
        // Clears any dismiss listener already set on the dialog, so a handle built this way
        // reports nothing when the dialog closes.
        dialog.setOnDismissListener(null);
    }

    DialogHandle(final Dialog dialog,
                 final OnDismissListener onDismissListener) {

        this.dialog = dialog;

        // The callback receives this handle rather than the dialog, which lets a registry remove
        // exactly the object it stored.
        dialog.setOnDismissListener(d -> onDismissListener.onDismiss(this));

    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
