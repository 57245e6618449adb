/*
 * Answers locale queries for the running app from a Context. The Locale object and the locale code
 * string are read from two separate helpers.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;

import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;

import java.util.Locale;

public class AndroidLocaleProvider implements LocaleSettings {

    private final Context context;

    public AndroidLocaleProvider(Context context) {
        this.context = context;
    }
    @Override
    public Locale getLocale() {
        // Read fresh on each call.
        return AnalyticsInitializer.getCurrentLocale(context);
    }

    @Override
    public String getLocaleCode() {
        return LocalePrefs.getActiveLocale(this.context);
    }
}
