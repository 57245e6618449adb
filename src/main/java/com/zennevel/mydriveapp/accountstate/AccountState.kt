package com.zennevel.mydriveapp.accountstate

import android.view.View
import com.zennevel.mydriveapp.utils.AppLogger
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

/**
 * Shows the account-suspended banner of a screen while the SDK's active account is suspended:
 * checked when the screen starts and each time the monitor says so, between start and stop.
 */
class AccountState(
        private val store: AccountStateStore,
        private val source: AccountStateService,
        private val monitor: AccountStateMonitor,
        private val subscribeScheduler: Scheduler,
        private val observeScheduler: Scheduler,
        private val logger: AppLogger
) {

    private var displayer: AccountSuspendedDisplayer? = null

    private val subscriptions = CompositeSubscription()

    /**
     * For a screen that builds its banner itself; its state changes come from the SDK's channel.
     */
    constructor(
            store: AccountStateStore,
            source: AccountStateService,
            displayer: AccountSuspendedDisplayer,
            subscribeScheduler: Scheduler,
            observeScheduler: Scheduler,
            logger: AppLogger
    ) : this(store, source, AccountStateMonitor(AccountStateChannel(displayer.context)),
            subscribeScheduler, observeScheduler, logger) {
        this.displayer = displayer
    }

    /**
     * Builds the banner in the given screen view, for an instance that was injected without one.
     */
    fun bind(view: View) {
        displayer = AccountSuspendedDisplayer(view, AccountStateTranslations(view.context))
    }

    /**
     * A check that fails is logged and keeps the last known state, so the next one still runs.
     */
    fun start() {
        displayer?.display(store.accountSuspendedEnabled())
        subscriptions.add(monitor.checks()
                .flatMapSingle { source.isActiveAccountSuspended().subscribeOn(subscribeScheduler)
                        .doOnError { logger.error(it, "Error checking the account state.") }
                        .onErrorReturn { store.accountSuspendedEnabled() } }
                .observeOn(observeScheduler)
                .subscribe(ObjectCallbackAdapter { onAccountState(it as Boolean) },
                        { logger.error(it, "Error checking the account state.") }))
    }

    fun stop() {
        subscriptions.clear()
    }

    private fun onAccountState(suspended: Boolean) {
        store.setAccountSuspended(suspended)
        displayer?.display(suspended)
    }
}
