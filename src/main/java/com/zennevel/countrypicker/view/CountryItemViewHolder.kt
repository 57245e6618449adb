package com.zennevel.countrypicker.view

import android.view.View
import android.widget.TextView
import com.zennevel.countrypicker.ResourceIds

class CountryItemViewHolder(view: View) : CountryListViewHolder(view) {

    override fun bind(viewModel: ItemViewModel) {
        val country = viewModel as ViewModel
        itemView.findViewById<TextView>(ResourceIds.ViewIds.flag)!!.text = country.flag
        itemView.findViewById<TextView>(ResourceIds.ViewIds.name)!!.text = country.fullName
        itemView.findViewById<TextView>(ResourceIds.ViewIds.code)!!.text = country.countryCode
        itemView.setOnClickListener { country.onCountrySelect(country.shortName) }
    }

    class ViewModel(
        val flag: String,
        val shortName: String,
        val countryCode: String,
        val fullName: String,
        val onCountrySelect: (String) -> Unit
    ) : ItemViewModel(ResourceIds.LayoutIds.item_country)
}
