/*
 * Holds the config-backed implementations used by the milestone feature. MilestoneSettings reads
 * one boolean switch, and MilestoneTranslations reads each dialog text through ConfigLoader on
 * every call, with no caching. The getters marked @Override come from MilestoneText. The content
 * and button getters exist only on the concrete class, so code that needs them, such as
 * MilestonePresenter, depends on MilestoneTranslations itself.
 */
package com.zennevel.mydriveapp.milestones;

import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.ConfigLoader;

public final class Milestones {

    /**
     * Backs MilestoneNotificationSetting with one config flag that covers both notifications and
     * dialogs.
     */
    public static class MilestoneSettings implements MilestoneNotificationSetting {
        private final Context context;
        public MilestoneSettings(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled() {
            return ConfigLoader.getBoolean(context,
                    "milestones.settings.enable_milestone_notifications_and_dialogs");
        }
    }

    /**
     * Each getter reads one string under the milestones.translations config prefix.
     */
    public static class MilestoneTranslations implements MilestoneText {
        private final Context context;

        public MilestoneTranslations(Context context) {
            this.context = context;
        }

        @Override
        public String getHundredKmTitle() {
            return ConfigLoader.getString(context,
                    "milestones.translations.hundred_km_title");
        }
        /**
         * Replaces every #{app_name} placeholder in the configured text with the app_name string
         * resource. For example, "Thanks for using #{app_name}" comes back with the app's name in
         * place of the placeholder, and text without the placeholder is returned unchanged.
         */
        public String getHundredKmContent() {
            String text = ConfigLoader.getString(context,
                    "milestones.translations.hundred_km_content");
            String appName = context.getString(R.string.app_name);
            return text.replace("#{app_name}", appName);
        }

        @Override
        public String getTwoHundredKmTitle() {
            return ConfigLoader.getString(context,
                    "milestones.translations.two_hundred_km_title");
        }
        /**
         * Same placeholder substitution as the 100 km content, applied to its own config key.
         */
        public String getTwoHundredKmContent() {
            String text = ConfigLoader.getString(context,
                    "milestones.translations.two_hundred_km_content");

            String appName = context.getString(R.string.app_name);

            return text.replace("#{app_name}", appName);
        }

        @Override
        public String getThreeHundredKmTitle() {
            return ConfigLoader.getString(context,
                    "milestones.translations.three_hundred_km_title");
        }
        /**
         * Same substitution again; the title getters do no substitution, so a placeholder in a
         * title would appear literally.
         */
        public String getThreeHundredKmContent() {
            String text = ConfigLoader.getString(context,
                    "milestones.translations.three_hundred_km_content");

            String appName = context.getString(R.string.app_name);

            return text.replace("#{app_name}", appName);
        }

        /**
         * Button label shared by all three distance dialogs.
         */
        public String getViewProgressButtonText() {
            return ConfigLoader.getString(context,
                    "milestones.translations.view_progress_button_text");
        }

        @Override
        public String getFirstScoreTitle() {
            return ConfigLoader.getString(context,
                    "milestones.translations.first_score_title");
        }
        /**
         * The low, medium and high contents all pair with the single first-score title.
         */
        public String getFirstScoreLowContent() {
            return ConfigLoader.getString(context,
                    "milestones.translations.first_score_low_content");
        }
        public String getFirstScoreMediumContent() {
            return ConfigLoader.getString(context,
                    "milestones.translations.first_score_medium_content");
        }
        public String getFirstScoreHighContent() {
            return ConfigLoader.getString(context,
                    "milestones.translations.first_score_high_content");
        }

        @Override
        public String getFirstScoreWithoutDiscountTitle() {
            return ConfigLoader.getString(context,
                    "milestones.translations.first_score_without_discount_title");
        }

        @Override
        public String getFirstScoreWithDiscountTitle() {
            return ConfigLoader.getString(context,
                    "milestones.translations.first_score_with_discount_title");
        }

        /**
         * Shown with its own title rather than the shared first-score title, as is the
         * with-discount content below.
         */
        public String getFirstScoreWithoutDiscountContent() {
            return ConfigLoader.getString(context,
                    "milestones.translations.first_score_without_discount_content");
        }

        public String getFirstScoreWithDiscountContent() {
            return ConfigLoader.getString(context,
                    "milestones.translations.first_score_with_discount_content");
        }

        /**
         * Button label shared by every first-score dialog.
         */
        public String getViewProfileButtonText() {
            return ConfigLoader.getString(context,
                    "milestones.translations.view_profile_button_text");
        }
    }
}
