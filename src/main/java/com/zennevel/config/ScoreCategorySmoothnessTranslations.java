/*
 * Provides the smoothness score category's label, detail title and three level messages from
 * ConfigLoader keys under score_category_smoothness.translations. Each is read on every call with
 * the Context checked at construction.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ScoreCategorySmoothnessTranslations {
    private final Context context;

    public ScoreCategorySmoothnessTranslations(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getLabel() {

        return ConfigLoader.getString(context, "score_category_smoothness.translations.label");
    }

    public String getDetailTitle() {

        return ConfigLoader.getString(context, "score_category_smoothness.translations.detail_title");
    }

    /**
     * The bad, average and expert messages mirror the pace category's set with a different key
     * prefix. Choosing which one to show is left to the caller.
     */
    public String getDetailMessageBad() {

        return ConfigLoader.getString(context, "score_category_smoothness.translations.detail_message_bad");
    }

    public String getDetailMessageAverage() {

        return ConfigLoader.getString(context, "score_category_smoothness.translations.detail_message_average");
    }

    public String getDetailMessageExpert() {

        return ConfigLoader.getString(context, "score_category_smoothness.translations.detail_message_expert");
    }
}
