/*
 * Wraps the app's default SharedPreferences in one shared instance. Typed getters fall back to a
 * default the caller supplies, and the single-key setters each write and commit one key. For
 * several keys at once, edit() hands out a PreferenceEditor that gathers puts on one
 * SharedPreferences.Editor and writes them only when its commit() is called. Boolean and string
 * reads and writes are also logged with their key and value.
 */
package com.zennevel.drivekit;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import debug.log.Logger;

public class PreferenceStore {
    private static PreferenceStore instance;
    private SharedPreferences preferences;

    /**
     * The instance is built on the first call, using that call's context; every later call returns
     * the same object and ignores its context argument.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    private PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each single-key setter opens its own editor and commits synchronously, returning true only
     * when the new value was written to storage.
     */
    public boolean putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public boolean putBoolean(String key, boolean value) {
        Logger.log("setBooleanSucceeded( key = '" + key + "', value = " + value);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean putString(String key, String value) {
        Logger.log("setStringSucceeded( key = '" + key + "', value = '" + value + "'");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Logger.log("getBoolean( key = '" + key + "', defaultReturnValue = " + defaultValue);
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        Logger.log("getString( key = '" + key + "', defaultReturnValue = '" + defaultValue + "'");
        return preferences.getString(key, defaultValue);
    }

    public PreferenceEditor edit() {
        return new PreferenceEditor(preferences);
    }

    /**
     * Being an inner class, each editor belongs to a store. Puts stay pending in the wrapped
     * editor until commit, so an editor that is never committed writes nothing.
     */
    public class PreferenceEditor {
        private SharedPreferences.Editor editor;

        private PreferenceEditor(SharedPreferences preferences) {
            this.editor = preferences.edit();
        }

        public void putInt(String key, int value) {
            editor.putInt(key, value);
        }

        public void putFloat(String key, float value) {
            editor.putFloat(key, value);
        }

        public void putString(String key, String value) {
            editor.putString(key, value);
        }

        /**
         * Writes all pending puts together in one synchronous commit.
         */
        public void commit() {
            editor.commit();
        }
    }
}
