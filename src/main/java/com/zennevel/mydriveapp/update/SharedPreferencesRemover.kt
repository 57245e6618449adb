/*
 * Removes a named SharedPreferences XML file from the app's shared_prefs directory, first letting
 * the caller migrate its data.
 */
package com.zennevel.mydriveapp.update

import android.content.Context
import java.io.File

class SharedPreferencesRemover(private val context: Context,
                               private val fileManager: FileManager) {

    /**
     * The order matters: migrateAction runs while the data is still readable, then the preferences
     * are cleared and the file is deleted. If the file is absent, nothing runs.
     */
    fun removePreferences(preferencesName: String, migrateAction: () -> Unit) {
        val filePath = "shared_prefs${File.separator}${preferencesName}.xml"
        fileManager.openFile(filePath)
        if (fileManager.exists()) {
            migrateAction()
            clearPreferences(preferencesName)
            fileManager.delete()
        }
    }

    fun getStringFromPreferences(preferencesName: String,
                                 key: String, defaultValue: String): String {
        // The !! relies on defaultValue being non-null, because getString returns the default when
        // the key is missing.
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                .getString(key, defaultValue)!!
    }

    /**
     * Clearing through the SharedPreferences API empties the cached instance, which deleting the
     * file alone would leave populated.
     */
    private fun clearPreferences(preferencesName: String) {
        context
                .getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
    }

}
