package com.zennevel.mydriveapp.tripmap

import com.zennevel.drivekit.trip.Trip
import com.zennevel.maprenderer.MapRendererData

/**
 * A trip mapper
 */
interface TripMapper {
    /**
     * Maps a given Trip to MapRender data
     *
     * @param trip The trip to map
     * @param outOfProfile True if the trip is out of profile
     */
    fun mapTrip(trip: Trip, outOfProfile: Boolean): MapRendererData
}
