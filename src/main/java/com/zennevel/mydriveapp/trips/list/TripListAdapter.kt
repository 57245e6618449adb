package com.zennevel.mydriveapp.trips.list

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

/**
 * The trip list's adapter; the binder holds the rows and tells it what changed.
 */
class TripListAdapter(private val binder: TripListAdapterBinder) : RecyclerView.Adapter<TripListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripListViewHolder = binder.viewHolder(parent, viewType)

    override fun onBindViewHolder(holder: TripListViewHolder, position: Int) = binder.bind(holder, position)

    override fun getItemViewType(position: Int): Int = binder.itemTypeAt(position)

    override fun getItemCount(): Int = binder.tripCount()

    fun updateTripList(viewModels: List<TripListViewHolder.ViewModel>) = binder.updateWith(viewModels, this)

    fun showLoadingMore() = binder.showLoadingMoreView(this)

    fun hideLoadingMore() = binder.hideLoadingMoreView(this)

    fun removeItemAt(position: Int) = binder.removeItemAt(position, this)

    fun onDataChanged() = notifyDataSetChanged()

    fun onItemRemoved(position: Int) = notifyItemRemoved(position)

    fun onItemChanged(position: Int) = notifyItemChanged(position)
}
