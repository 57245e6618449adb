/*
 * Supplies the country codes the phone number picker offers as presets.
 */
package com.zennevel.mydriveapp.wizard.phonenumber

interface PresetCountryListProvider {
    fun presetCountryList(): List<String>
}
