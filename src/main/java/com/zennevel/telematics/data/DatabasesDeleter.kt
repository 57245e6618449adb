/*
 * Declares a contract for deleting databases given their names.
 */
package com.zennevel.telematics.data

interface DatabasesDeleter {
    fun delete(databases: List<String>)
}
