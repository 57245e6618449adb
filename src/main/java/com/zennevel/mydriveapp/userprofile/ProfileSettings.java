package com.zennevel.mydriveapp.userprofile;

/**
 * Profile settings from the config: the header state the drawer and home read.
 */
public interface ProfileSettings extends HeaderState {
    boolean multipleProfiles();

    String lastConnectedDateFormat();

    @Override
    default boolean hasMultipleProfiles() {
        return multipleProfiles();
    }

    @Override
    default String getLastConnectedDateFormat() {
        return lastConnectedDateFormat();
    }
}
