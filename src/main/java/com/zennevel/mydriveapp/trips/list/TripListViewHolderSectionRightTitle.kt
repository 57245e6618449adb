package com.zennevel.mydriveapp.trips.list

import android.view.View
import android.widget.TextView

/**
 * A header aligned to the right; its view is the text itself.
 */
class TripListViewHolderSectionRightTitle(itemView: View) : TripListViewHolder(itemView) {

    fun bind(viewModel: ViewModel) {
        (itemView as TextView).text = viewModel.title
    }

    data class ViewModel(val title: String) : TripListViewHolder.ViewModel {
        override fun type(): ViewType = ViewType.RIGHT_TITLE
    }
}
