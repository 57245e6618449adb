package com.zennevel.mydriveapp.trips.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R
import com.zennevel.drivekit.trip.Trip

/**
 * A trip the server could not map: its title, date, an image and the options button.
 */
class TripListViewHolderUnprocessedTrip(itemView: View) : TripListViewHolder(itemView) {

    @BindView(R.id.trip_list_item_title) lateinit var title: TextView
    @BindView(R.id.trip_list_item_date) lateinit var date: TextView
    @BindView(R.id.trip_list_item_image) lateinit var image: ImageView
    @BindView(R.id.trip_list_item_options) lateinit var options: View

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(viewModel: ViewModel) {
        title.text = viewModel.title
        date.text = viewModel.date
        image.setImageResource(viewModel.image)
        options.visibility = if (viewModel.showOptions) View.VISIBLE else View.GONE
        options.setOnClickListener { viewModel.onOptionsClick?.invoke(adapterPosition, viewModel.trip) }
    }

    data class ViewModel(
        val trip: Trip,
        val title: String,
        val date: String,
        val image: Int,
        val showOptions: Boolean,
        val onOptionsClick: ((Int, Trip) -> Unit)?
    ) : TripListViewHolder.ViewModel {
        override fun type(): ViewType = ViewType.TRIP_UNPROCESSED
    }
}
