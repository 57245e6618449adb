/*
 * Sets up the emergency menu item in a fixed order. It inflates the menu, shows the item only when
 * the emergency policy is enabled, and attaches the click action.
 */
package com.zennevel.mydriveapp.status;

import com.zennevel.mydriveapp.emergency.EmergencyVisibility;

class EmergencyMenuPresenter {

    private final EmergencyMenuController menuController;
    private final EmergencyVisibility emergencyPolicy;
    private final EmergencyMenuController.ClickAction onClick;

    EmergencyMenuPresenter(EmergencyMenuController menuController,
                           EmergencyVisibility emergencyPolicy,
                           EmergencyMenuController.ClickAction onClick) {
        this.menuController = menuController;
        this.emergencyPolicy = emergencyPolicy;
        this.onClick = onClick;
    }

    void setUp() {

        // Inflation must come first, because setEmergencyVisible and setClickAction both use the
        // item that inflateMenu looks up.
        menuController.inflateMenu();
        menuController.setEmergencyVisible(emergencyPolicy.isEnabled());
        menuController.setClickAction(onClick);
    }
}
