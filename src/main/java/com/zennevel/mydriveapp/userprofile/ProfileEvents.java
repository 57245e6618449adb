package com.zennevel.mydriveapp.userprofile;

/**
 * The navigation drawer: set it up, start and stop loading its items, open it, and close it if
 * it is open.
 */
public interface ProfileEvents {
    void setup();
    void start();

    boolean closeDrawerIfOpen();

    void stop();
    void openDrawer();
}
