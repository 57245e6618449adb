/*
 * Provides the pace score category's label, detail title and three level messages from
 * ConfigLoader keys under score_category_pace.translations. Each is read on every call with the
 * Context checked at construction.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class ScoreCategoryPaceTranslations {
    private final Context context;

    public ScoreCategoryPaceTranslations(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getLabel() {

        return ConfigLoader.getString(context, "score_category_pace.translations.label");
    }

    public String getDetailTitle() {

        return ConfigLoader.getString(context, "score_category_pace.translations.detail_title");
    }

    /**
     * The bad, average and expert messages are separate keys; this class does not choose among
     * them, so the caller decides which level applies.
     */
    public String getDetailMessageBad() {

        return ConfigLoader.getString(context, "score_category_pace.translations.detail_message_bad");
    }

    public String getDetailMessageAverage() {

        return ConfigLoader.getString(context, "score_category_pace.translations.detail_message_average");
    }

    public String getDetailMessageExpert() {

        return ConfigLoader.getString(context, "score_category_pace.translations.detail_message_expert");
    }
}
