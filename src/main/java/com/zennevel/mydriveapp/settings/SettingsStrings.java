/*
 * Supplies the settings screen title, read from the app configuration as an HTML string through
 * ConfigLoader.
 */
package com.zennevel.mydriveapp.settings;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class SettingsStrings {
    public static class ResourceSettingsStrings implements TitleProvider {
        private final Context context;

        public ResourceSettingsStrings(Context context) {
            this.context = context;
        }

        @Override
        public String getTitle() {
            // The lookup runs on each call; the title is not cached.
            return ConfigLoader.getHtmlString(context, "settings_screen.translations.screen_title");
        }
    }
}
