/*
 * Supplies about-screen text from configuration. AboutTitle keeps the context given at
 * construction and, on each call, reads the screen title as HTML string text under a fixed key.
 */
package com.zennevel.mydriveapp.about;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * About section
 */
public class AboutScreens {

    public static class AboutTitle implements TitleSource {

        private final Context context;

        public AboutTitle(final Context context) {
            this.context = context;
        }

        @Override
        public String getTitle() {
            return ConfigLoader.getHtmlString(context, "about_screen.translations.screen_title");
        }
    }
}
