/*
 * Shows a trip row that adds an event count text to the map row built by
 * TripListViewHolderTripWithMapBase. Its ViewModel nests the map ViewModel, which in turn nests
 * the trip ViewModel. bind strips one layer, passes the rest up to the superclass, then fills in
 * the count.
 */
package com.zennevel.mydriveapp.trips.list

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.mydrive.axa.drivesave.R
import com.zennevel.drivekit.trip.Trip
import com.zennevel.maprenderer.MapRendererData

class TripListViewHolderTripWithEventCount(itemView: View) :
    TripListViewHolderTripWithMapBase(itemView) {

    @BindView(R.id.trip_list_event_count)
    lateinit var eventCount: TextView

    init {
        // The superclass init has already run by this point and has bound and used mapView, so
        // this call is only needed to fill eventCount.
        ButterKnife.bind(this, itemView)
    }

    /**
     * This overloads rather than overrides the superclass bind, because its parameter is a
     * different ViewModel type. Callers must pass this class's ViewModel to get the event count
     * shown.
     */
    fun bind(viewModel: ViewModel) {
        super.bind(viewModel.baseViewModel)
        eventCount.text = viewModel.eventCount
    }

    data class ViewModel(
        val baseViewModel: TripListViewHolderTripWithMapBase.ViewModel,
        val eventCount: String
    ) : TripListViewHolder.ViewModel {

        /**
         * Builds the two-layer nesting from flat values. Every argument except eventCount goes
         * into the map ViewModel, and eventCount is kept beside it.
         */
        constructor(
            trip: Trip,
            title: String,
            date: String,
            duration: String,
            distance: String,
            averageSpeed: String,
            showOptions: Boolean,
            mapRendererData: MapRendererData,
            eventCount: String,
            onOptionsClick: ((Int, Trip) -> Unit)?,
            onTripClick: ((Int, Trip) -> Unit)
        ) : this(
            TripListViewHolderTripWithMapBase.ViewModel(
                trip,
                title,
                date,
                duration,
                distance,
                averageSpeed,
                showOptions,
                mapRendererData,
                onOptionsClick,
                onTripClick
            ),
            eventCount
        )

        /**
         * Lets the list tell this holder apart from the plain map row, which reports TRIP.
         */
        override fun type(): TripListViewHolder.ViewType {
            return TripListViewHolder.ViewType.TRIP_WITH_EVENT_COUNT
        }
    }
}
