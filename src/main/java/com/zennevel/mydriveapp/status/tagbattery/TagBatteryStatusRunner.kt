package com.zennevel.mydriveapp.status.tagbattery

import com.zennevel.mydriveapp.bluetooth.TagStatusRunner
import com.zennevel.mydriveapp.utils.Logger
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * Runs the battery-level subscription between start() and stop(). start() may be called again
 * after stop().
 */
class TagBatteryStatusRunner(
  private val tagBatteryLevelService: TagBatteryLevelService,
  private val subscribeScheduler: Scheduler,
  private val observeScheduler: Scheduler,
  private val logger: Logger
) : TagStatusRunner {

  private val subscriptions = CompositeSubscription()

  override fun start() {
    // An error ends this stream after logging, so battery levels stop arriving until start() is
    // called again.
    val subscription = tagBatteryLevelService.observeTagBatteryLevel()
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe({ tagBatteryLevel: TagBatteryLevelService.TagBatteryLevel ->
          tagBatteryLevelService.handleTagBatteryLevel(
              tagBatteryLevel)
        }, { error -> logger.error(error, "Error getting tag battery") })

    subscriptions.add(subscription)
  }

  override fun stop() {
    // clear() unsubscribes but keeps the composite usable; unsubscribe() would make later adds
    // unsubscribe at once.
    subscriptions.clear()
  }
}
