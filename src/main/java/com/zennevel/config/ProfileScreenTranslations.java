/*
 * Provides the profile screen's title and score-category texts, fetching each string from
 * ConfigLoader by its profile_screen.translations key on every call.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ProfileScreenTranslations {
    private final Context context;

    public ProfileScreenTranslations(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getScreenTitle() {

        return ConfigLoader.getString(context, "profile_screen.translations.screen_title");
    }

    public String getScoreCategoriesTitle() {

        return ConfigLoader.getString(context, "profile_screen.translations.score_categories_title");
    }

    /**
     * The text is returned as stored; unlike the format methods in the other translation classes,
     * no placeholder is filled in here.
     */
    public String getScoreCategoriesMessageBeforeThreshold() {

        return ConfigLoader.getString(context, "profile_screen.translations.score_categories_message_before_threshold");
    }
}
