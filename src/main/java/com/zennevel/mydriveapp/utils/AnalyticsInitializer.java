package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * The app's version and locale as analytics and the update check see them, and the user's analytics
 * consent ("analytics_accept", on unless the user turned it off).
 */
public final class AnalyticsInitializer {
    private static final String VERSION_CODE = "stored_version_code";

    private AnalyticsInitializer() {
    }

    /**
     * Stores the consent the user has now, so that it stays as it is for the registered user.
     */
    public static void initialize(Context context) {
        PreferencesHelper.setBoolean(context, "analytics_accept", isEnabled(context));
    }

    public static boolean isEnabled(Context context) {
        return PreferencesHelper.getBoolean(context, "analytics_accept", true);
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static Locale getCurrentLocale(Context context) {
        String code = context.getSharedPreferences("mydrive_user_preferences", Context.MODE_PRIVATE)
                .getString("active_locale", null);
        return code == null ? Locale.getDefault() : new Locale(code);
    }

    /**
     * A version code that was never stored counts as 0.
     */
    public static boolean isStoredVersionOlderThan(Context context, int versionCode) {
        return getStoredVersionCode(context) < versionCode;
    }

    public static boolean isVersionCodeUpToDate(Context context) {
        return getStoredVersionCode(context) == getPackageInfo(context).versionCode;
    }

    public static void storeCurrentVersionCode(Context context) {
        context.getSharedPreferences("mydrive_user_preferences", Context.MODE_PRIVATE).edit()
                .putInt(VERSION_CODE, getPackageInfo(context).versionCode).apply();
    }

    private static int getStoredVersionCode(Context context) {
        return context.getSharedPreferences("mydrive_user_preferences", Context.MODE_PRIVATE)
                .getInt(VERSION_CODE, 0);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
