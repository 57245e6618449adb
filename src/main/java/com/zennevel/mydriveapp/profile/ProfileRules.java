/*
 * Answers ProfileSettingsProvider from four sources: Android integer and boolean resources,
 * ProfileSettings and ProfileTranslations for config values, ProfileScreenSettings for category,
 * ranking, header and chart switches, and DriveSdk for the miles flag. The miles flag is the only
 * cached state and decides whether getMinDistance reports the miles or the kilometre minimum.
 * Every other call reads its source afresh. isEmptyStateVisible also reads an application-level
 * setting through ConfigLoader directly.
 */
package com.zennevel.mydriveapp.profile;

import android.content.Context;
import android.content.res.Resources;

import com.mydrive.axa.drivesave.R;
import com.zennevel.config.ProfileScreenSettings;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.UnitSettings;
import com.zennevel.sdk.DriveSdk;

class ProfileRules implements ProfileSettingsProvider {
    private final Resources resources;
    private final Context context;
    private final UnitSettings userPrefs;
    private final ProgressThresholds settings;
    private final ProfileTextSource translations;
    private final ProfileScreenSettings tripHelper;
    /**
     * Null until isTelematics first runs; the boxed Boolean separates not yet asked from a cached
     * false.
     */
    private Boolean cachedTelematics = null;

    ProfileRules(Context context, Resources resources, UnitSettings userPrefs) {
        this.context = context;
        this.resources = resources;
        this.userPrefs = userPrefs;

        this.settings = new ProfileProviders.ProfileSettings(context);
        this.translations = new ProfileProviders.ProfileTranslations(context);
        this.tripHelper = new ProfileScreenSettings(context);
    }

    public int getMinDistanceInMiles() {
        // Used by getMinDistance when isTelematics is true.
        return resources.getInteger(R.integer.min_distance_in_miles);
    }

    @Override
    public int getMinDistanceInKm() {
        return resources.getInteger(R.integer.min_distance_in_km);
    }

    @Override
    public int getTripGoal() {
        return resources.getInteger(R.integer.min_trip_count);
    }

    @Override
    public boolean hasBuyPolicyButton() {
        return resources.getBoolean(R.bool.has_buy_policy_button);
    }

    @Override
    public boolean hasTripCountLimit() {
        // Comes from the config setting stop_counting_after_threshold, not from resources.
        return settings.stopCountingAfterThreshold();
    }

    @Override
    public boolean isEmptyStateVisible() {
        // Needs the record-button resource true and the application-level has_tag_autostart
        // setting false; either one alone hides the empty state.
        return resources.getBoolean(R.bool.has_record_button_in_policy_screen) && !ConfigLoader.getBoolean(context, "application.settings.has_tag_autostart");
    }

    @Override
    public boolean hasTripHistoryChart() {
        return resources.getBoolean(R.bool.has_policy_history_chart);
    }

    @Override
    public boolean hasRank() {
        return tripHelper.hasRanking();
    }

    @Override
    public boolean hasDateCountText() {
        return resources.getBoolean(R.bool.has_policy_date_count_text);
    }

    @Override
    public boolean isTelematics() {
        if (cachedTelematics == null) {
            // DriveSdk.isUsingMiles is asked at most once per instance, so a later change in the
            // SDK is not seen by this object.
            cachedTelematics = DriveSdk.isUsingMiles();
        }

        return cachedTelematics;
    }

    @Override
    public boolean hasPeriodDays() {
        return resources.getBoolean(R.bool.has_policy_day_count_title);
    }

    @Override
    public boolean isMonthlyCommitment() {
        // True when the configured update value equals the monthly constant; both are integer
        // resources.
        return resources.getInteger(R.integer.policy_commitments_update) == resources.getInteger(R.integer.policy_commitment_update_monthly);
    }

    @Override
    public String getDistanceUnit() {
        return settings.getDistanceUnit();
    }

    @Override
    public int getMinDistance() {
        // With miles in use this returns min_distance_in_miles, otherwise min_distance_in_km.
        if (isTelematics()) {
            return getMinDistanceInMiles();
        } else {
            return getMinDistanceInKm();
        }
    }

    @Override
    public boolean isScoreStartVisible() {
        // Visible only when the configured score-start text is neither null nor empty.
        return !StringUtilsKt.isNullOrEmpty(settings.getScoreStart());
    }

    @Override
    public boolean isScoreStartTripVisible() {
        return !StringUtilsKt.isNullOrEmpty(translations.getNoScoreStart());
    }

    @Override
    public boolean hasScoreCategories() {
        return tripHelper.hasProfileCategories();
    }

    /**
     * Returns the average category threshold; component2 returns the expert one.
     */
    @Override
    public int component1() {
        return tripHelper.getScoreCategoryThresholdAverage();
    }

    @Override
    public int component2() {
        return tripHelper.getScoreCategoryThresholdExpert();
    }

    @Override
    public boolean hasPeriodDescription() {
        return tripHelper.hasProfileHeader();
    }

    @Override
    public boolean hasHistory() {
        // Follows ProfileScreenSettings' chart switch, which is separate from the
        // has_policy_history_chart resource behind hasTripHistoryChart.
        return tripHelper.hasProfileChart();
    }
}
