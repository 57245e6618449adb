/*
 * Supplies the trip-message texts and marker icons that MapMessageResources asks for. Strings come
 * from the held Context and icons from drawable resources. Nothing is cached, so each call reads
 * the resource again, and text follows the Context's current locale.
 */
package com.zennevel.mydriveapp.tripmap

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.mydrive.axa.drivesave.R

class FadedTripMessageResources(private val context: Context) : MapMessageResources() {
    /**
     * Wording lives in the string resources, so changing or translating a message means editing
     * those resources, not this method.
     */
    override fun speed130kphMessage(): String {
        return resourceString(R.string.trip_message_speed130kph)
    }

    override fun accelerationMessage(): String {
        return resourceString(R.string.trip_message_acceleration)
    }

    override fun brakingMessage(): String {
        return resourceString(R.string.trip_message_braking)
    }

    override fun longMessage(): String {
        return resourceString(R.string.trip_message_long)
    }

    override fun goodMessage(): String {
        return resourceString(R.string.trip_message_good)
    }

    override fun congestedMessage(): String {
        return resourceString(R.string.trip_message_congested)
    }

    override fun unknownMessage(): String {
        return resourceString(R.string.trip_message_unknown)
    }

    /**
     * BitmapDescriptorFactory needs the Maps SDK initialized before any icon method runs, and each
     * call builds a new descriptor.
     */
    override fun speed130kphIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.kmph_icon)
    }

    override fun accelerationIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.triangle_icon)
    }

    /**
     * Braking shares circle_icon with unknownIcon, so the two events look the same on the map and
     * only their text tells them apart.
     */
    override fun brakingIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.circle_icon)
    }

    override fun unknownIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.circle_icon)
    }

    /**
     * Helper function to get the resource string
     *
     * @param id The id to get
     *
     * @return The desired string
     */
    private fun resourceString(id: Int) = context.getString(id)
}
