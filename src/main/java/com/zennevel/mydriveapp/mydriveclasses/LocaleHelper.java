package com.zennevel.mydriveapp.mydriveclasses;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's active locale (LocalePrefs) to a context's resources, so texts read from it
 * come in that language. With no active locale the resources keep the device's.
 */
public final class LocaleHelper {

    public static void applyLocale(Context context) {
        String locale = LocalePrefs.getActiveLocale(context);
        if (locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.forLanguageTag(locale.replace('_', '-')));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
