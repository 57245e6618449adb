package com.zennevel.mydriveapp.tripmap

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zennevel.drivekit.trip.EventBasedMessage
import com.zennevel.maprenderer.MapRendererData
import com.zennevel.mydriveapp.trips.generateMarker
import com.zennevel.mydriveapp.trips.getMapPathColor

/**
 * Provides map information for an [EventBasedMessage]
 */
class EventMessageMapProvider (private val resourceProvider: MapTripResources):
EventMessageMapper {
    /**
     * Maps the message to map data
     *
     * @param message The message to map
     *
     * @returns The data to be rendered
     */
    override fun mapMessage(message: EventBasedMessage): MapRendererData {
        // Callers must pass at least one location or catch IllegalArgumentException. Nothing is
        // built before this check.
        if (message.geometryPoints.isEmpty()) {
            throw IllegalArgumentException("Event message locations cannot be empty")
        }

        // Get basic data
        val markers = mutableListOf<MarkerOptions>()
        // Each message gets exactly one marker.
        markers.add(message.generateMarker(resourceProvider))

        val polylines = mutableListOf<PolylineOptions>()
        // One path joins all locations in their list order.
        polylines.add(
            message.geometryPoints.toPolylineOptions(message.getMapPathColor(resourceProvider),
                resourceProvider.pathWidth)
        )

        // The map type comes from resourceProvider, not from the message.
        return MapRendererData(
            resourceProvider.mapOptions,
            polylines,
            markers
        )
    }
}
