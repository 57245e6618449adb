/*
 * Reads one boolean from ConfigLoader, the show_image flag under
 * profile_widget_how_we_calculate_score.settings, each time isShowImage is called. The lookup uses
 * the Context checked at construction.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ScoreCalculationSettings {
    private final Context context;

    public ScoreCalculationSettings(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public boolean isShowImage() {

        return ConfigLoader.getBoolean(context, "profile_widget_how_we_calculate_score.settings.show_image");
    }
}
