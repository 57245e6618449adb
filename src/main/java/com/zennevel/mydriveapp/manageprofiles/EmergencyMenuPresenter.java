/*
 * Sets up the emergency menu in a fixed order: inflate first, because the other calls act on the
 * item it finds, then visibility from the emergency flag, then the click listener.
 */
package com.zennevel.mydriveapp.manageprofiles;

import com.zennevel.mydriveapp.emergency.EmergencyVisibility;

class EmergencyMenuPresenter {

    private final EmergencyMenu menu;
    private final EmergencyVisibility emergencyState;
    private final EmergencyMenu.MenuClickListener clickListener;

    EmergencyMenuPresenter(EmergencyMenu menu, EmergencyVisibility emergencyState,
                           EmergencyMenu.MenuClickListener clickListener) {
        this.menu = menu;
        this.emergencyState = emergencyState;
        this.clickListener = clickListener;
    }

    void bind() {
        menu.inflate();
        // The flag is read once per bind.
        menu.setVisible(emergencyState.isEnabled());
        menu.setOnClickListener(clickListener);
    }
}
