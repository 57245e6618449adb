/*
 * Reads legal dialog texts and legal settings from the app configuration by key on every call,
 * with no caching. LegalTranslations fills body templates by replacing the link, date and app-name
 * placeholders. Its data-agreement methods are not part of TermsText, so DataAgreementController
 * depends on this concrete class, while TermsController uses the terms methods through the
 * interface. LegalSettings supplies the URLs, the Joda date patterns, the check frequency and the
 * switch that enables the checks.
 */
package com.zennevel.mydriveapp.terms;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.ConfigLoader;

/**
 * Configuration-backed {@link TermsText} and {@link TermsState}.
 */
public class LegalStrings {

    /**
     * Legal dialog texts from configuration.
     */
    public static class LegalTranslations implements TermsText {

        private final Context context;

        public LegalTranslations(Context context) {
            this.context = context;
        }

        public String getDataAgreementTitle() {
            return ConfigLoader.getString(context, "application.translations.data_agreement_update_title");
        }

        /**
         * Every occurrence of each placeholder is replaced. For example, "Read #{read_link_url}
         * from #{updated_date}" with url "u" and date "d" becomes "Read u from d". A null url or
         * date throws NullPointerException from String.replace.
         */
        public String getDataAgreementContent(String url, String updatedDate) {
            return ConfigLoader.getString(context, "application.translations.data_agreement_update_content")
                    .replace("#{read_link_url}", url)
                    .replace("#{updated_date}", updatedDate)
                    .replace("#{app_name}", context.getString(R.string.app_name));
        }

        public String getDataAgreementButton() {
            return ConfigLoader.getString(context, "application.translations.data_agreement_update_button");
        }


        @Override
        public String getUpdateTitle() {
            return ConfigLoader.getString(context, "application.translations.terms_and_conditions_update_title");
        }


        @Override
        public String getUpdateContent(String url, String updatedDate) {
            // Uses the same substitution as the data-agreement body, applied to the terms
            // template.
            return ConfigLoader.getString(context, "application.translations.terms_and_conditions_update_content")
                    .replace("#{read_link_url}", url)
                    .replace("#{updated_date}", updatedDate)
                    .replace("#{app_name}", context.getString(R.string.app_name));
        }


        @Override
        public String getUpdateButton() {
            return ConfigLoader.getString(context, "application.translations.terms_and_conditions_update_button");
        }
    }

    /**
     * Covers app legal settings.
     */
    public static class LegalSettings implements TermsState {

        private final Context context;

        public LegalSettings(Context context) {
            this.context = context;
        }

        @Override
        public int getCheckFrequencyMinutes() {
            return ConfigLoader.getInt(context, "application.settings.periodic_check_frequency_minutes");
        }

        public String getDataTermsUrl() {
            return ConfigLoader.getString(context, "application.settings.data_terms_url");
        }

        /**
         * The Joda pattern DataAgreementController uses to format the update date that goes into
         * the body.
         */
        public String getDataAgreementDateFormat() {
            return ConfigLoader.getString(context, "application.settings.data_agreement_update_date_format");
        }


        @Override
        public String getTermsUrl() {
            return ConfigLoader.getString(context, "application.settings.terms_url");
        }


        @Override
        public String getUpdateDateFormat() {
            // The pattern TermsController uses to format the terms update date.
            return ConfigLoader.getString(context, "application.settings.terms_and_conditions_update_date_format");
        }

        @Override
        public boolean isLegalUpdateCheckEnabled() {
            // LegalUpdateChecker needs this to be true before the data-agreement dialog can
            // appear.
            return ConfigLoader.getBoolean(context, "application.settings.enable_legal_changed_notifications_and_dialogs");
        }
    }
}
