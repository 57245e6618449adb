/*
 * Supplies the contact screen's opening-hours text, read from the app configuration as an HTML
 * string through ConfigLoader.
 */
package com.zennevel.mydriveapp.settings;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ContactScreenStrings {
    public static class ResourceContactScreenStrings implements  OpeningHoursProvider {
        private final Context context;

        public ResourceContactScreenStrings(Context context) {
            this.context = context;
        }

        @Override
        public String getOpeningHours() {
            // Looked up again on each call using the Context kept at construction; no value is
            // cached.
            return ConfigLoader.getHtmlString(context, "contact_us_screen.translations.opening_hours");
        }
    }
}
