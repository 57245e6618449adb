package com.zennevel.mydriveapp.bluetooth.microbox

import com.zennevel.microboxautostart.bluetooth.TagBinder
import com.zennevel.microboxautostart.bluetooth.model.Trip2
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade
import com.zennevel.mydriveapp.bluetooth.Lifecycle
import com.zennevel.mydriveapp.utils.AppLogger
import rx.Observer
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * Forwards trips that the tag reports as not recorded to the telematics core service while
 * started.
 */
class NotRecordedTripsTagStatusRunner(
    val tagBinder: TagBinder,
    val telematicsCoreService: TelematicsSdkFacade,
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler,
    val logger: AppLogger
) : Lifecycle {

    /**
     * Composite subscription for subscriptions observables.
     */
    val subscriptions = CompositeSubscription()


    /**
     * Observer that forwards the tag unrecorded trips to the telematics core service.
     */
    private val tagUnrecordedTripsObserver = object : Observer<Trip2> {
        // After an error the stream ends, so no more trips arrive until start is called again.
        override fun onError(e: Throwable) {
            logger.error(e, "Error observing tag unrecorded trips data collection.")
        }

        override fun onNext(tagTrackList: Trip2) {
            logger.debug("tag unrecorded trips received");
            // Each trip is applied as it arrives, on the observe scheduler.
            telematicsCoreService.saveNotRecordedTrip(tagTrackList)
        }

        override fun onCompleted() {
            // Nothing to do
        }
    }

    /* Public methods */

    /**
     * Subscribe to the tag binder and observe the unrecorded trips stored on the microBox tag.
     */
    override fun start() {

        // Tag reads run on the subscribe scheduler. Results are delivered on the observe
        // scheduler.
        val subscription = tagBinder.observeTrip()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(tagUnrecordedTripsObserver)

        // Kept so that stop can cancel it.
        subscriptions.add(subscription)
    }

    /**
     * Unsubscribe from all the microbox related subscriptions.
     */
    override fun stop() {
       logger.debug("Unsubscribed from the microBox tag track list observable on background")
       // clear cancels everything but keeps the composite usable, so start can run again after
       // stop.
       subscriptions.clear()
    }
}
