/*
 * Connects the toolbar menu to the share and emergency actions. setup gives the helper its menu
 * and keeps the two callbacks. refresh then inflates the menu, sets each item's visibility from
 * EmergencyHelper and attaches the matching callback. setup must run before refresh.
 */
package com.zennevel.mydriveapp.home;

import android.view.Menu;

public class MenuBinder {
    private final MenuHelper menuHelper;
    private final EmergencyHelper emergencyHelper;
    private Callback shareListener;
    private Callback emergencyListener;

    /**
     * A parameterless action that runs when its menu item is clicked.
     */
    interface Callback {
        void onAction();
    }

    MenuBinder(final MenuHelper menuHelper, final EmergencyHelper emergencyHelper) {
        this.menuHelper = menuHelper;
        this.emergencyHelper = emergencyHelper;
    }

    void setup(final Menu menu, final Callback shareListener, final Callback emergencyListener) {
        menuHelper.setMenu(menu);
        this.shareListener = shareListener;
        this.emergencyListener = emergencyListener;
    }

    void refresh() {
        // Inflation comes first because the visibility and listener calls that follow act on the
        // items it looks up.
        menuHelper.inflateMenu();
        menuHelper.setShareVisible(emergencyHelper.hasShare());
        menuHelper.setShareClickListener(shareListener);
        menuHelper.setEmergencyVisible(emergencyHelper.isEmergencyEnabled());
        menuHelper.setEmergencyClickListener(emergencyListener);
    }
}
