/*
 * Builds the rows of a country picker list and finds countries by short name or dialing code, all
 * from the one list given at construction. Countries are filtered and sorted by their name in the
 * requested language. Preset countries and a divider are placed on top, and each country becomes a
 * row holding its flag, its plus-prefixed code, its localized name and the selection callback.
 */
package com.zennevel.countrypicker

import com.zennevel.countrypicker.flag.countryCodeToFlagEmoji
import com.zennevel.countrypicker.view.CountryItemViewHolder.ViewModel
import com.zennevel.countrypicker.view.CountryListViewHolder.ItemViewModel
import com.zennevel.countrypicker.view.DividerViewHolder
import java.util.Locale

internal class CountryCodeParser(private val countries: List<Country>) {

    fun countryListAdapterViewModels(language: String, filter: String, presetCountries: List<String>, onCountrySelect: (String) -> Unit): List<ItemViewModel> {
        fun presetCountriesViewModelsAndDivider(countries: List<Country>): MutableList<ItemViewModel> {
            val viewModels = mutableListOf<ItemViewModel>()
            // Presets and the divider appear only when the filter is empty, so a search shows
            // matching rows alone.
            if (filter.isEmpty() && presetCountries.isNotEmpty()) {
                viewModels += presetCountriesToViewModels(countries, presetCountries, language, onCountrySelect)
                viewModels.add(DividerViewHolder.ViewModel())
            }
            return viewModels
        }

        val countries = countryListSortedAndFiltered(language, filter)
        // The full sorted list is appended after the presets, so each preset country also appears
        // again in its sorted place.
        return presetCountriesViewModelsAndDivider(countries).apply {
            addAll(countries.map { countryToViewModel(it, language, onCountrySelect) })
        }
    }

    fun countryFromShortName(shortName: String): Country? {
        // Only the argument is uppercased, so "de" matches a country stored as "DE" but not one
        // stored as "de".
        return countries.find { it.shortName == shortName.uppercase() }
    }

    fun countryFromCode(code: String): Country? {
        // A leading plus is dropped, so "+49" and "49" find the same country; on repeated codes
        // the first in list order is returned.
        return countries.find { it.code == code.removePrefix("+") }
    }

    fun countryCodeWithPlus(country: Country): String {
        return "+${country.code}"
    }

    private fun countryName(language: String, shortName: String): String {
        // A locale holding only the region gives the country's name as written in the given
        // language.
        return Locale("", shortName).getDisplayCountry(Locale(language))
    }

    private fun countryListSortedAndFiltered(language: String, filter: String): List<Country> {
        return countries.filter {
            // A country matches when its localized name starts with the trimmed filter, ignoring
            // case, or its code starts with the filter minus a leading plus; the code test does
            // not trim.
            filter.isEmpty() ||
                    countryName(language, it.shortName).startsWith(filter.trim(), ignoreCase = true) ||
                    it.code.startsWith(filter.removePrefix("+"))
        }.sortedBy { countryName(language, it.shortName) }
    }

    private fun presetCountriesToViewModels(
        countries: List<Country>, presetCountries: List<String>, language: String, onCountrySelect: (String) -> Unit
    ): List<ViewModel> {
        // Keeps the preset order, drops codes with no matching country, and on repeated short
        // names takes the last one.
        return presetCountries.mapNotNull { code ->
            countries.findLast {
                it.shortName.equals(code, ignoreCase = true)
            }
        }.map { countryToViewModel(it, language, onCountrySelect) }
    }

    private fun countryToViewModel(country: Country, language: String, onCountrySelect: (String) -> Unit): ViewModel {
        return ViewModel(
            flag = country.shortName.countryCodeToFlagEmoji(),
            shortName = country.shortName,
            countryCode = countryCodeWithPlus(country),
            fullName = countryName(language, shortName = country.shortName),
            onCountrySelect = onCountrySelect,
        )
    }
}
