/*
 * Holds the selected country, turns it into a flag-and-code label and hands that label to
 * pickerDisplayer. With the picker enabled, a click on the label opens a dialog from
 * pickerDialogDisplayer, fills its list from countryCodeParser and refilters that list as search
 * text changes. Picking a row re-runs present, which updates the label, and then dismisses the
 * dialog. Dismissing resets the search and lets the next click open the dialog again.
 */
package com.zennevel.countrypicker

import com.afollestad.materialdialogs.MaterialDialog
import com.zennevel.countrypicker.flag.countryCodeToFlagEmoji
import com.zennevel.countrypicker.view.CountryListAdapter
import com.zennevel.countrypicker.view.CountryListViewHolder

internal class CountryPickerPresenter(
        private val countryCodeParser: CountryCodeParser,
        private val pickerDisplayer: CountryPickerDisplayer,
        private val pickerDialogDisplayer: CountryPickerDialogDisplayer
) {

    /**
     * Shown until present succeeds.
     */
    private var selectedCountry = Country("GB", "44")

    fun selectedCountryCode(): String = countryCodeParser.countryCodeWithPlus(selectedCountry)

    fun present(countryCode: String) {
        // A short name is tried before a dialling code, so "GB" and "44" both resolve; an
        // identifier matching neither throws and leaves the previous selection unchanged.
        selectedCountry = countryCodeParser.countryFromShortName(countryCode)
                          ?: countryCodeParser.countryFromCode(countryCode)
                          ?: throw IllegalArgumentException(
                                  "Country with identifier \"$countryCode\" not found"
                          )

        pickerDisplayer.display(buildSelectedCountryText())
    }

    fun presentWithPickerEnabled(
            language: String,
            dialogTitle: String,
            searchHint: String,
            presetCoutries: List<String>
    ) {

        // Captured by the click lambda below, so each call keeps its own flag and rapid clicks
        // open only one dialog until it is dismissed.
        var pickerEnabled = true

        pickerDisplayer.display(buildSelectedCountryText()) {
            if (pickerEnabled) {
                pickerEnabled = false

                val dialog = pickerDialogDisplayer.display(dialogTitle)

                with(dialog.customView!!) {
                    val countryListDisplayer =
                            DialogCountryListDisplayer(this, CountryListAdapter())

                    val searchViewController = SearchViewController(this)

                    // Registered before any list is shown, so closing the dialog always clears the
                    // search and re-arms the click.
                    dialog.setOnDismissListener {
                        searchViewController.reset()
                        pickerEnabled = true
                    }

                    countryListDisplayer.display(showCountryList(language, dialog, presetCoutries))

                    // Every search change rebuilds the whole list, using the typed text as the
                    // filter.
                    searchViewController.onSearchTextChanged(searchHint) {
                        countryListDisplayer.display(
                                showCountryList(language, dialog, presetCoutries, it)
                        )
                    }
                }
            }
        }
    }

    private fun showCountryList(
            language: String,
            dialog: MaterialDialog,
            presetCountries: List<String>,
            filter: String = ""
    ): List<CountryListViewHolder.ItemViewModel> {

        return countryCodeParser.countryListAdapterViewModels(
                language,
                filter,
                presetCountries,
                {
                    // Selecting a row relabels the picker through present before the dialog
                    // closes.
                    present(it)
                    dialog.dismiss()
                }
        )
    }

    private fun buildSelectedCountryText(): String {
        val country = selectedCountry

        // For Country("GB", "44") this gives the GB flag emoji, then " (GB) ", then
        // countryCodeWithPlus's result, then " ▾".
        return "${country.shortName.countryCodeToFlagEmoji()} (${country.shortName}) ${countryCodeParser.countryCodeWithPlus(
                country
        )} ▾"
    }

}
