package com.zennevel.telematics.data.legacy

/**
 * An operation to check for and delete any existing (old) databases.
 */
interface DeleteOldDatabases {
    /**
     * Checks for and deletes any old database files that are found.
     */
    fun delete()
}
