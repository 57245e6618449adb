/*
 * Wraps Trip.isEligibleForReporting in an instance method, and isTEE returns that check's result
 * unchanged.
 */
package com.zennevel.mydriveapp.trips

import com.zennevel.drivekit.trip.Trip

class TripInfoProvider {

    fun isTEE(trip: Trip) = trip.isEligibleForReporting()
}
