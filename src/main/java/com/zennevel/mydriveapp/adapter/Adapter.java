package com.zennevel.mydriveapp.adapter;

/**
 * Titles of the navigation drawer entries.
 */
public interface Adapter {
    String getTrips();
    String getProfile();
    String getRecord();
    String getInformation();
    String getSettings();
    String getRewards();
    String getFaq();
    String getAbout();
    String getDataProtectionContact();
}
