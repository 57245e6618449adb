/*
 * Reads and writes single boolean, string, int and string-set values in one SharedPreferences
 * file, MYDRIVE_APP_PREFS, shared by all callers. Each call opens that file from the given
 * Context. Setters commit with apply, which updates the in-memory values at once and writes to
 * disk in the background, so a following getter sees the new value. Getters return the supplied
 * default when the key has no value.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Set;

public final class PreferencesHelper {

    public static void setBoolean(final Context context, final String key, boolean value) {
        // The mode here, and in every method below, is Context.MODE_APPEND.
        final SharedPreferences  prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_APPEND);
        final Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(final Context context, final String key,final boolean defValue) {
        final SharedPreferences  prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_APPEND);
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default; the same holds for each getter.
        return prefs.getBoolean(key, defValue);
    }

    public static void setString(final Context context, final String key, final String value) {
        final SharedPreferences prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_APPEND);
        final Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }


    public static String getString(final Context context, final String key,final String defValue) {
        final SharedPreferences prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_APPEND);
        return prefs.getString(key, defValue);
    }

    /**
     * The int accessors are package-private, so only code in this package can use them.
     */
    static void setInt(final Context context, final String key, final int value) {
        final SharedPreferences prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_APPEND);
        final Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }


    static int getInt(final Context context, final String key,final int defValue) {
        final SharedPreferences prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_APPEND);
        return prefs.getInt(key, defValue);
    }

    public static void setStringSet(final Context context, final String key, final Set<String> value) {
        final SharedPreferences  prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_APPEND);
        final Editor editor = prefs.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static Set<String> getStringSet(final Context context, final String key, final Set<String> defValues) {
        final SharedPreferences  prefs = context.getSharedPreferences("MYDRIVE_APP_PREFS", Context.MODE_APPEND);
        return prefs.getStringSet(key, defValues);
    }

}
