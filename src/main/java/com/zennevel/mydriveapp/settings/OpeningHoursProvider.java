/*
 * Supplies the opening-hours text shown on the contact screen.
 */
package com.zennevel.mydriveapp.settings;

public interface OpeningHoursProvider {
    String getOpeningHours();
}
