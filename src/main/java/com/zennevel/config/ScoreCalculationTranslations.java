/*
 * Gives the texts of the how-we-calculate-score widget, each fetched from ConfigLoader under
 * profile_widget_how_we_calculate_score.translations when its getter is called. They cover a
 * title, an intro and an ending for the description, four factor labels (braking, acceleration,
 * pace, cornering) and a button caption. None of them is cached.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ScoreCalculationTranslations {
    private final Context context;

    public ScoreCalculationTranslations(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getTitle() {

        return ConfigLoader.getString(context, "profile_widget_how_we_calculate_score.translations.title");
    }

    /**
     * The intro and the ending are separate keys; they are not joined here, so callers place
     * whatever goes between them.
     */
    public String getDescriptionIntro() {

        return ConfigLoader.getString(context, "profile_widget_how_we_calculate_score.translations.description_intro");
    }

    public String getDescriptionEnding() {

        return ConfigLoader.getString(context, "profile_widget_how_we_calculate_score.translations.description_ending");
    }

    /**
     * The four factor getters differ only in the last segment of the key.
     */
    public String getBraking() {

        return ConfigLoader.getString(context, "profile_widget_how_we_calculate_score.translations.braking");
    }

    public String getAcceleration() {

        return ConfigLoader.getString(context, "profile_widget_how_we_calculate_score.translations.acceleration");
    }

    public String getPace() {

        return ConfigLoader.getString(context, "profile_widget_how_we_calculate_score.translations.pace");
    }

    public String getCornering() {

        return ConfigLoader.getString(context, "profile_widget_how_we_calculate_score.translations.cornering");
    }

    public String getButtonText() {

        return ConfigLoader.getString(context, "profile_widget_how_we_calculate_score.translations.button_text");
    }
}
