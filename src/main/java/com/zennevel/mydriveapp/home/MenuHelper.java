/*
 * Owns the share and emergency items of the toolbar menu. setMenu supplies the target menu,
 * inflateMenu fills it from the toolbar resource and looks both items up, and the setters then
 * change visibility or click handling. Calls must follow that order, because the item fields stay
 * null until inflateMenu runs.
 */
package com.zennevel.mydriveapp.home;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.mydrive.axa.drivesave.R;

public class MenuHelper implements MenuHandler {
    private final Activity activity;
    private Menu menu;
    private MenuItem shareItem;
    private MenuItem emergencyItem;

    MenuHelper(final HomeActivity activity) {
        this.activity = activity;
    }

    void inflateMenu() {
        // Inflates into whatever menu setMenu stored; the lookups that follow dereference that
        // menu, so setMenu must come first.
        activity.getMenuInflater().inflate(R.menu.toolbar_main_menu, menu);
        shareItem = menu.findItem(R.id.action_share);
        emergencyItem = menu.findItem(R.id.action_emergency);
    }

    void setShareVisible(final boolean shown) {
        shareItem.setVisible(shown);
    }

    void setEmergencyVisible(final boolean shown) {
        emergencyItem.setVisible(shown);
    }

    void setShareClickListener(final MenuBinder.Callback callback) {
        // Returning true marks the click as handled, so no further menu handling runs for it.
        shareItem.setOnMenuItemClickListener(item -> {
            callback.onAction();
            return true;
        });
    }

    void setEmergencyClickListener(final MenuBinder.Callback callback) {
        emergencyItem.setOnMenuItemClickListener(item -> {
            callback.onAction();
            return true;
        });
    }

    public void setMenu(final Menu menu) {
        this.menu = menu;
    }
}
