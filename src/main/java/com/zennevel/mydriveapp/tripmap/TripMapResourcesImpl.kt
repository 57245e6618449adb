package com.zennevel.mydriveapp.tripmap

import android.content.Context
import android.support.v4.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.mydrive.axa.drivesave.R

/**
 * Map resources of a trip in the profile, read from the app's resources.
 */
open class TripMapResourcesImpl(protected val context: Context) : MapTripResources {
    override val pathColor: Int
        get() = ContextCompat.getColor(context, R.color.map_path_color)
    override val pathWidth: Float
        get() = context.resources.getInteger(R.integer.map_path_weight).toFloat()
    override val mapOptions: MapStyleOptions? = null

    override fun getStartTitle(): String = context.getString(R.string.mapStartIconText)
    override fun getStartSnippet(): String? = null
    override fun getEndTitle(): String = context.getString(R.string.mapEndIconText)
    override fun getEndSnippet(): String? = null

    override fun goodPathColor() = ContextCompat.getColor(context, R.color.map_path_positive_color)
    override fun defaultPathColor() = ContextCompat.getColor(context, R.color.map_path_negative_color)
    override fun exHighPathColor() = ContextCompat.getColor(context, R.color.map_path_critical_color)

    override fun goodMarkerImage(): BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_map_smiley_happy)
    override fun defaultMarkerImage(): BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_map_smiley_sad)
    override fun exHighMarkerImage(): BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ico_map_smiley_warning)
}
