/*
 * Deletes a fixed list of three legacy database files by passing their names to the
 * DatabasesDeleter it is given.
 */
package com.zennevel.telematicsinternal.data.legacy

import com.zennevel.telematics.data.DatabasesDeleter
import com.zennevel.telematics.data.legacy.OldDatabasesDeleter

internal class TelematicsOldDatabasesDeleter(private val databasesDeleter: DatabasesDeleter) : OldDatabasesDeleter {

    companion object {
        /**
         * Bare file names with no directory part.
         */
        private val DATABASES = listOf("activityRecognition.sqlite", "google_tagmanager.db", "trips.db")
    }

    override fun delete() {
        databasesDeleter.delete(DATABASES)
    }
}
