/*
 * Shows a one-button notice that the battery is below the minimum level. The title, message and
 * button text all come from the autostart translations.
 */
package com.zennevel.mydriveapp.settings;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zennevel.config.AutostartTranslations;

public class InfoDialog {
    private final Context context;
    private final AutostartTranslations strings;

    public InfoDialog(Context context, AutostartTranslations strings) {
        this.context = context;
        this.strings = strings;
    }

    /**
     * Builds and shows a new dialog on each call and keeps no reference to it, so nothing here can
     * dismiss it later. No callback is attached to the button.
     */
    public void show() {
        new MaterialDialog.Builder(context)
                .title(strings.getBatteryBelowMinimumLevelTitle())
                .content(strings.getBatteryBelowMinimumLevelMessage())
                .positiveText(strings.getBatteryBelowMinimumLevelPositiveButton())
                .show();
    }
}
