package com.zennevel.telematics.data.legacy

import android.content.SharedPreferences

/**
 * Whether the old databases are still to be deleted: true until that has been done once.
 */
class DeleteAllDatabasesPref(private val preferences: SharedPreferences) {
    var deleteAll: Boolean
        get() = preferences.getBoolean(KEY, true)
        set(value) = preferences.edit().putBoolean(KEY, value).apply()

    private companion object {
        const val KEY = "delete_all_old_databases"
    }
}
