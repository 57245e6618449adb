package com.zennevel.telematics.services;

import android.content.Context;

import com.zennevel.drivekit.trip.TripEvent;
import com.zennevel.drivekit.trip.TripTrigger;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.TripRepository;
import com.zennevel.telematics.data.UserStore;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Takes the SDK's events to the trip recording: 20001 starts a trip (state 10002), each fix (3001)
 * of a running trip is stored with it, 20002 ends it (state 10001) and 20003 stops data collection.
 * Ended trips and the trip count are published.
 */
public class NotificationSender {
    static final int IDLE = 10001;
    static final int RECORDING = 10002;

    private final Context context;
    private final TripRepository trips;
    private final UserStore users;
    private final SettingsStore settings;
    private final PublishSubject<TripEvent> tripEvents = PublishSubject.create();
    private final BehaviorSubject<Integer> tripCounts = BehaviorSubject.create();

    public NotificationSender(Context context, TripRepository trips, UserStore users, SettingsStore settings) {
        this.context = context.getApplicationContext();
        this.trips = trips;
        this.users = users;
        this.settings = settings;
    }

    public synchronized void send(SdkEvent event) {
        String userId = users.getSubscriptionId();
        int state = settings.getCurrentStateMachine();
        switch (event.getEventType()) {
            case 20001:
                if (userId != null && state == IDLE) {
                    TripUpdater.endTrip(userId, trips, settings, event.getReason(), null);
                    settings.setCurrentStateMachine(RECORDING);
                    DataReceiverService.startWithRequest(context, 2001);
                }
                break;
            case 3001:
                if (userId != null && state != IDLE) {
                    TripUpdater.addLocationToTrip(userId, event, trips, settings);
                }
                break;
            case 20002:
                if (state != IDLE) {
                    TripTrigger end = TripUpdater.validateTrip(userId, TripTrigger.NONE, trips, settings, event.getReason(), null);
                    settings.setCurrentStateMachine(IDLE);
                    DataReceiverService.requestStop(context);
                    tripEvents.onNext(new TripEvent(end));
                    if (userId != null) {
                        tripCounts.onNext(trips.countTrips(userId));
                    }
                }
                break;
            case 20003:
                DataReceiverService.requestStop(context);
                break;
            default:
                break;
        }
    }

    /** A running trip takes its fixes again when the data service starts anew. */
    public void onServiceStarted() {
        if (settings.getCurrentStateMachine() != IDLE) {
            DataReceiverService.startWithRequest(context, 2001);
        }
    }

    public Observable<Integer> tripCounts() {
        return tripCounts;
    }

    public Observable<TripEvent> tripEvents() {
        return tripEvents;
    }
}
