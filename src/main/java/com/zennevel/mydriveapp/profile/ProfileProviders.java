/*
 * Adapts app configuration to the profile screen's two lookup interfaces: ProfileTranslations
 * answers ProfileTextSource with display text, and ProfileSettings answers ProgressThresholds with
 * flags, numbers and format strings. Each getter is a single ConfigLoader call keyed by a fixed
 * path under profile_screen.translations or profile_screen.settings. The call is made anew on
 * every read with nothing cached, so a changed config is seen on the next read. Both classes hold
 * only the Context passed in and hand it to every lookup. ProfileRules, ProfileTextProvider and
 * ProfileTier each build their own instances of both.
 */
package com.zennevel.mydriveapp.profile;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ProfileProviders {

    /**
     * Every method here is one ConfigLoader.getHtmlString lookup under
     * profile_screen.translations; the key does not always mirror the method name, so check the
     * literal before renaming a config entry.
     */
    public static class ProfileTranslations implements ProfileTextSource {
        /**
         * The only state: kept for the object's lifetime and passed to every lookup.
         */
        private final Context context;

        public ProfileTranslations(Context context) {
            this.context = context;
        }

        @Override
        public String getScreenTitle() {
            // Key screen_title carries no profile_ prefix, unlike the graph and understand-score
            // keys that follow.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.screen_title");
        }

        @Override
        public String getGraphTitle() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_graph_title");
        }

        @Override
        public String getGraphTitleDaysAgo() {
            // DaysAgo and Today variants sit beside the plain graph title; ProfileTextProvider
            // forwards all three under the same names.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_graph_title_days_ago");
        }

        @Override
        public String getGraphTitleToday() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_graph_title_today");
        }

        @Override
        public String getHowScoreIsCalculated() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_how_score_is_calculated");
        }

        @Override
        public String getUnderstandScore() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_understand_score");
        }

        @Override
        public String getUnderstandScoreAtDate() {
            // Separate at-date variant of the understand-score text, keyed
            // profile_understand_score_at_date.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_understand_score_at_date");
        }

        @Override
        public String getUnderstandScoreZeroAddedTrips() {
            // Zero, one and more forms for added trips, then the same three for removed trips;
            // each is its own key rather than one plural entry.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_understand_score_zero_added_trips");
        }

        @Override
        public String getUnderstandScoreOneAddedTrip() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_understand_score_one_added_trip");
        }

        @Override
        public String getUnderstandScoreMoreAddedTrips() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_understand_score_more_added_trips");
        }

        @Override
        public String getUnderstandScoreZeroRemovedTrips() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_understand_score_zero_removed_trips");
        }

        @Override
        public String getUnderstandScoreOneRemovedTrip() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_understand_score_one_removed_trip");
        }

        @Override
        public String getUnderstandScoreMoreRemovedTrips() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_understand_score_more_removed_trips");
        }

        @Override
        public String getYourProgress() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_your_progress");
        }

        @Override
        public String getNoScoreExplain1() {
            // ProfileTextProvider.getNoScoreExplanation joins Explain1 and Explain2 with a blank
            // line between them.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_no_score_explain1");
        }

        @Override
        public String getNoScoreExplain2() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_no_score_explain2");
        }

        @Override
        public String getTripProgressZero() {
            // Zero, one and more trip-progress forms; ProfileTextProvider.formatTripProgress reads
            // all three on each call and passes them with the trip count to
            // StringHelper.getConfigQuantityString.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_trip_progress_zero");
        }

        @Override
        public String getTripProgressOne() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_trip_progress_one");
        }

        @Override
        public String getTripProgressMore() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_trip_progress_more");
        }

        @Override
        public String getScoreInfo() {
            // Forwarded by ProfileTextProvider as getScoreInfoText.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_score_info");
        }

        @Override
        public String getMessageRankingTop() {
            // Keys from here through policy_header_title drop the profile_ prefix;
            // ProfileTextProvider renames this one getRankingTopMessage.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.message_ranking_top");
        }

        @Override
        public String getNoChartData() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.no_chart_data");
        }

        @Override
        public String getRecordYourFirstTrip() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.record_your_first_trip");
        }

        @Override
        public String getPolicyLastTrip() {
            // Forwarded by ProfileTextProvider as getPolicyLastTripText.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.policy_last_trip");
        }

        @Override
        public String getPolicyHeaderTitle() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.policy_header_title");
        }

        @Override
        public String getBuyPolicyTextPositive() {
            // Positive and negative variants of the buy-policy text and button label;
            // ProfileSettings holds the matching positive and negative URLs.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_buy_policy_text_positive");
        }

        @Override
        public String getBuyPolicyTextNegative() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_buy_policy_text_negative");
        }

        @Override
        public String getBuyPolicyButtonTextPositive() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_buy_policy_button_text_positive");
        }

        @Override
        public String getBuyPolicyButtonTextNegative() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_buy_policy_button_text_negative");
        }

        @Override
        public String getNoScoreStart() {
            // ProfileRules.isScoreStartTripVisible reports false when this comes back null or
            // empty.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_no_score_start");
        }

        @Override
        public String getBadScoreText() {
            // Bad, low, average and expert texts; ProfileScoreHelper.scoreText picks one through
            // ProfileTextProvider from the level scoreLevel computes.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_bad_score_text");
        }

        @Override
        public String getLowScoreText() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_low_score_text");
        }

        @Override
        public String getAverageScoreText() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_average_score_text");
        }

        @Override
        public String getExpertScoreText() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_expert_score_text");
        }

        @Override
        public String getYourScore() {
            // ProfileTextProvider returns this from both getYourScoreText and getScoreLabel.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.your_score");
        }

        @Override
        public String getToGo() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.to_go");
        }

        @Override
        public String getTrips() {
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.trips");
        }

        @Override
        public String getNoRankingTitle() {
            // Forwarded unchanged by ProfileTextProvider.getNoRankingTitle.
            return ConfigLoader.getHtmlString(context, "profile_screen.translations.profile_no_ranking_title");
        }
    }

    /**
     * Setting lookups under profile_screen.settings: flags use ConfigLoader.getBoolean, and
     * thresholds and chart values use getInt. The unit, date formats, URLs and score start are
     * read as text through getHtmlString.
     */
    public static class ProfileSettings implements ProgressThresholds {
        /**
         * Same single Context as in ProfileTranslations, used for every lookup.
         */
        private final Context context;

        public ProfileSettings(Context context) {
            this.context = context;
        }

        @Override
        public boolean hasProfileFeedback() {
            return ConfigLoader.getBoolean(context, "profile_screen.settings.has_profile_feedback");
        }

        @Override
        public boolean hasProfileLastTrip() {
            // Forwarded by ProfileTextProvider.hasLastTrip.
            return ConfigLoader.getBoolean(context, "profile_screen.settings.has_profile_last_trip");
        }

        @Override
        public boolean stopCountingAfterThreshold() {
            // ProfileRules.hasTripCountLimit returns this flag unchanged.
            return ConfigLoader.getBoolean(context, "profile_screen.settings.stop_counting_after_threshold");
        }

        @Override
        public String getDistanceUnit() {
            // Read as text; ProfileRules.getDistanceUnit passes it on as is.
            return ConfigLoader.getHtmlString(context, "profile_screen.settings.distance_unit");
        }

        @Override
        public String getPolicyDateTimeFormat() {
            // Three date-time formats: this key has no profile_ prefix, while the header and
            // line-chart keys do; ProfileTextProvider forwards the first two.
            return ConfigLoader.getHtmlString(context, "profile_screen.settings.policy_date_time_format");
        }

        @Override
        public String getPolicyHeaderDateTimeFormat() {
            return ConfigLoader.getHtmlString(context, "profile_screen.settings.profile_policy_header_date_time_format");
        }

        @Override
        public String getPolicyLineChartDateTimeFormat() {
            return ConfigLoader.getHtmlString(context, "profile_screen.settings.profile_policy_line_chart_date_time_format");
        }

        @Override
        public int getChartBad() {
            // Chart bad, average and expert integers, forwarded one-to-one by ProfileTextProvider;
            // there is no low counterpart.
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_chart_bad");
        }

        @Override
        public int getChartAverage() {
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_chart_average");
        }

        @Override
        public int getChartExpert() {
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_chart_expert");
        }

        @Override
        public String getScoreStart() {
            // Text, unlike the four integer starts below; ProfileRules.isScoreStartVisible only
            // checks that it is non-null and non-empty.
            return ConfigLoader.getHtmlString(context, "profile_screen.settings.profile_score_start");
        }

        @Override
        public int getBadScoreStart() {
            // Integer lower bounds read by ProfileScoreHelper.scoreLevel through
            // ProfileTextProvider; its bands assume bad <= low <= average <= expert, e.g. 0, 40,
            // 60, 80.
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_bad_score_start");
        }

        @Override
        public int getLowScoreStart() {
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_low_score_start");
        }

        @Override
        public int getAverageScoreStart() {
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_average_score_start");
        }

        @Override
        public int getExpertScoreStart() {
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_expert_score_start");
        }

        @Override
        public String getBuyPolicyUrlPositive() {
            // Positive and negative buy-policy URLs, forwarded by ProfileTextProvider next to the
            // matching texts.
            return ConfigLoader.getHtmlString(context, "profile_screen.settings.profile_buy_policy_url_positive");
        }

        @Override
        public String getBuyPolicyUrlNegative() {
            return ConfigLoader.getHtmlString(context, "profile_screen.settings.profile_buy_policy_url_negative");
        }

        @Override
        public int getCompleteDistanceThresholdInKm() {
            // Completion distance thresholds come as separate kilometre and mile integers rather
            // than one value converted between units.
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_complete_distance_threshold_in_km");
        }

        @Override
        public int getCompleteDistanceThresholdInMiles() {
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_complete_distance_threshold_in_miles");
        }

        @Override
        public boolean useDialogForUnderstandScore() {
            // Understand-score flags: this key and has_profile_understand_score are independent
            // booleans.
            return ConfigLoader.getBoolean(context, "profile_screen.settings.use_dialog_for_understand_score");
        }

        @Override
        public boolean hasProfileUnderstandScore() {
            return ConfigLoader.getBoolean(context, "profile_screen.settings.has_profile_understand_score");
        }

        @Override
        public int getScorePositiveLimit() {
            // ProfileTier.resolveTier compares DriveSdk.getScore() against this with a strict
            // greater-than, so a score equal to the limit does not qualify.
            return ConfigLoader.getInt(context, "profile_screen.settings.profile_score_positive_limit");
        }

        @Override
        public boolean showComeBackMessage() {
            return ConfigLoader.getBoolean(context, "profile_screen.settings.show_come_back_message");
        }
    }

}
