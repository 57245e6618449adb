package com.zennevel.telematics.data

import android.content.Context
import android.content.SharedPreferences
import com.zennevel.data.database.DatabasesDeleterAdapter
import com.zennevel.data.database.DeleteOldDatabases
import com.zennevel.data.cleanup.LegacyDatabaseCleaner
import com.zennevel.data.cleanup.OldDatabasesDeleterImpl
import com.zennevel.data.cleanup.SharedPreferencesStore
import com.zennevel.telematics.data.cleanup.LegacyDatabaseDeleter

object DatabasesDeleterFactory {

    @JvmStatic
    fun getDeleteOldDatabases(context: Context, sharedPreferences: SharedPreferences): LegacyDatabaseDeleter {
        val deleter = DeleteOldDatabases(context)
        // The bound delete method is passed as a function reference, so the adapter deletes
        // through this context's DeleteOldDatabases.
        val databasesDeleter = DatabasesDeleterAdapter(deleter::delete)
        val databasesDeleterImpl = OldDatabasesDeleterImpl(databasesDeleter)
        val store = SharedPreferencesStore(sharedPreferences)
        return LegacyDatabaseCleaner(databasesDeleterImpl, store)
    }

}
