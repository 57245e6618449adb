/*
 * Keeps two backend streams open from ProfileSubjectsFacade: dynamic configuration strings and
 * subscription message lists. Subscribing happens inside the constructor, so creating the object
 * starts the work and stop() ends it. Upstream work is scheduled on the io scheduler, and results
 * are delivered on the Android main thread. Config strings are handed to ConfigLoader to apply.
 * Message lists are written to the milestone store and then passed on to the status notifier. Both
 * subscriptions live in one CompositeSubscription.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zennevel.mydriveapp.milestones.MilestoneNotificationStore;
import com.zennevel.mydriveapp.milestones.MilestonePreferences;
import com.zennevel.mydriveapp.milestones.Milestones;
import com.zennevel.mydriveapp.notification.NotificationPoster;
import com.zennevel.mydriveapp.notification.StatusNotifier;
import com.zennevel.mydriveapp.status.NetworkAvailabilityCheck;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.ConfigLoader;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.LocalFileContentProvider;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ConfigSubscriber {

    private final Context context;

    /**
     * Holds both stream subscriptions so stop() can cancel them together.
     */
    private CompositeSubscription subscriptions;
    private MilestoneNotificationStore milestoneStore;
    private StatusNotifier notifier;
    private AppLogger logger;

    public ConfigSubscriber(Context context) {
        this.context = context;
        logger = new DefaultAppLogger();
        // The store and notifier are built before subscribing because the message callback uses
        // both.
        milestoneStore = MilestoneNotificationStore.create(this.context);
        notifier = createNotifier(this.context);
        subscriptions = new CompositeSubscription();
        subscribeToConfigs();
        subscribeToSubscriptionMessages();
        logger.debug("subscribed to the dynamic configs and subscription messages on background");
    }

    public void stop() {
        // clear() unsubscribes every held subscription and leaves the composite usable, but
        // nothing in this class subscribes again, so listening again needs a new instance.
        subscriptions.clear();
        logger.debug("unsubscribed from the dynamic configs on background");
    }

    /**
     * Builds a notifier from a network check, milestone preferences backed by the default
     * SharedPreferences, a poster with milestone translations, and milestone settings.
     */
    private static StatusNotifier createNotifier(Context context) {
        final NetworkAvailabilityCheck networkAvailabilityCheck = new NetworkAvailabilityCheck();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final MilestonePreferences milestonePreferences = new MilestonePreferences(preferences);
        final NotificationPoster notificationPoster = new NotificationPoster(context, new Milestones.MilestoneTranslations(context));
        return new StatusNotifier(networkAvailabilityCheck,
                milestonePreferences, notificationPoster, new Milestones.MilestoneSettings(context));
    }


    private void subscribeToConfigs() {
        // In RxJava an error terminates the stream, so a failure is logged once and no further
        // configs arrive for this instance.
        subscriptions.add(ProfileSubjectsFacade.getConfigs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onConfigsReceived, t -> logger.error(t, "Could not get configs from backend")));
    }

    private void onConfigsReceived(String configs) {
        logger.debug("ConfigService received configs. Calling ConfigManager#saveDefaults");
        logger.debug(configs);
        // Each emitted config string is applied in full as it arrives on the main thread.
        ConfigLoader.applyBackendConfig(context, new LocalFileContentProvider(), configs);
    }

    private void subscribeToSubscriptionMessages() {
        // Same scheduling and error handling as the config stream: one logged failure ends message
        // delivery for this instance.
        subscriptions.add(ProfileSubjectsFacade.getSubscriptionMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::onSubscriptionMessagesReceived, t -> logger.error(t, "Could not get subscription messages from backend")));
    }

    private void onSubscriptionMessagesReceived(SubscriptionMessageList subscriptionMessageList) {
        milestoneStore.storeMessage(subscriptionMessageList);
        // Called once per received list, after storing it; whether anything is posted is left to
        // notifyIfNeeded.
        notifier.notifyIfNeeded();
    }
}
