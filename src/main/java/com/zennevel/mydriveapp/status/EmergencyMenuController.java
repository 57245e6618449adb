/*
 * Inflates the emergency menu into an activity's options menu and then controls the emergency
 * item's visibility and click handling.
 */
package com.zennevel.mydriveapp.status;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.mydrive.axa.drivesave.R;

class EmergencyMenuController {

    interface ClickAction {
        void onClick();
    }

    private final Activity activity;
    private final Menu menu;

    private MenuItem menuItem;

    EmergencyMenuController(Activity activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    void inflateMenu() {
        activity.getMenuInflater().inflate(R.menu.emergency_menu, menu);
        menuItem = menu.findItem(R.id.action_emergency);
    }

    /**
     * inflateMenu must run first. Until then menuItem is null, and this method and setClickAction
     * throw NullPointerException.
     */
    void setEmergencyVisible(boolean visible) {
        menuItem.setVisible(visible);
    }

    void setClickAction(ClickAction action) {
        menuItem.setOnMenuItemClickListener(item -> {
            action.onClick();
            // Returning true marks the click as handled, so Android does not pass it on to the
            // activity's onOptionsItemSelected.
            return true;
        });
    }
}
