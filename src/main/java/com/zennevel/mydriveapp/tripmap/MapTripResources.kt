package com.zennevel.mydriveapp.tripmap

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MapStyleOptions

/**
 * Colours, widths, icons and texts with which a trip is drawn on a map.
 */
interface MapTripResources {
    val pathColor: Int
    val pathWidth: Float
    val mapOptions: MapStyleOptions?

    fun getStartTitle(): String
    fun getStartSnippet(): String?
    fun getEndTitle(): String
    fun getEndSnippet(): String?

    fun goodPathColor(): Int
    fun defaultPathColor(): Int
    fun exHighPathColor(): Int

    fun goodMarkerImage(): BitmapDescriptor
    fun defaultMarkerImage(): BitmapDescriptor
    fun exHighMarkerImage(): BitmapDescriptor
}
