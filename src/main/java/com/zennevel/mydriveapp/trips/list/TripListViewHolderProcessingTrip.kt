package com.zennevel.mydriveapp.trips.list

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R

/**
 * A trip still on its way (recording, waiting for upload, uploading or processed by the server).
 */
class TripListViewHolderProcessingTrip(itemView: View) : TripListViewHolder(itemView) {

    @BindView(R.id.trip_list_item_title) lateinit var title: TextView
    @BindView(R.id.trip_list_item_date) lateinit var date: TextView
    @BindView(R.id.trip_list_item_progress) lateinit var progressBar: ProgressBar

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(viewModel: ViewModel) {
        title.text = viewModel.title
        date.text = viewModel.date
    }

    data class ViewModel(val title: String, val date: String) : TripListViewHolder.ViewModel {
        override fun type(): ViewType = ViewType.TRIP_PROCESSING
    }
}
