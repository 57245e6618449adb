/*
 * Abstract trip row that draws a map of the trip beside the fields handled by
 * TripListViewHolderTripBase. On construction it binds the MapView and wraps it in one
 * MapRendererImpl, kept for the holder's life. bind sends the base fields upward and the
 * MapRendererData to that renderer, and clearView lets callers clear the drawn map. Subclasses add
 * their own views and wrap this ViewModel inside theirs.
 */
package com.zennevel.mydriveapp.trips.list

import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.maps.MapView
import com.mydrive.axa.drivesave.R
import com.zennevel.drivekit.trip.Trip
import com.zennevel.maprenderer.MapRenderer
import com.zennevel.maprenderer.MapRendererData
import com.zennevel.maprenderer.MapRendererImpl

abstract class TripListViewHolderTripWithMapBase(itemView: View) :
    TripListViewHolderTripBase(itemView) {

    @BindView(R.id.trip_list_map)
    lateinit var mapView: MapView

    /**
     * The class responsible to render a map on the mapview.
     */
    private val mapRenderer: MapRenderer

    init {
        // mapView is lateinit, so ButterKnife.bind must run before the renderer is built. Reading
        // mapView first would throw UninitializedPropertyAccessException.
        ButterKnife.bind(this, itemView)
        mapRenderer = MapRendererImpl(mapView)
    }

    /**
     * Passes the nested base ViewModel to the trip-level bind, then hands mapRendererData to the
     * renderer created in init. Each rebind therefore reuses the same renderer and MapView.
     */
    fun bind(viewModel: ViewModel) {
        super.bind(viewModel.baseViewModel)
        mapRenderer.bind(viewModel.mapRendererData)
    }

    /**
     * Clears only the map through the renderer; no superclass clearView is called here.
     */
    override fun clearView() {
        mapRenderer.clear()
    }

    /**
     * Pairs the trip ViewModel with the data the map needs. The event-count row nests this whole
     * object as its baseViewModel.
     */
    data class ViewModel(val baseViewModel: TripListViewHolderTripBase.ViewModel,
                         val mapRendererData: MapRendererData) :
        TripListViewHolder.ViewModel {

        constructor(trip: Trip,
                    title: String,
                    date: String,
                    duration: String,
                    distance: String,
                    averageSpeed: String,
                    showOptions: Boolean,
                    mapRendererData: MapRendererData,
                    onOptionsClick: ((Int, Trip) -> Unit)?,
                    onTripClick: ((Int, Trip) -> Unit)) : this(
            TripListViewHolderTripBase.ViewModel(
                trip,
                title,
                date,
                duration,
                distance,
                averageSpeed,
                showOptions,
                onOptionsClick,
                onTripClick
            ),
            mapRendererData
        )

        /**
         * Reported as TRIP; a subclass ViewModel that wraps this one reports its own type instead.
         */
        override fun type(): TripListViewHolder.ViewType {
            return TripListViewHolder.ViewType.TRIP
        }

    }
}
