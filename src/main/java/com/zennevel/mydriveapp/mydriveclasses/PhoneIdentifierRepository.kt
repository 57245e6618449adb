/*
 * Saves the first two characters of a phone number in shared preferences and reads them back.
 */
package com.zennevel.mydriveapp.mydriveclasses

import android.content.SharedPreferences

class PhoneIdentifierRepository(private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val KEY_PHONE_IDENTIFIER = "phone_identifier"
    }

    /**
     * Returns an empty string until something is saved.
     */
    fun getPhoneIdentifier(): String = sharedPreferences.getString(KEY_PHONE_IDENTIFIER, "")!!

    fun savePhoneIdentifier(phoneNumber: String) {
        // Shorter input is ignored and keeps any earlier value; input 12345 stores 12.
        if (phoneNumber.isNotEmpty() && phoneNumber.length >= 2) {
            val phoneIdentifier = phoneNumber.substring(0, 2)
            sharedPreferences.edit()
                .putString(KEY_PHONE_IDENTIFIER, phoneIdentifier)
                .apply()
        }
    }
}
