/*
 * Runs the daily status check each time the tag binder reports a CONNECTED state, with other
 * states filtered out first. start keeps its subscription in a single field, which stop cancels.
 */
package com.zennevel.mydriveapp.bluetooth.microbox.status

import com.zennevel.microboxautostart.bluetooth.TagBinder
import com.zennevel.microboxautostart.bluetooth.connection.TagConnection
import com.zennevel.mydriveapp.bluetooth.Lifecycle
import com.zennevel.mydriveapp.status.StatusCheckerRunner
import rx.Scheduler
import rx.Subscription

class TagConnectionNotificationStatusRunner(private val tagConnectionStatusCheckerRunner: StatusCheckerRunner,
                                            private val tagBinder: TagBinder,
                                            private val subscribeScheduler: Scheduler,
                                            private val observeScheduler: Scheduler
) : Lifecycle {


    private var subscription: Subscription? = null

    override fun start() {
        val subscription = tagBinder.observeConnectionState()
            .filter { it == TagConnection.CONNECTED }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)

        this.subscription = subscription.subscribe(::onNext)
    }

    override fun stop() {
        subscription?.unsubscribe()
    }


    /**
     * Every event reaching here is CONNECTED because of the filter in start, so the value is not
     * inspected.
     */
    private fun onNext(tagConnection: TagConnection) {
        tagConnectionStatusCheckerRunner.runDailyCheck()
    }
}
