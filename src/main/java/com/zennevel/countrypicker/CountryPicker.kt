package com.zennevel.countrypicker

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class CountryPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    private val countryList = CountryList()
    private val countryCodeParser = CountryCodeParser(countryList.countries())
    /**
     * The displayer is handed this view itself.
     */
    private val pickerDisplayer = CountryPickerDisplayer(this)
    private val pickerDialogDisplayer = CountryPickerDialogDisplayer(context)
    /**
     * The presenter is built last because it depends on the parser and both displayers created
     * above.
     */
    private val presenter = CountryPickerPresenter(countryCodeParser, pickerDisplayer, pickerDialogDisplayer)

    /**
     * Sets the selected country according to the value passed.
     * @param identifier identifier of the country to select
     */
    fun setCountry(identifier: String) {
        presenter.present(identifier)
    }

    /**
     * Enables the country picker dialog with the given language, title and search field hint.
     *
     * @param language language to be used for the country picker, e.g. 'en' for English, 'zh' for Chinese
     *
     * @param dialogTitle title for the country picker
     *
     * @param searchHint hint for the search field
     *
     * @param presetCountries list of country codes that will be listed on the top of the dialog
     */
    fun enablePicker(language: String, dialogTitle: String, searchHint: String, presetCountries: List<String>) {
        presenter.presentWithPickerEnabled(language, dialogTitle, searchHint, presetCountries)
    }

    /**
     * Returns the selected country code.
     */
    fun getCountryCode(): String {
        return presenter.selectedCountryCode()
    }
}
