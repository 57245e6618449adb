/*
 * Builds the legacy database cleaner by layering wrappers. A context-bound delete routine goes
 * into an adapter, and that adapter goes into an old-databases deleter. The deleter is then paired
 * with a store built from the supplied preferences.
 */
package com.zennevel.telematics.data

import android.content.Context
import android.content.SharedPreferences
import com.zennevel.data.database.DatabasesDeleterAdapter
import com.zennevel.data.database.DeleteOldDatabases
import com.zennevel.telematicsinternal.data.legacy.TelematicsDeleteOldDatabases as LegacyDatabaseCleaner
import com.zennevel.telematicsinternal.data.legacy.TelematicsOldDatabasesDeleter as OldDatabasesDeleterImpl
import com.zennevel.telematics.data.legacy.DeleteAllDatabasesPref as SharedPreferencesStore
import com.zennevel.telematics.data.legacy.DeleteOldDatabases as LegacyDatabaseDeleter

object DatabasesDeleterFactory {

    @JvmStatic
    fun getDeleteOldDatabases(context: Context, sharedPreferences: SharedPreferences): LegacyDatabaseDeleter {
        // The adapter receives this instance's delete method reference, so the cleaner's deletions
        // go through this context-bound object.
        val deleter = DeleteOldDatabases(context)
        val databasesDeleter = DatabasesDeleterAdapter(deleter::delete)
        val databasesDeleterImpl = OldDatabasesDeleterImpl(databasesDeleter)
        val store = SharedPreferencesStore(sharedPreferences)
        return LegacyDatabaseCleaner(databasesDeleterImpl, store)
    }

}
