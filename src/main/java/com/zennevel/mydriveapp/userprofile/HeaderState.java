package com.zennevel.mydriveapp.userprofile;

/**
 * Read-only profile settings: whether multiple profiles are supported, and the date format of
 * the last-connected text.
 */
public interface HeaderState {
    boolean hasMultipleProfiles();

    String getLastConnectedDateFormat();
}
