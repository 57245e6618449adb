/*
 * Fetches the record screen's title text from ConfigLoader under
 * record_screen.translations.screen_title. The constructor refuses a null Context, so the lookup
 * always has one.
 */
package com.zennevel.config;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;

public class RecordScreenTranslations {
    private final Context context;

    public RecordScreenTranslations(Context context) {

        if(context == null) throw new NullPointerException("context cannot be null");

        this.context = context;
    }

    public String getScreenTitle() {

        return ConfigLoader.getString(context, "record_screen.translations.screen_title");
    }
}
