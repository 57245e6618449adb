package com.zennevel.data.database

import com.zennevel.telematics.data.DatabasesDeleter

class DatabasesDeleterAdapter(private val delete: (List<String>) -> Unit) : DatabasesDeleter {
    override fun delete(databases: List<String>) = delete.invoke(databases)
}
