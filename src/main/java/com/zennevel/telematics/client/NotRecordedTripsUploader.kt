/*
 * Contract for uploading a user's stored not-recorded trips; the call returns nothing to the
 * caller.
 */
package com.zennevel.telematics.client

import com.zennevel.drivekit.user.User

interface NotRecordedTripsUploader {
    fun uploadNotRecordedTrips(user: User)
}
