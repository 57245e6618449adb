/*
 * Supplies a screen title string; ResourceSettingsStrings returns the settings screen title.
 */
package com.zennevel.mydriveapp.settings;

public interface TitleProvider {
    String getTitle();
}
