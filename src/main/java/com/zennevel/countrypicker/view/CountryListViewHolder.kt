package com.zennevel.countrypicker.view

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A row of the country list; each view model names the layout of its row.
 */
abstract class CountryListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(viewModel: ItemViewModel)

    abstract class ItemViewModel(val layoutId: Int)
}
