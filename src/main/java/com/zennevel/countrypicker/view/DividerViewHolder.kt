package com.zennevel.countrypicker.view

import android.view.View
import com.zennevel.countrypicker.ResourceIds

class DividerViewHolder(view: View) : CountryListViewHolder(view) {

    override fun bind(viewModel: ItemViewModel) {}

    class ViewModel : ItemViewModel(ResourceIds.LayoutIds.item_divider)
}
