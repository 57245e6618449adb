/*
 * Receives the outcome of a confirmation dialog: confirm or cancel.
 */
package com.zennevel.mydriveapp.manageprofiles;

interface DialogCallback {

    void onConfirm();

    void onCancel();
}
