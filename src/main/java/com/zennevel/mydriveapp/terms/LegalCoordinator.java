package com.zennevel.mydriveapp.terms;

/**
 * Shows and dismisses the terms and the data agreement dialogs together.
 */
public class LegalCoordinator implements LegalUpdateDialog {

    private final LegalUpdateDialog[] dialogs;

    public LegalCoordinator(LegalUpdateDialog... dialogs) {
        this.dialogs = dialogs;
    }

    @Override
    public void show() {
        for (LegalUpdateDialog dialog : dialogs) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        for (LegalUpdateDialog dialog : dialogs) {
            dialog.dismiss();
        }
    }
}
