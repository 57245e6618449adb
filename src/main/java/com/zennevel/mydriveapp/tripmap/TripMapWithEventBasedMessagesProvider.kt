/*
 * Turns a trip into map renderer data that draws each event-based message as its own coloured
 * segment over the trip path and marks it with an icon. mapTrip picks normal or faded resources by
 * the out-of-profile flag, builds the base path and start and end markers, then adds one polyline
 * and at most one marker per message.
 */
package com.zennevel.mydriveapp.tripmap

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zennevel.drivekit.trip.EventBasedMessage
import com.zennevel.drivekit.trip.Trip
import com.zennevel.maprenderer.MapRendererData
import com.zennevel.mydriveapp.trips.getEventTypeImage
import com.zennevel.mydriveapp.trips.getMapPathColor

class TripMapWithEventBasedMessagesProvider(
    private val mapResources: MapTripResources,
    fadedResources: MapTripResources?
) : TripMapper {
    /**
     * Resources for mapping outside of profile
     */
    private val fadedMapResources: MapTripResources = fadedResources ?: mapResources

    override fun mapTrip(trip: Trip, outOfProfile: Boolean): MapRendererData {
        val resources = selectResources(outOfProfile)
        val tripPath: MutableList<PolylineOptions> =
            trip.tripLocations.toPolylineOptionsList(resources.pathColor, resources.pathWidth)
        // Message segments go after the base path in the list, each drawn in its message's own
        // colour but with the shared path width.
        tripPath.addAll(generateEnhancedTripPath(resources, trip.eventBasedMessages))

        val messageMarkers: MutableList<MarkerOptions> = ArrayList()
        // Start and end markers come first, then message markers in message order.
        messageMarkers.addAll(trip.tripLocations.createStartEndMarkers(resources))
        messageMarkers.addAll(generateEnhancedTripMessageMarkers(resources, trip.eventBasedMessages))

        val mapOptions = resources.mapOptions
        return MapRendererData(mapOptions, tripPath, messageMarkers)
    }

    private fun selectResources(outOfProfile: Boolean): MapTripResources {
        return if (outOfProfile) fadedMapResources else mapResources
    }

    private fun generateEnhancedTripMessageMarkers(
        resourceProvider: MapTripResources,
        eventBasedMessages: List<EventBasedMessage>
    ): List<MarkerOptions> {
        val messageMarkers: MutableList<MarkerOptions> = ArrayList()
        for (message in eventBasedMessages) {
            if (message.geometryPoints.isEmpty()) continue
            val markerOpts = MarkerOptions()
            // The marker sits at the middle location. With 5 locations that is index 2, and with 4
            // it is also index 2. A message with an empty locations list gets no marker.
            markerOpts.position(message.geometryPoints[message.geometryPoints.size / 2])
            markerOpts.title(message.title)
            // The icon is picked per message from the chosen resources, so the faded set changes
            // icons too.
            markerOpts.icon(message.getEventTypeImage(resourceProvider))
            messageMarkers.add(markerOpts)
        }
        return messageMarkers
    }

    private fun generateEnhancedTripPath(
        resourceProvider: MapTripResources,
        eventBasedMessages: List<EventBasedMessage>
    ): List<PolylineOptions> {
        val pathOpts: MutableList<PolylineOptions> = ArrayList()
        // Unlike markers, every message gets a polyline here, even one with no geometry points.
        for (message in eventBasedMessages) {
            val locations =
                message.geometryPoints
            val opts = locations.toPolylineOptions(
                message.getMapPathColor(resourceProvider),
                resourceProvider.pathWidth
            )
            pathOpts.add(opts)
        }
        return pathOpts
    }
}
