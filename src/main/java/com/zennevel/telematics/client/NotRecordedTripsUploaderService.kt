/*
 * Reads a user's stored not-recorded trips, posts them to the server, and deletes exactly the sent
 * trips once the server reports success. Subscription happens on the subscribe scheduler and later
 * steps run on the observe scheduler. Each outcome ends in a log line.
 */
package com.zennevel.telematics.client

import com.zennevel.drivekit.trip.NotRecordedTrip
import com.zennevel.drivekit.user.User
import com.zennevel.telematics.data.NotRecordedTripData
import rx.Completable
import rx.Scheduler
import rx.Single
import timber.log.Timber

internal class NotRecordedTripsUploaderService(private val notRecordedTripData: NotRecordedTripData,
                                               private val subscribeScheduler: Scheduler,
                                               private val observeScheduler: Scheduler) : NotRecordedTripsUploader {

    /**
     * Built on first use, so ApiClient is not touched until an upload runs.
     */
    private val notRecordedTripService: NotRecordedTripService by lazy {
        ApiClient.getConfigService()
    }

    override fun uploadNotRecordedTrips(user: User) {
        // Nothing is returned or kept, so callers cannot wait on or cancel the upload.
        notRecordedTripData.getNotRecordedTrips(user.subscriptionId)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .filter { notRecordedTrips -> notRecordedTrips.isNotEmpty() }
                .toSingle() // With no trips left after the filter, this fails and the error callback runs
                .flatMap { notRecordedTrips -> onUploadNotRecordedTrips(user, notRecordedTrips) }
                .flatMapCompletable { response -> onDeleteNotRecordedTrips(user, response) }
                .subscribe(::onTripUploadSuccess, ::onTripUploadError)
    }

    /**
     * A reply with success false becomes an error, so the local trips are kept and the error
     * callback logs it.
     */
    private fun onDeleteNotRecordedTrips(user: User, response: Pair<UnrecordedTripsResponse, List<NotRecordedTrip>>): Completable =
            if (response.first.success) notRecordedTripData.deleteNotRecordedTrips(user.subscriptionId, response.second)
            else Completable.error(Exception("Error while deleting NotRecordedTrips"))

    /**
     * Zipping the sent list with the reply carries that list to the delete step, so exactly those
     * trips are removed.
     */
    private fun onUploadNotRecordedTrips(user: User, notRecordedTrips: List<NotRecordedTrip>):
            Single<Pair<UnrecordedTripsResponse, List<NotRecordedTrip>>> =
            notRecordedTripService.unrecordedTrips(user.authorizationToken, UnrecordedTrips(notRecordedTrips))
                    .zipWith(Single.just(notRecordedTrips)) { result: UnrecordedTripsResponse, tripsToDelete: List<NotRecordedTrip> ->
                        Pair(result, tripsToDelete)
                    }

    private fun onTripUploadSuccess() {
        Timber.d("NotRecordedTrips uploaded with success")
    }

    /**
     * Errors are only logged, and any trips not deleted stay stored for a later upload call.
     */
    private fun onTripUploadError(throwable: Throwable) {
        Timber.w(throwable, "Error while uploading NotRecordedTrips")
        throwable.printStackTrace()
    }
}
