/*
 * Start and stop hooks for a profile-screen component.
 */
package com.zennevel.mydriveapp.profile;

interface ProfileLifecycle {
    void start();

    void stop();
}
