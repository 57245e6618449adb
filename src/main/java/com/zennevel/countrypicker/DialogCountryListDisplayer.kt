/*
 * Attaches a linear layout manager and the given adapter to the country_list RecyclerView inside
 * view as soon as it is constructed.
 */
package com.zennevel.countrypicker

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zennevel.countrypicker.view.CountryListAdapter
import com.zennevel.countrypicker.view.CountryListViewHolder

class DialogCountryListDisplayer(
        view: View,
        private val countryListAdapter: CountryListAdapter
) {

    init {
        // The !! throws when the view lacks country_list.
        with(view.findViewById<RecyclerView>(com.zennevel.countrypicker.ResourceIds.ViewIds.country_list)!!) {
            layoutManager = LinearLayoutManager(context)
            adapter = countryListAdapter
        }
    }

    /**
     * Each call replaces the adapter's rows with the new models.
     */
    fun display(viewModels: List<CountryListViewHolder.ItemViewModel>) {
        countryListAdapter.setViewModels(viewModels)
    }

}
