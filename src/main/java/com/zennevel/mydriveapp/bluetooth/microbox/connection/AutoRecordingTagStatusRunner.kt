/*
 * Watches the connected-tag stream and acts on each state. A connected tag's id is added to the
 * tag registry. A disconnect stops the current trip if the SDK is ready. start subscribes on one
 * scheduler and delivers on another, keeping the subscription in a shared CompositeSubscription.
 * stop ends any trip as unsubscribed and clears that container, so start can later add a new
 * subscription.
 */
package com.zennevel.mydriveapp.bluetooth.microbox.connection

import com.zennevel.microboxautostart.bluetooth.connection.TagConnection
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade
import com.zennevel.mydriveapp.bluetooth.Lifecycle
import com.zennevel.mydriveapp.bluetooth.TagRegistry
import com.zennevel.mydriveapp.utils.AppLogger
import com.zennevel.telematics.state.reason.StopReason
import rx.Scheduler
import rx.Observer
import rx.subscriptions.CompositeSubscription

class AutoRecordingTagStatusRunner(private val autoRecordingService: ConnectedTagSource,
                                   private val tagStatusStore: TagRegistry,
                                   private val telematicsCoreService: TelematicsSdkFacade,
                                   private val subscribeScheduler: Scheduler,
                                   private val observeScheduler: Scheduler,
                                   private val logger: AppLogger) : Lifecycle {

    private val subscriptions = CompositeSubscription()
    private val tagConnectionObserver = object : Observer<ConnectedTagState> {

        // Completion is logged as an error through a freshly built IllegalStateException; after
        // onCompleted or onError no more events arrive until start subscribes again.
        override fun onCompleted() {
            val exception = IllegalStateException("On Completed tag status.")
            logger.error(exception, exception.message)
        }

        override fun onError(error: Throwable) {
            logger.error(error, "Error observing tag status.")
        }

        override fun onNext(event: ConnectedTagState) {
            // Only CONNECTED and NOT_CONNECTED are acted on, and other states are ignored; a
            // disconnect while the SDK is not ready stops nothing.
            if(event.connectionState == TagConnection.CONNECTED) {
                val tagId = event.profile.tagId
                saveMicroBox(tagId)
            }
            else if(event.connectionState == TagConnection.NOT_CONNECTED && telematicsCoreService.isSdkReady()) {
                telematicsCoreService.stopTrip(StopReason.TAG_DISCONNECTED)
            }
        }
    }

    override fun start() {
        val subscription = autoRecordingService.observeConnectedTag()
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(tagConnectionObserver)

        subscriptions.add(subscription)
    }

    override fun stop() {
        if(telematicsCoreService.isSdkReady()) {
            telematicsCoreService.stopTrip(StopReason.TAG_UNSUBSCRIBED)
        }
        logger.debug("Unsubscribed from the microBox tag status observer on background")
        // clear unsubscribes but leaves the container usable, so a later start can still add a
        // subscription to it.
        subscriptions.clear()
    }

    private fun saveMicroBox(microBoxId: String) {
        tagStatusStore.addTag(microBoxId)
        logger.debug("MicroBox $microBoxId has been saved.")
    }
}
