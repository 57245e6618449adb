/*
 * Shows a single-choice dialog of minimum battery levels and passes the picked level to a listener
 * supplied by the caller. show() reads the levels from the provider and preselects the entry that
 * matches the SDK's current minimum. It builds each row's label through the translations.
 * dismiss() closes the dialog that show() last opened.
 */
package com.zennevel.mydriveapp.settings;

import android.app.Dialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mydrive.axa.drivesave.R;
import com.zennevel.config.AutostartTranslations;
import com.zennevel.sdk.DriveSdk;

public class BatteryLevelDialog {
    private final Context context;
    private final BatteryLevelProvider levelProvider;
    private final AutostartTranslations strings;
    /**
     * Holds the dialog from the last show() call so dismiss() can close it. It is null before any
     * show and after a dismissal.
     */
    private Dialog dialog;

    public BatteryLevelDialog(Context context, BatteryLevelProvider levelProvider, AutostartTranslations strings) {
        this.context = context;
        this.levelProvider = levelProvider;
        this.strings = strings;
    }

    public void show(BatteryLevelListener listener) {
        int[] levels = levelProvider.getBatteryLevels();
        // The preselected row comes from the SDK's stored minimum, not from anything kept in this
        // object.
        int selected = findSelectedIndex(levels);
        dialog = new MaterialDialog.Builder(context)
                .title(strings.getSelectMinimumLevelTitle())
                .items(toLabels(levels))
                .itemsCallbackSingleChoice(selected, (dialog1, v, which, text) -> {
                    // which is the clicked row's position, so it indexes the same levels array the
                    // labels were built from. Returning true accepts the selection.
                    listener.onLevelSelected(levels[which]);
                    return true;
                })
                .negativeText(R.string.cancel)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * Does nothing if no dialog was shown or it is already closed. The reference is cleared only
     * when a dismiss actually happens.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Returns the index of the first level that is at least the SDK's current minimum. For levels
     * {10, 20, 30} and a minimum of 15 it returns 1.
     */
    private int findSelectedIndex(int... levels) {
        int current = DriveSdk.getMinBatteryLevel();

        for (int i = 0; i < levels.length; i++) {
            if (current <= levels[i])
                return i;
        }

        // Falls back to the first row when the minimum is above every level or the array is empty.
        return 0;
    }

    /**
     * Builds one label per level in the same order, so list positions map back to levels. Each
     * number is passed as a string into the translated label.
     */
    private CharSequence[] toLabels(int... levels) {
        String[] labels = new String[levels.length];
        for (int i = 0; i < levels.length; i++) {
            labels[i] = strings.getBatteryLevelLabel(String.valueOf(levels[i]));
        }
        return labels;
    }

    public interface BatteryLevelListener {
        void onLevelSelected(int level);
    }
}
