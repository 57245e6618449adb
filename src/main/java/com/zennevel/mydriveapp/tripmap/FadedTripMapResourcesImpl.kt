package com.zennevel.mydriveapp.tripmap

import android.content.Context
import android.support.v4.content.ContextCompat
import com.mydrive.axa.drivesave.R

/**
 * Map resources of a trip outside the profile: its path is drawn in the faded colour.
 */
class FadedTripMapResourcesImpl(context: Context) : TripMapResourcesImpl(context) {
    override val pathColor: Int
        get() = ContextCompat.getColor(context, R.color.map_path_faded_color)
}
