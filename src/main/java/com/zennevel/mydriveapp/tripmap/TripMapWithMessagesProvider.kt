/*
 * Turns a trip into map renderer data with the trip path, start and end markers, and one marker
 * per trip message placed at its latitude and longitude. Path styling and message styling come
 * from two resource sets, each with its own faded variant for out-of-profile trips, and one flag
 * picks both.
 */
package com.zennevel.mydriveapp.tripmap

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zennevel.drivekit.trip.Trip
import com.zennevel.drivekit.trip.TripMessage
import com.zennevel.maprenderer.MapRendererData
import com.zennevel.mydriveapp.trips.markerIcon
import com.zennevel.mydriveapp.trips.title

class TripMapWithMessagesProvider(
    private val mapResources: MapTripResources,
    private val mapMessageResources: MapMessageResources,
    fadedResources: MapTripResources?,
    fadedMessageResources: MapMessageResources?
) : TripMapper {
    /**
     * Resources for mapping outside of profile
     */
    private val fadedMapResources: MapTripResources = fadedResources ?: mapResources

    /**
     * Message Resources for mapping outside of profile
     */
    private val fadedMapMessageResources: MapMessageResources = fadedMessageResources ?: mapMessageResources

    override fun mapTrip(trip: Trip, outOfProfile: Boolean): MapRendererData {
        val resources = selectResources(outOfProfile)
        val messageResources = selectMessageResources(outOfProfile)
        // The path holds only the trip locations; messages appear solely as markers.
        val tripPath: List<PolylineOptions> =
            trip.tripLocations.toPolylineOptionsList(resources.pathColor, resources.pathWidth)
        val messageMarkers: MutableList<MarkerOptions> = ArrayList()
        // Start and end markers precede the message markers.
        messageMarkers.addAll(trip.tripLocations.createStartEndMarkers(resources))
        messageMarkers.addAll(generateTripMessageMarkers(messageResources, trip.tripMessages))
        val mapOptions = resources.mapOptions
        return MapRendererData(mapOptions, tripPath, messageMarkers)
    }

    private fun selectResources(outOfProfile: Boolean): MapTripResources =
        if (outOfProfile) {
            fadedMapResources
        } else {
            mapResources
        }

    private fun selectMessageResources(outOfProfile: Boolean): MapMessageResources =
        if (outOfProfile) {
            fadedMapMessageResources
        } else {
            mapMessageResources
        }

    private fun generateTripMessageMarkers(
        resourceProvider: MapMessageResources,
        tripMessages: List<TripMessage>
    ): List<MarkerOptions> {
        val messageMarkers: MutableList<MarkerOptions> = ArrayList()
        for (message in tripMessages) {
            val markerOpts = MarkerOptions()
            markerOpts.position(LatLng(message.latitude, message.longitude))
            // Title and icon both come from the selected message resources, so out-of-profile
            // trips can show different ones.
            markerOpts.title(message.title(resourceProvider))
            markerOpts.icon(message.markerIcon(resourceProvider))
            messageMarkers.add(markerOpts)
        }
        return messageMarkers
    }
}
