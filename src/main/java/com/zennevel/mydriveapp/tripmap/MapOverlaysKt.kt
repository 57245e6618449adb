package com.zennevel.mydriveapp.tripmap

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Creates a [PolylineOptions] out of the given location points and color
 *
 * @receiver The list of location point to create the [PolylineOptions]
 *
 * @param color The color to use for the points
 * @param width The width for the path
 *
 * @return The generated [PolylineOptions]
 */
fun List<LatLng>.toPolylineOptions(color: Int, width: Float): PolylineOptions {
    // An empty receiver gives a path with no points rather than an error.
    return PolylineOptions().apply {
        color(color)
        width(width)
        // The label is needed because inside apply, `this` is the PolylineOptions.
        this@toPolylineOptions.forEach {
            add(it)
        }
    }
}

/**
 * Returns a list with a PolylineOptions that matches the location points and color
 *
 * @receiver The list of location point to create the [PolylineOptions]
 *
 * @param color The color to use for the points
 * @param width The width for the path
 *
 * @return The list of generated [PolylineOptions]
 */
fun List<LatLng>.toPolylineOptionsList(color: Int, width: Float): MutableList<PolylineOptions> {
    // The list always holds exactly one path. It is mutable so callers can add more paths.
    return mutableListOf(this.toPolylineOptions(color, width))
}

/**
 * Creates a list of start and end [MarkerOptions] out of the given location points
 *
 * @receiver The list of location point to create the [MarkerOptions]
 * @param resourceProvider The provider of resources to use in the markers
 *
 * @return The list of generated [MarkerOptions] starting with the start marker and following by the end marker
 */
fun List<LatLng>.createStartEndMarkers(resourceProvider: MapTripResources): List<MarkerOptions> {
    val markerOptions = mutableListOf<MarkerOptions>()

    // Return empty list on empty coordinates list
    if (this.isEmpty())
        // Unlike EventMessageMapProvider, an empty list here is allowed and gives no markers.
        return markerOptions

    // Get start and end points
    val start = this.first()
    // With a single point, start and end share one position and both markers are still made.
    val end = this.last()

    // Create start marker
    MarkerOptions().apply {
        position(start)
        title(resourceProvider.getStartTitle())
        snippet(resourceProvider.getStartSnippet())
        // Adding start first keeps index 0 as start and index 1 as end.
        markerOptions.add(this)
    }

    // Create end marker
    MarkerOptions().apply {
        position(end)
        title(resourceProvider.getEndTitle())
        snippet(resourceProvider.getEndSnippet())
        markerOptions.add(this)
    }

    return markerOptions
}
