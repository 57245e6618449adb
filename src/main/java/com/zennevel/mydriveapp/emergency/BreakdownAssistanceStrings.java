/*
 * Supplies the text for the breakdown assistance popup by reading translation keys through
 * ConfigLoader with the given Context. Every getter reads its key again on each call, and nothing
 * is cached. getDescription also calls getPositiveButtonText to put the button label into the
 * description.
 */
package com.zennevel.mydriveapp.emergency;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

class BreakdownAssistanceStrings {
    static class ContextBreakdownStrings implements BreakdownAssistanceTexts {
        /**
         * Used for every ConfigLoader lookup, so it must stay usable for as long as this object is
         * used.
         */
        private final Context context;

        ContextBreakdownStrings(Context context) {
            this.context = context;
        }

        @Override
        public String getTitle() {
            return ConfigLoader.getHtmlString(context, "application.translations.breakdown_assistance_popup_title");
        }

        @Override
        public String getDescription() {
            String message = ConfigLoader.getHtmlString(context, "application.translations.breakdown_assistance_popup_description");
            // A missing description returns null before the button text is read at all.
            if (message == null){
                return null;
            }
            // Every "#{breakdownButtonPositive}" becomes the positive button text, so "Tap
            // #{breakdownButtonPositive}" with "Call" gives "Tap Call". A null button text gives
            // null.
            String positiveButtonText = getPositiveButtonText();
            if (positiveButtonText == null) {
                return null;
            }
            return message.replace("#{breakdownButtonPositive}", positiveButtonText);
        }

        @Override
        public String getPositiveButtonText() {
            // This value also feeds getDescription, so changing this key changes the placeholder
            // text in the description too.
            return ConfigLoader.getHtmlString(context, "application.translations.breakdown_assistance_popup_button_positive");
        }

        @Override
        public String getNegativeButtonText() {
            return ConfigLoader.getHtmlString(context, "application.translations.breakdown_assistance_popup_button_negative");
        }
    }
}
