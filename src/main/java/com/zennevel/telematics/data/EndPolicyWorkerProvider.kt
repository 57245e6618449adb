/*
 * Supplies an end-of-policy worker backed by the default shared preferences and a new Gson
 * instance.
 */
package com.zennevel.telematics.data

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson

object EndPolicyWorkerProvider {

    @JvmStatic
    fun get(context: Context): EndOfPolicyWorker {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val gson = Gson()
        return SharedPreferencesEndPolicyWorker(prefs, gson)
    }

}
