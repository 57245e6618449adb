package com.zennevel.mydriveapp.bluetooth.microbox.monitor;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.bluetooth.Lifecycle;
import com.zennevel.mydriveapp.userprofile.UserProvider;

import java.util.HashMap;
import java.util.Map;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

/**
 * While started, each trip the tag reports stamps the tag of every user who has it: the user's
 * tag record is saved again with the time the trip came.
 */
public class TagUnrecordedTripsObserver implements Lifecycle {

    private final ConnectionApi connection;
    private final UserProvider users;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public TagUnrecordedTripsObserver(ConnectionApi connection, UserProvider users,
                                      Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.connection = connection;
        this.users = users;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public void start() {
        subscriptions.add(connection.observeTrip()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(trip -> stampTag(connection.getDeviceName()), error -> { }));
    }

    private void stampTag(String tagId) {
        Map<String, String> stamped = new HashMap<>();
        for (User user : users.allUsers()) {
            if (user.getBluetoothTags() == null) continue;
            for (BluetoothTag tag : user.getBluetoothTags()) {
                if (tagId != null && tagId.equals(tag.getTagId())) {
                    stamped.put(user.getSubscriptionId(), tag.getName());
                }
            }
        }
        for (Map.Entry<String, String> user : stamped.entrySet()) {
            users.addOrUpdateBluetoothTag(user.getKey(), new BluetoothTag(tagId, user.getValue()));
        }
    }

    @Override
    public void stop() {
        subscriptions.clear();
    }
}
