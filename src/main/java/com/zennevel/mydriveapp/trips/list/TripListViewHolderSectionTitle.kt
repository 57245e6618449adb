package com.zennevel.mydriveapp.trips.list

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R

/**
 * A section header: its title and how many trips it holds.
 */
class TripListViewHolderSectionTitle(itemView: View) : TripListViewHolder(itemView) {

    @BindView(R.id.trip_list_item_title) lateinit var title: TextView
    @BindView(R.id.trip_list_event_count) lateinit var count: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(viewModel: ViewModel) {
        title.text = viewModel.title
        count.text = viewModel.count
    }

    data class ViewModel(val title: String, val count: String) : TripListViewHolder.ViewModel {
        override fun type(): ViewType = ViewType.TITLE
    }
}
