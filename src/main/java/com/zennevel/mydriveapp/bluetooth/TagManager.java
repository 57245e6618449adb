package com.zennevel.mydriveapp.bluetooth;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.connection.state.ConnectionState;
import com.zennevel.mydriveapp.bluetooth.microbox.profile.ProfileLookup;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.status.DailyCheckStore;
import com.zennevel.mydriveapp.status.phonebattery.BatteryLevelReader;
import com.zennevel.mydriveapp.utils.AppLogger;

import rx.Observable;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

/**
 * When a tag connects, the profile it belongs to becomes the active one (switched as from the
 * background), once the SDK is ready and unless the phone's battery is below the minimum the
 * status checks use.
 */
public class TagManager implements Lifecycle {

    private final ConnectionApi connection;
    private final ProfileLookup profiles;
    private final TelematicsSdkFacade sdk;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    private final BatteryLevelReader phoneBattery;
    private final DailyCheckStore checkStore;
    private final AppLogger logger;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public TagManager(ConnectionApi connection, ProfileLookup profiles, TelematicsSdkFacade sdk, Scheduler subscribeScheduler,
                      Scheduler observeScheduler, BatteryLevelReader phoneBattery, DailyCheckStore checkStore, AppLogger logger) {
        this.connection = connection;
        this.profiles = profiles;
        this.sdk = sdk;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.phoneBattery = phoneBattery;
        this.checkStore = checkStore;
        this.logger = logger;
    }

    @Override
    public void start() {
        subscriptions.add(connection.observeConnectionState()
                .filter(state -> state == ConnectionState.CONNECTED && sdk.isSdkReady())
                .filter(state -> phoneBattery.getBatteryLevel() >= checkStore.getMinBatteryLevel())
                .flatMap(state -> profiles.findProfile(connection.getDeviceName())
                        .zipWith(profiles.getActiveProfile(), (tagProfile, active) -> tagProfile.equals(active) ? null : tagProfile))
                .filter(profile -> profile != null)
                .flatMap(profile -> profiles.saveProfile(profile).andThen(Observable.just(profile)))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(profile -> logger.debug("Switched to the profile of tag " + profile.getTagId()),
                        error -> logger.error(error, "Error switching to the tag's profile")));
    }

    @Override
    public void stop() {
        subscriptions.clear();
    }
}
