/*
 * Holds the trip list's view models and does the inflating, binding and list edits for a
 * TripListAdapter. Each edit replaces or changes the list, then calls back the passed adapter so
 * it can notify its view. Holders are built from the raw view type that itemTypeAt takes from each
 * model. bind then casts the model at that position to the type the holder expects.
 */
package com.zennevel.mydriveapp.trips.list

import android.view.LayoutInflater
import android.view.ViewGroup

class TripListAdapterBinder(private val layoutInflater: LayoutInflater) {
    private var viewModels: List<TripListViewHolder.ViewModel> = emptyList()

    fun viewHolder(parent: ViewGroup?, viewType: Int): TripListViewHolder {
        val type = TripListViewHolder.ViewType.fromRawType(viewType)
        // fromRawType turns itemTypeAt's int back into a ViewType, which gives the layout and the
        // holder factory; false keeps inflate from adding the view to parent.
        val view = layoutInflater.inflate(type.layoutId, parent, false)

        return type.creator(view)
    }

    fun bind(holder: TripListViewHolder, position: Int) {
        val viewModel = viewModels[position]

        // Each cast assumes the holder was created for the model now at this position; any
        // mismatch throws ClassCastException.
        when (holder) {
            is TripListViewHolderSectionTitle -> holder.bind(viewModel as TripListViewHolderSectionTitle.ViewModel)
            is TripListViewHolderSectionRightTitle -> holder.bind(viewModel as TripListViewHolderSectionRightTitle.ViewModel)
            is TripListViewHolderTripWithMap -> holder.bind(viewModel as TripListViewHolderTripWithMapBase.ViewModel)
            is TripListViewHolderTripWithEventCount -> holder.bind(viewModel as TripListViewHolderTripWithEventCount.ViewModel)
            is TripListViewHolderTripWithoutMap -> holder.bind(viewModel as TripListViewHolderTripBase.ViewModel)
            is TripListViewHolderProcessingTrip -> holder.bind(viewModel as TripListViewHolderProcessingTrip.ViewModel)
            is TripListViewHolderUnprocessedTrip -> holder.bind(viewModel as TripListViewHolderUnprocessedTrip.ViewModel)
            is TripListViewHolderLoadingMore -> holder.bind(viewModel as TripListViewHolderLoadingMore.ViewModel)
        }
    }

    fun itemTypeAt(position: Int): Int {
        return viewModels[position].type().typeId
    }

    fun tripCount(): Int {
        return viewModels.size
    }

    fun updateWith(viewModels: List<TripListViewHolder.ViewModel>, sender: TripListAdapter) {
        this.viewModels = viewModels
        sender.onDataChanged()
    }

    fun removeItemAt(position: Int, sender: TripListAdapter) {
        // A copy is edited and swapped in, so the old list object is never changed; an
        // out-of-range position throws.
        val list = viewModels.toMutableList()
        list.removeAt(position)
        viewModels = list

        sender.onItemRemoved(position)
    }

    fun showLoadingMoreView(sender: TripListAdapter) {
        // Only the last row is touched; if it is not a loading-more model the cast yields null,
        // yet the row is still reported changed.
        if(tripCount() > 0) {
            val position = tripCount() - 1
            (viewModels[position] as? TripListViewHolderLoadingMore.ViewModel)?.loadingMore = true
            sender.onItemChanged(position)
        }
    }
    fun hideLoadingMoreView(sender: TripListAdapter) {
        if(tripCount() > 0) {
            val position = tripCount() - 1
            (viewModels[position] as? TripListViewHolderLoadingMore.ViewModel)?.loadingMore = false
            sender.onItemChanged(position)
        }
    }
}
