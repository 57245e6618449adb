/*
 * Resolves each trip message to localized text via the held Context, and each event icon to a
 * drawable-backed BitmapDescriptor, for whatever reads MapMessageResources. No state is kept
 * beyond the Context, so every method returns a freshly resolved value and can be called in any
 * order.
 */
package com.zennevel.mydriveapp.tripmap

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.mydrive.axa.drivesave.R

class TripMessageResources(private val context: Context) : MapMessageResources() {

    /**
     * Returns the resource string for the specified id
     *
     * @param id The id of the required string
     *
     * @return The desired resource string
     */
    private fun resourceString(id: Int) = context.getString(id)

    /**
     * Each message method only forwards a fixed string id to resourceString; the text shown
     * depends on the Context's configuration at call time.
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
     * These icon methods need the Maps SDK initialized first, because BitmapDescriptorFactory
     * cannot build descriptors before that.
     */
    override fun speed130kphIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.kmph_icon)
    }

    override fun accelerationIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.triangle_icon)
    }

    override fun brakingIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.circle_icon)
    }

    /**
     * Unknown events fall back to circle_icon, the same drawable brakingIcon uses.
     */
    override fun unknownIcon(): BitmapDescriptor {
        return BitmapDescriptorFactory.fromResource(R.drawable.circle_icon)
    }
}
