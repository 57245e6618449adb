/*
 * Answers ProfileScoreSource by forwarding to its own ProfileSettings and ProfileTranslations and
 * by turning colour resources into colour ints. Most methods are one-to-one passthroughs. The few
 * that combine or reinterpret values are getNoScoreExplanation, formatTripProgress, the score
 * colours and getScoreLabel. Nothing is cached, so each call reaches ConfigLoader or Resources
 * again.
 */
package com.zennevel.mydriveapp.profile;

import android.content.Context;
import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.StringHelper;

public class ProfileTextProvider implements ProfileScoreSource {
    private final Resources resources;
    private final ProgressThresholds settings;
    private final ProfileTextSource translations;

    /**
     * Builds its own settings and translation readers from the context; resources are kept only
     * for colour lookups.
     */
    public ProfileTextProvider(Resources resources, Context context) {
        this.resources = resources;
        this.settings = new ProfileProviders.ProfileSettings(context);
        this.translations = new ProfileProviders.ProfileTranslations(context);
    }

    @Override
    public boolean hasLastTrip() {
        return this.settings.hasProfileLastTrip();
    }

    @Override
    public String getPolicyDateTimeFormat() {
        // Policy date format forwarded from profile_screen.settings.policy_date_time_format.
        return this.settings.getPolicyDateTimeFormat();
    }

    @Override
    public String getPolicyLastTripText() {
        return this.translations.getPolicyLastTrip();
    }

    @Override
    public String getGraphTitle() {
        // Graph title and its DaysAgo and Today variants come straight from translations.
        return this.translations.getGraphTitle();
    }

    @Override
    public String getGraphTitleDaysAgo() {
        return this.translations.getGraphTitleDaysAgo();
    }

    @Override
    public String getGraphTitleToday() {
        return this.translations.getGraphTitleToday();
    }

    @Override
    public String getHeaderDateTimeFormat() {
        // Reads profile_policy_header_date_time_format through ProfileSettings.
        return this.settings.getPolicyHeaderDateTimeFormat();
    }

    @Override
    public String getPolicyHeaderTitle() {
        return this.translations.getPolicyHeaderTitle();
    }

    @Override
    public String getRankingTopMessage() {
        return this.translations.getMessageRankingTop();
    }

    @Override
    public String getBuyPolicyTextPositive() {
        return this.translations.getBuyPolicyTextPositive();
    }

    @Override
    public String getBuyPolicyTextNegative() {
        return this.translations.getBuyPolicyTextNegative();
    }

    @Override
    public String getBuyPolicyButtonTextPositive() {
        return this.translations.getBuyPolicyButtonTextPositive();
    }

    @Override
    public String getBuyPolicyButtonTextNegative() {
        return this.translations.getBuyPolicyButtonTextNegative();
    }

    @Override
    public int getChartBad() {
        // Chart integers for bad, average and expert; no low value is supplied here.
        return this.settings.getChartBad();
    }

    @Override
    public int getChartAverage() {
        return this.settings.getChartAverage();
    }

    @Override
    public int getChartExpert() {
        return this.settings.getChartExpert();
    }

    @Override
    public String getScoreStart() {
        // Passed on as text; ProfileRules tests the same value for emptiness.
        return this.settings.getScoreStart();
    }

    @Override
    public String getNoScoreStartText() {
        return this.translations.getNoScoreStart();
    }

    /**
     * Level texts that ProfileScoreHelper.scoreText returns for the level scoreLevel picks.
     */
    @Override
    public String getBadScoreText() {
        return this.translations.getBadScoreText();
    }

    @Override
    public String getLowScoreText() {
        return this.translations.getLowScoreText();
    }

    @Override
    public String getAverageScoreText() {
        return this.translations.getAverageScoreText();
    }

    @Override
    public String getExpertScoreText() {
        return this.translations.getExpertScoreText();
    }

    @Override
    public int getBadScoreColor() {
        // Bad and low read the same centre colour resource, so scoreColor gives one colour for
        // both levels.
        return this.getColor(R.color.progress_chart_bad_centercolor);
    }

    @Override
    public int getLowScoreColor() {
        return this.getColor(R.color.progress_chart_bad_centercolor);
    }

    @Override
    public int getAverageScoreColor() {
        return this.getColor(R.color.progress_chart_average_centercolor);
    }

    @Override
    public int getExpertScoreColor() {
        return this.getColor(R.color.progress_chart_expert_centercolor);
    }

    @Override
    public int getBadScoreStart() {
        // These four starts are the bounds ProfileScoreHelper.scoreLevel compares a score against.
        return this.settings.getBadScoreStart();
    }

    @Override
    public int getLowScoreStart() {
        return this.settings.getLowScoreStart();
    }

    @Override
    public int getAverageScoreStart() {
        return this.settings.getAverageScoreStart();
    }

    @Override
    public int getExpertScoreStart() {
        return this.settings.getExpertScoreStart();
    }

    @Override
    public String getNoScoreExplanation() {
        // Joins the two explanation parts with a blank line, e.g. parts A and B give A, an empty
        // line, then B.
        return this.translations.getNoScoreExplain1() + "\n\n" + this.translations.getNoScoreExplain2();
    }

    @Override
    public String getNoRankingTitle() {
        return this.translations.getNoRankingTitle();
    }

    /**
     * Reads all three translations on every call and hands them, along with tripCount, to
     * StringHelper.getConfigQuantityString.
     */
    @Override
    public String formatTripProgress(int tripCount) {
        return StringHelper.getConfigQuantityString(this.translations.getTripProgressZero(), this.translations.getTripProgressOne(), this.translations.getTripProgressMore(), tripCount);
    }

    @Override
    public String getYourScoreText() {
        // Same translation as getScoreLabel below.
        return this.translations.getYourScore();
    }

    @Override
    public String getToGoText() {
        return this.translations.getToGo();
    }

    @Override
    public String getTripsText() {
        return this.translations.getTrips();
    }

    @Override
    public String getBuyPolicyUrlPositive() {
        // URL paired with the positive text and button label; getBuyPolicyUrlNegative pairs with
        // the negative ones.
        return this.settings.getBuyPolicyUrlPositive();
    }

    @Override
    public String getBuyPolicyUrlNegative() {
        return this.settings.getBuyPolicyUrlNegative();
    }

    @Override
    public String getScoreInfoText() {
        // Score info text from the profile_score_info key.
        return this.translations.getScoreInfo();
    }

    @Override
    public String getScoreLabel() {
        // Reads the your_score key again, so it always matches getYourScoreText.
        return this.translations.getYourScore();
    }

    private int getColor(int colorRes) {
        // Resolves a colour resource id to its colour int through the held Resources, without a
        // theme.
        return this.resources.getColor(colorRes);
    }
}
