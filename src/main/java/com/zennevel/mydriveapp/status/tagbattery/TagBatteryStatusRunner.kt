/*
 * Subscribes to the tag battery level stream when started, hands each level back to the same
 * service on the observe scheduler, logs stream errors, and drops the subscription when stopped.
 */
package com.zennevel.mydriveapp.status.tagbattery

import com.zennevel.battery.TagBatteryLevel
import com.zennevel.mydriveapp.bluetooth.Lifecycle
import com.zennevel.mydriveapp.utils.AppLogger
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class TagBatteryStatusRunner(
  private val tagBatteryLevelService: TagBatteryLevelService,
  private val subscribeScheduler: Scheduler,
  private val observeScheduler: Scheduler,
  private val logger: AppLogger
) : Lifecycle {

  private val subscriptions = CompositeSubscription()

  override fun start() {
    val subscription = tagBatteryLevelService.observeTagBatteryLevel()
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe({ tagBatteryLevel: TagBatteryLevel ->
          tagBatteryLevelService.handleTagBatteryLevel(
              tagBatteryLevel)
        }, { error -> logger.error(error, "Error getting tag battery") })

    subscriptions.add(subscription)
  }

  override fun stop() {
    // clear() unsubscribes everything but leaves the composite usable, so start can run again
    // after stop.
    subscriptions.clear()
  }
}
