/*
 * Inflates the emergency options menu and wraps its item, exposing its visibility and a click
 * listener that marks each click as handled.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.mydrive.axa.drivesave.R;

class EmergencyMenu {

    private final Activity activity;
    private final Menu menu;
    /**
     * Null until inflate runs; setVisible and setOnClickListener need inflate to have been called
     * first.
     */
    private MenuItem menuItem;

    EmergencyMenu(Activity activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    void inflate() {
        activity.getMenuInflater().inflate(R.menu.emergency_menu, menu);
        menuItem = menu.findItem(R.id.action_emergency);
    }

    void setVisible(boolean visible) {
        menuItem.setVisible(visible);
    }

    void setOnClickListener(MenuClickListener listener) {
        menuItem.setOnMenuItemClickListener((menuItem) -> {
            listener.onClick();
            // Returning true consumes the click.
            return true;
        });
    }

    interface MenuClickListener {
        void onClick();
    }
}
