/*
 * Stores two user preferences: whether the terms were accepted, and the active locale, which lives
 * in a private SharedPreferences file. Setting a locale checks it against the configured locales
 * string and skips a change to the current value. It then saves the locale, reloads config and
 * forwards it to the SDK if the SDK is initialised.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.content.Context;

import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.ConfigReader;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.PreferencesHelper;

public final class LocalePrefs {

    public static void setTermsAccepted(final Context context, final boolean accepted) {
        PreferencesHelper.setBoolean(context, "x-mydrive-termsandconditionsaccepted", accepted);
    }

    public static boolean isTermsAccepted(final Context context) {
        return PreferencesHelper.getBoolean(context, "x-mydrive-termsandconditionsaccepted", false);
    }

    public static void setLocale(final Context context, final ConfigReader configReader, final String locale) {
        // When no locales value is configured (null), any locale is accepted; otherwise contains()
        // is a substring test on that text.
        final String locales = ConfigLoader.getHtmlString(context, "locales");

        // Skip locales that are missing from the configured list.
        if ((locales != null) && !locales.contains(locale)) {
            new DefaultAppLogger().info("This app doesn't have localization with the locale you're trying to set: %s", locale);
            return;
        }

        if ((getActiveLocale(context) != null) && getActiveLocale(context).equals(locale)) {
            new DefaultAppLogger().info("Current locale is already set to \"%s\". Skipping.", locale);
            return;
        }

        // apply() writes asynchronously but updates the in-memory preferences at once, so anything
        // that calls getActiveLocale during the config reload below already sees the new value.
        context.getSharedPreferences("mydrive_user_preferences", Context.MODE_PRIVATE)
                .edit()
                .putString("active_locale", locale)
                .apply();

        ConfigLoader.loadConfig(context, configReader);
        // If the SDK is not yet initialised it is not told; the locale is only stored and the
        // config reloaded.
        if (com.zennevel.sdk.DriveSdk.isInitialised()) {
            com.zennevel.sdk.DriveSdk.setLocale(locale);
        }
    }

    /**
     * Returns null when no locale has ever been set.
     */
    public static String getActiveLocale(final Context context) {
        return context.getSharedPreferences("mydrive_user_preferences", Context.MODE_PRIVATE)
                .getString("active_locale", null);
    }
}
