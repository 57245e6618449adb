/*
 * Deletes the old databases only when a stored flag asks for it, then clears the flag so later
 * calls do nothing.
 */
package com.zennevel.telematicsinternal.data.legacy

import com.zennevel.telematics.data.legacy.DeleteAllDatabasesPref
import com.zennevel.telematics.data.legacy.DeleteOldDatabases
import com.zennevel.telematics.data.legacy.OldDatabasesDeleter

internal class TelematicsDeleteOldDatabases(
    private val oldDatabasesDeleter: OldDatabasesDeleter,
    private val deleteAllDatabasesPref: DeleteAllDatabasesPref
) : DeleteOldDatabases {

    override fun delete() {
        if(deleteAllDatabasesPref.deleteAll) {
            oldDatabasesDeleter.delete()
            // Cleared only after delete() returns, so a deletion that throws leaves the flag set.
            deleteAllDatabasesPref.deleteAll = false
        }
    }
}
