package com.zennevel.mydriveapp.terms;

/**
 * API for data and terms legal dialogs.
 */
public interface LegalUpdateDialog {
    /**
     * Show the legal dialog.
     */
    void show();

    /**
     * Dismiss the legal dialog.
     */
    void dismiss();

}
