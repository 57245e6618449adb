package com.zennevel.telematics.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Keeps end-of-policy contract ids as one JSON string list under a single preference key. An
 * absent key means there are no ids.
 */
internal class SharedPreferencesEndPolicyWorker(val sharedPreferences: SharedPreferences,
                                                val gson: Gson) : EndOfPolicyWorker {

    /**
     * Returns the list of end Of Policy ids saved
     */
    override fun getEndPolicyIds(): List<String>? = getEndPolicyDataString()?.let { unmarshallList(it) }

    /**
     * Add an End of Policy id to the list
     *
     * @param contractId the end Of Policy id
     */
    override fun addEndPolicyId(contractId: String) {
        // Ids are never added twice. With nothing stored yet, a new one-element list is saved.
        getEndPolicyDataString()?.let {
            val list = unmarshallList(it)
            if (!list.contains(contractId)) {
                list.add(contractId)
                saveEndPolicyData(list)
            }
        } ?: saveEndPolicyData(mutableListOf(contractId))
    }

    /**
     * Clear the specific contractID from the list saved
     *
     * @param contractId the end Of Policy id
     */
    override fun clearEndPolicyId(contractId: String) {
        // If nothing is stored or the id is absent, the preferences are left untouched.
        getEndPolicyDataString()?.let {
            val list = unmarshallList(it)
            if (list.contains(contractId)) {
                list.remove(contractId)
                saveEndPolicyData(list)
            }
        }
    }

    /**
     * Method to unmarshall contract id string json to contract Ids list
     *
     * @param endOfPolicyDataString the json string of contract ids
     */
    private fun unmarshallList(endOfPolicyDataString: String): MutableList<String> = gson.fromJson<MutableList<String>>(endOfPolicyDataString, object : TypeToken<MutableList<String>>() {}.type)

    /**
     * Method to save a list of contract to the shared preferences, or remove the entry when the list is empty
     *
     * @param endOfPolicyDataList the contract ids to save
     */
    private fun saveEndPolicyData(endOfPolicyDataList: List<String>) {
        // An empty list removes the key, so getEndPolicyIds returns null instead of an empty list.
        // For example, clearing "A" from ["A"] deletes the entry.
        if (endOfPolicyDataList.isNotEmpty()) {
            sharedPreferences.edit().putString("end_policy_data_key", gson.toJson(endOfPolicyDataList)).apply()
        } else {
            sharedPreferences.edit().remove("end_policy_data_key").apply()
        }
    }

    /**
     * Method to get the json string from the shared preferences
     */
    private fun getEndPolicyDataString() : String? = sharedPreferences.getString("end_policy_data_key", null)
}
