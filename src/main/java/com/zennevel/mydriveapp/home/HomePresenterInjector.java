/*
 * Sets HomePresenter's subscriptions field after construction; the instance is cast, so passing
 * anything else throws ClassCastException.
 */
package com.zennevel.mydriveapp.home;

import rx.subscriptions.CompositeSubscription;

public final class HomePresenterInjector {
    public static void injectSubscriptionBus(
            Object instance, CompositeSubscription subscriptionBus) {
        ((HomePresenter) instance).subscriptions = subscriptionBus;
    }
}
