/*
 * Exposes the profile screen's feature switches and score thresholds, reading each one from
 * ConfigLoader by its key under profile_screen.settings whenever a getter is called. Switches come
 * through getBoolean and the two thresholds through getInt. Nothing is stored beyond the Context.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ProfileScreenSettings {
    private final Context context;

    public ProfileScreenSettings(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public boolean isUseWidgetsScreen() {

        return ConfigLoader.getBoolean(context, "profile_screen.settings.use_widgets_screen");
    }

    public boolean hasProfileCategories() {

        return ConfigLoader.getBoolean(context, "profile_screen.settings.has_profile_categories");
    }

    /**
     * The value is returned as read. Nothing here checks it against the expert threshold, so any
     * ordering between the two is up to the configuration.
     */
    public int getScoreCategoryThresholdAverage() {

        return ConfigLoader.getInt(context, "profile_screen.settings.score_category_threshold_average");
    }

    public int getScoreCategoryThresholdExpert() {

        return ConfigLoader.getInt(context, "profile_screen.settings.score_category_threshold_expert");
    }

    public boolean hasProfileHeader() {

        return ConfigLoader.getBoolean(context, "profile_screen.settings.has_profile_header");
    }

    public boolean hasProfileChart() {

        return ConfigLoader.getBoolean(context, "profile_screen.settings.has_profile_chart");
    }

    public boolean hasRanking() {

        return ConfigLoader.getBoolean(context, "profile_screen.settings.has_ranking");
    }
}
