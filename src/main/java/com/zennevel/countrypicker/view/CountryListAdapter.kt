package com.zennevel.countrypicker.view

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zennevel.countrypicker.ResourceIds

class CountryListAdapter : RecyclerView.Adapter<CountryListViewHolder>() {

    private var viewModels: List<CountryListViewHolder.ItemViewModel> = emptyList()

    fun setViewModels(viewModels: List<CountryListViewHolder.ItemViewModel>) {
        this.viewModels = viewModels
        notifyDataSetChanged()
    }

    override fun getItemCount() = viewModels.size

    override fun getItemViewType(position: Int) = viewModels[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == ResourceIds.LayoutIds.item_country) CountryItemViewHolder(view) else DividerViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryListViewHolder, position: Int) = holder.bind(viewModels[position])
}
