package com.zennevel.telematics.data.legacy

/**
 * An operation to check for and delete any existing (old) databases.
 */
interface OldDatabasesDeleter {
    /**
     * Attempt deleting any old database files.
     */
    fun delete()
}
