/*
 * Supplies the welcome screen's title, detail text and button title, each read on every call
 * through ConfigLoader by a fixed key under welcome_screen.translations.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Welcome screen translations
 */
public class WelcomeTranslations {
    private final Context context;

    public WelcomeTranslations(final Context context) {
        // A null context is refused here instead of reaching a getter.
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }

        this.context = context;
    }

    public String getTitle() {
        return ConfigLoader.getString(context, "welcome_screen.translations.title");
    }

    public String getDetail() {
        return ConfigLoader.getString(context, "welcome_screen.translations.detail");
    }

    public String getButtonTitle() {
        return ConfigLoader.getString(context, "welcome_screen.translations.button_title");
    }
}
