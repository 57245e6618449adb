package com.zennevel.mydriveapp.bluetooth.microbox.connection

import com.zennevel.microboxautostart.bluetooth.connection.TagConnection
import com.zennevel.mydriveapp.api.TelematicsCoreService
import com.zennevel.mydriveapp.bluetooth.TagStatusRunner
import com.zennevel.mydriveapp.bluetooth.TagStatusStore
import com.zennevel.mydriveapp.utils.Logger
import com.zennevel.telematics.recording.reason.StopReason
import rx.Scheduler
import rx.f_2
import rx.subscriptions.CompositeSubscription

class AutoRecordingTagStatusRunner(private val autoRecordingService: AutoRecordingService,
                                   private val tagStatusStore: TagStatusStore,
                                   private val telematicsCoreService: TelematicsCoreService,
                                   private val subscribeScheduler: Scheduler,
                                   private val observeScheduler: Scheduler,
                                   private val logger: Logger) : TagStatusRunner {

    private val subscriptions = CompositeSubscription()
    private val tagConnectionObserver = object : f_2<ConnectedTagState> {

        override fun a() {
            // The exception is built only to give the logger a stack trace; nothing is thrown.
            val exception = IllegalStateException("On Completed tag status.")
            logger.error(exception, exception.message)
        }

        override fun a(error: Throwable) {
            logger.error(error, "Error observing tag status.")
        }

        override fun a(event: ConnectedTagState) {
            // Only CONNECTED and NOT_CONNECTED trigger any action; other states are ignored.
            if(event.connectionState() == TagConnection.CONNECTED) {
                val tagId = event.profile().tagId()
                saveMicroBox(tagId)
            }
            else if(event.connectionState() == TagConnection.NOT_CONNECTED && telematicsCoreService.isSdkReady()) {
                // Skipped when the SDK is not ready, so a disconnect before setup does nothing.
                telematicsCoreService.removeListener(StopReason.TAG_DISCONNECTED)
            }
        }
    }

    override fun start() {
        val subscription = autoRecordingService.observeConnectedTag()
            .b(subscribeScheduler)
            .a(observeScheduler)
            .a(tagConnectionObserver)

        // Each start adds another subscription, so calling start twice attaches the observer
        // twice.
        subscriptions.a(subscription)
    }

    override fun stop() {
        // TAG_UNSUBSCRIBED marks a deliberate stop, as distinct from TAG_DISCONNECTED on
        // connection loss.
        if(telematicsCoreService.isSdkReady()) {
            telematicsCoreService.removeListener(StopReason.TAG_UNSUBSCRIBED)
        }
        logger.debug("Unsubscribed from the microBox tag status observer on background")
        subscriptions.c()
    }

    private fun saveMicroBox(microBoxId: String) {
        tagStatusStore.addTag(microBoxId)
        logger.debug("MicroBox $microBoxId has been saved.")
    }
}
