/*
 * Reads the data for the emergency contact screen from configuration through ConfigLoader.
 * PhoneNumberSource reads a list of contact names and builds one EmergencyContact per name from
 * two keys derived from that name. ScreenTextSource reads the screen's two fixed title strings.
 * Nothing is cached.
 */
package com.zennevel.mydriveapp.emergency;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Emergency Data Source classes
 */

class EmergencyDataFactory {
    static class PhoneNumberSource implements PhoneNumbersProvider {
        private final Context context;

        PhoneNumberSource(Context context) {
            this.context = context;
        }

        @Override
        public EmergencyContact[] getContacts() {
            String[] phoneNumbers = ConfigLoader.getStringArray(context, "emergency_contact_screen.settings.phone_numbers");
            // An empty list returns a new empty array rather than null; the loop below would give
            // the same result.
            if (phoneNumbers.length == 0) {
                return new EmergencyContact[0];
            }
            EmergencyContact[] contacts = new EmergencyContact[phoneNumbers.length];
            for (int i = 0; i < phoneNumbers.length; i++) {
                contacts[i] = loadContact(phoneNumbers[i]);
            }
            return contacts;
        }

        /**
         * The name works as a key prefix. For the name "police", the title comes from
         * "police.translations.title" and the number from "police.settings.number".
         */
        private EmergencyContact loadContact(String contactName) {
            String title = ConfigLoader.getHtmlString(context, contactName + ".translations.title");
            String phone = ConfigLoader.getHtmlString(context, contactName + ".settings.number");
            return new EmergencyContact(title, phone);
        }
    }

    static class ScreenTextSource implements ScreenTextProvider {
        private final Context context;

        ScreenTextSource(Context context) {
            this.context = context;
        }

        @Override
        public String getScreenTitle() {
            return ConfigLoader.getHtmlString(context, "emergency_contact_screen.translations.screen_title");
        }

        @Override
        public String getTitleHeader() {
            return ConfigLoader.getHtmlString(context, "emergency_contact_screen.translations.title_header");
        }
    }
}
