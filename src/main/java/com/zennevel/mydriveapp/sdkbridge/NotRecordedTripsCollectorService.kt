/*
 * Turns each track of a tag track list into a NotRecordedTrip with the same start and end times
 * and saves them for the active subscription. The upload starts only after that save completes.
 * The upload runs on subscribeScheduler and is observed on observeScheduler, while the save is
 * subscribed without explicit schedulers. Failures in either step are only logged.
 */
package com.zennevel.mydriveapp.sdkbridge

import com.zennevel.drivekit.trip.NotRecordedTrip
import com.zennevel.microboxautostart.bluetooth.tracklist.TagTrackList
import timber.log.Timber
import rx.Scheduler

class NotRecordedTripsCollectorService(
    private val telematicsCoreNotRecordedTripsService: TelematicsCoreNotRecordedTripsService,
    private val telematicsCoreUserDetails: TelematicsCoreUserDetails,
    private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : NotRecordedTripsCollector {

    override fun collectAndSaveNotRecordedTrips(tagTrackPackage: TagTrackList) {
        tagTrackPackage
            .tracks
            .map { NotRecordedTrip(it.startTime, it.endTime) }
            .let { notRecordedTrips ->
                val savableNotRecordedTrips = notRecordedTrips
                // An empty track list still leads to a save, and then an upload, of an empty list.
                val sdkId = telematicsCoreUserDetails.activeSubscriptionId

                telematicsCoreNotRecordedTripsService
                    .saveNotRecordedTrips(savableNotRecordedTrips, sdkId)
                    .subscribe(
                        ::onNotRecordedTripsSaved,
                        { throwable -> Timber.e(throwable, "Error saving not recorded trips : $notRecordedTrips") }
                    )
            }
    }

    /**
     * Uploads the not recorded trips once they have been saved.
     */
    private fun onNotRecordedTripsSaved() {
        // The id is read again here rather than passed from the save, so the upload uses whatever
        // subscription is active at this moment.
        val sdkId = telematicsCoreUserDetails.activeSubscriptionId

        telematicsCoreNotRecordedTripsService
                .uploadNotRecordedTrips(sdkId)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                        { Timber.d("Not recorded trips uploaded with success.") },
                        { throwable -> Timber.e(throwable, "Error uploading not recorded trips.") }
                )
    }
}
