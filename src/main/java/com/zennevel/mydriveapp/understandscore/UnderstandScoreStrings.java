/*
 * Supplies the screen's configurable text by reading string keys through
 * ConfigLoader.getHtmlString with the fragment's context. DateFormatStrings reads the score date
 * pattern from the settings keys, and TranslatedLabels reads each caption from the translations
 * keys. Nothing is cached: every getter call does a fresh lookup, and the displayers call them on
 * each bind.
 */
package com.zennevel.mydriveapp.understandscore;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

class UnderstandScoreStrings {

    static class DateFormatStrings implements DateFormatProvider {

        private final Context context;

        DateFormatStrings(Context context) {
            this.context = context;
        }

        @Override
        public String getScoreDateFormat() {
            // This value is passed to Joda as a DateTime pattern, so it must be a valid Joda
            // format.
            return ConfigLoader.getHtmlString(context, "understand_score_screen.settings.score_date_format");
        }
    }

    static class TranslatedLabels implements UnderstandScoreLabels {

        private final Context context;

        TranslatedLabels(Context context) {
            this.context = context;
        }

        @Override
        public String getScreenTitle() {

            // The fragment also uses this for its title, outside the displayers.
            return ConfigLoader.getHtmlString(context,"understand_score_screen.translations.screen_title");
        }

        @Override
        public String getOldScoreLabel() {

            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.old_score");
        }

        @Override
        public String getNewScoreLabel() {

            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.new_score");
        }

        @Override
        public String getTripsRemovedLabel() {

            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.trips_removed");
        }

        @Override
        public String getDistanceRemovedLabel() {

            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.distance_removed");
        }

        @Override
        public String getTripsAddedLabel() {

            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.trips_added");
        }

        @Override
        public String getDistanceAddedLabel() {

            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.distance_added");
        }

        @Override
        public String getImpactOnScoreLabel() {

            // Shared by both the removed and the added trip groups.
            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.impact_on_score");
        }

        @Override
        public String getViewRemovedTripsLabel() {

            // This is read only when the group has at least one trip, because showButton is its
            // only caller.
            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.view_removed_trips");
        }

        @Override
        public String getViewAddedTripsLabel() {

            return ConfigLoader.getHtmlString(context, "understand_score_screen.translations.view_added_trips");
        }
    }
}
