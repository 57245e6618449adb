/*
 * Exposes two boolean autostart flags: activity detection and tag autostart.
 */
package com.zennevel.mydriveapp.settings;

public interface AutostartSettings {
    boolean isActivityDetectionEnabled();
    boolean hasTagAutostart();
}
