package com.zennevel.mydriveapp.trips.list

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R
import com.zennevel.drivekit.trip.Trip

/**
 * A trip row: title, date, duration, distance, average speed and an options button.
 */
abstract class TripListViewHolderTripBase(itemView: View) : TripListViewHolder(itemView) {

    @BindView(R.id.trip_list_item_title) lateinit var title: TextView
    @BindView(R.id.trip_list_item_date) lateinit var date: TextView
    @BindView(R.id.trip_list_item_trip_duration) lateinit var duration: TextView
    @BindView(R.id.trip_list_item_trip_distance) lateinit var distance: TextView
    @BindView(R.id.trip_list_item_trip_speed_avg) lateinit var averageSpeed: TextView
    @BindView(R.id.trip_list_options) lateinit var options: View

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(viewModel: ViewModel) {
        title.text = viewModel.title
        date.text = viewModel.date
        duration.text = viewModel.duration
        distance.text = viewModel.distance
        averageSpeed.text = viewModel.averageSpeed
        options.visibility = if (viewModel.showOptions) View.VISIBLE else View.GONE
        options.setOnClickListener { viewModel.onOptionsClick?.invoke(adapterPosition, viewModel.trip) }
        itemView.setOnClickListener { viewModel.onTripClick(adapterPosition, viewModel.trip) }
    }

    data class ViewModel(
        val trip: Trip,
        val title: String,
        val date: String,
        val duration: String,
        val distance: String,
        val averageSpeed: String,
        val showOptions: Boolean,
        val onOptionsClick: ((Int, Trip) -> Unit)?,
        val onTripClick: ((Int, Trip) -> Unit)
    ) : TripListViewHolder.ViewModel {
        override fun type(): TripListViewHolder.ViewType = TripListViewHolder.ViewType.TRIP_WITHOUT_MAP
    }
}
