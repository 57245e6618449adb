/*
 * Holds one File resolved under the app's data directory. Call openFile before exists or delete;
 * until then exists returns false and delete does nothing.
 */
package com.zennevel.mydriveapp.update

import android.content.Context
import java.io.File

class FileManager(private val context: Context) {

    private var file: File? = null

    fun openFile(filePath: String) {
        val path = context.applicationInfo.dataDir
        file = File(path, filePath)
    }

    fun exists(): Boolean {
        return file?.exists() ?: false
    }

    fun delete() {
        file?.delete()
    }

}
