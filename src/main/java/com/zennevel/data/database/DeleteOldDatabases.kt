package com.zennevel.data.database

import android.content.Context

/**
 * Deletes the app's databases with the given names.
 */
class DeleteOldDatabases(private val context: Context) {
    fun delete(databases: List<String>) {
        databases.forEach { context.deleteDatabase(it) }
    }
}
