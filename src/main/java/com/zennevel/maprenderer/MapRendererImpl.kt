/*
 * Draws a fixed map of markers and routes into a MapView and fits the camera to the routes. The
 * map is requested at construction. Bind stores the data, then draws at once if the map has
 * already arrived or else requests it again. When onMapReady receives the map, it draws whatever
 * data is stored. Clearing leaves the map type NONE until a draw ends by setting NORMAL.
 */
package com.zennevel.maprenderer

import android.annotation.SuppressLint
import android.os.Bundle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

@SuppressLint("MissingPermission")
internal class MapRendererImpl(private val mapView: MapView) : OnMapReadyCallback, MapRenderer {

    private var googleMap: GoogleMap? = null
    private var mapRendererData: MapRendererData? = null

    init {
        mapView.also {
            it.onCreate(null as Bundle?)
            it.getMapAsync(this)
            it.setClickable(false)
            it.setFocusable(false)
        }
    }

    override fun onMapReady(map: GoogleMap?) {
        // A null map is ignored, so no reference is kept and nothing is drawn.
        if (map != null) {
            googleMap = map
            loadMap(map)
        }
    }

    override fun clear() {
        googleMap?.apply {
            clear()
            // Type NONE hides the base map until the next draw sets it back to NORMAL.
            setMapType(GoogleMap.MAP_TYPE_NONE)
        }
    }

    override fun bind(mapRendererData: MapRendererData) {
        this.mapRendererData = mapRendererData
        mapView.tag = this

        renderMap()
    }

    private fun renderMap() {
        googleMap?.let {
            loadMap(it)
        } ?: mapView.also {
            // With no map yet, setup and the request are repeated, and onMapReady then draws the
            // stored data.
            it.onCreate(null as Bundle?)
            it.getMapAsync(this)
        }
    }

    private fun loadMap(map: GoogleMap) {
        mapRendererData?.let {
            // The map may be handed over more than once (requested at creation and again on bind),
            // so what an earlier pass drew is cleared first.
            map.clear()
            it.markers.forEach { marker -> map.addMarker(marker) }

            map.setMyLocationEnabled(false)
            map.getUiSettings()?.setMapToolbarEnabled(false)
            map.getUiSettings()?.setMyLocationButtonEnabled(false)

            map.setMapStyle(it.mapStyle)

            (it.routes.fold(mutableListOf<LatLng>()) { list, circle ->
                list.addAll(circle.getPoints())
                // Each route is added as a polyline while its points are gathered; bounds are
                // built only if some point exists, because LatLngBounds.Builder.build fails when
                // no point was included.
                map.addPolyline(circle)
                list
            } as Collection<LatLng>)
                .takeIf { points -> points.isNotEmpty() }
                ?.fold(LatLngBounds.Builder()) { builder, point -> builder.include(point) }
                ?.build()
                ?.apply { zoomToBounds(map, this) }

            map.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
    }

    private fun zoomToBounds(map: GoogleMap, bounds: LatLngBounds) {
        // The 70 is the padding in pixels kept between the bounds and the edges of the view.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 70))
    }

}
