package com.zennevel.maprenderer

import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * What a map shows: its style, the paths and the markers.
 */
data class MapRendererData(
    val mapStyle: MapStyleOptions?,
    val routes: List<PolylineOptions>,
    val markers: List<MarkerOptions>
)
