/*
 * Supplies the country codes preset in the phone number picker. These are the configured preset
 * countries, plus the device's current country when it is known and not already among them. The
 * current country comes from the SIM first and, failing that, from the network.
 */
package com.zennevel.mydriveapp.wizard.phonenumber

import android.telephony.TelephonyManager
import com.zennevel.config.WizardPhoneNumberSettings

class PhoneNumberPickerPresetCountryListProvider(
    private val settings: WizardPhoneNumberSettings,
    private val telephonyManager: TelephonyManager
) : PresetCountryListProvider {
    override fun presetCountryList(): List<String> {
        val countrySettings = settings.presetCountries
        val countries = ArrayList<String>(countrySettings.toList())
        val currentCountry = getCountryCodeForCurrentLocation(telephonyManager)
        // The check ignores case, so "GB" in settings and "gb" from telephony count as the same
        // country and no duplicate is appended. A null or blank code adds nothing.
        if (currentCountry != null && !currentCountry.isBlank() && doesNotContain(countrySettings, currentCountry)) {
            countries.add(currentCountry)
        }
        return countries
    }

    private fun getCountryCodeForCurrentLocation(telephonyManager: TelephonyManager): String? {
        var codeForCurrentLocation = telephonyManager.getSimCountryIso()
        // Only a two-letter value is accepted; an empty or other-length string falls through to
        // the next source.
        if (codeForCurrentLocation.length == 2) {
            return codeForCurrentLocation
        }
        // The network country is only consulted on non-CDMA phones
        val phoneType = telephonyManager.getPhoneType()
        if (phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
            codeForCurrentLocation = telephonyManager.getNetworkCountryIso()
            if (codeForCurrentLocation.length == 2) {
                return codeForCurrentLocation
            }
        }
        return null
    }

    private fun doesNotContain(countrySettings: Array<String>, currentCountry: String): Boolean {
        for (country in countrySettings) {
            if (country.equals(currentCountry, ignoreCase = true)) {
                return false
            }
        }
        return true
    }
}
