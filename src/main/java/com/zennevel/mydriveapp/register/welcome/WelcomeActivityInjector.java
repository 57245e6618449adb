/*
 * Assigns collaborators straight into WelcomeActivity's presenter and analyticsReceiver fields.
 * Each static method sets one field and does nothing else, so callers decide when injection
 * happens.
 */
package com.zennevel.mydriveapp.register.welcome;

import com.zennevel.mydriveapp.analytics.AnalyticsManager;

public final class WelcomeActivityInjector {
    public static void injectPresenter(WelcomeActivity welcomeActivity, WelcomePresenter presenter) {
        welcomeActivity.presenter = presenter;
    }

    public static void injectAnalyticsReceiver(WelcomeActivity welcomeActivity, AnalyticsManager analyticsReceiver) {
        welcomeActivity.analyticsReceiver = analyticsReceiver;
    }
}
