package com.zennevel.telematics.services;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.zennevel.drivekit.UtcDateFormatter;
import com.zennevel.drivekit.trip.TripEvent;
import com.zennevel.drivekit.trip.TripTrigger;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.TripConditions;
import com.zennevel.telematics.data.TripRepository;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.recording.model.RecordingReason;
import com.zennevel.telematics.state.reason.StopReason;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The recording state machine. Every SDK event goes through send(): 20001 starts a trip, 20002
 * ends it, 20003 ends it and stops the data receiver, 3001 adds a fix, 3002 (a detected
 * activity) and 3003 (a geofence exit) start or stop a trip automatically; while autostart is
 * snoozed (DriveSdk.scheduleReminder) they start none. States: 10001 idle,
 * 10002 waiting for a fix, 10004 moving, 10005 stationary. Each handled event is published to
 * the app with the trip state it led to.
 */
public class NotificationSender {
    private static final float MOVING_SPEED = 1f;

    private final Context context;
    private final TripRepository tripStore;
    private final UserStore userStore;
    private final SettingsStore settings;
    private final BehaviorSubject<Integer> counts = BehaviorSubject.create();
    private final PublishSubject<TripEvent> events = PublishSubject.create();
    private final rx.subjects.BehaviorSubject<Integer> states;

    public NotificationSender(Context context, TripRepository tripStore, UserStore userStore, SettingsStore settings) {
        this.context = context;
        this.tripStore = tripStore;
        this.userStore = userStore;
        this.settings = settings;
        this.states = rx.subjects.BehaviorSubject.create(settings.getCurrentStateMachine());
    }

    public synchronized void send(SdkEvent event) {
        String userId = userStore.getSubscriptionId();
        int state = settings.getCurrentStateMachine();
        TripTrigger tripState = TripTrigger.NONE;
        switch (event.getEventType()) {
            case 20001:
                if (state == 10001 && userId != null) {
                    TripUpdater.endTrip(userId, tripStore, settings, reasonOf(event, StopReason.MANUAL), conditions(event));
                    settings.setStartMovingTime(UtcDateFormatter.now());
                    setState(10002);
                    DataReceiverService.startWithRequest(context, 2001);
                }
                break;
            case 20002:
            case 20003:
                if (state != 10001) {
                    tripState = stop(userId, reasonOf(event, StopReason.MANUAL), event);
                } else if (event.getEventType() == 20003) {
                    DataReceiverService.requestStop(context);
                }
                break;
            case 3001:
                if (state != 10001 && userId != null) {
                    TripUpdater.addLocationToTrip(userId, event, tripStore, settings);
                    onFix(state, event.getLocation());
                }
                break;
            case 3002:
                tripState = onActivity(userId, state, event);
                break;
            case 3003:
                if (state == 10001 && !DriveSdk.isRecentlyScheduled()) {
                    send(startEvent());
                }
                break;
            default:
                return;
        }
        SdkEvent published = event.copy();
        published.setTripState(tripState);
        ProfileSubjectsFacade.setSdkEvent(published);
    }

    private TripTrigger stop(String userId, RecordingReason reason, SdkEvent event) {
        TripTrigger result = TripUpdater.validateTrip(userId, TripTrigger.NONE, tripStore, settings, reason, conditions(event));
        setState(10001);
        if (userId != null) {
            counts.onNext(tripStore.countTrips(userId));
        }
        events.onNext(new TripEvent(result));
        DataReceiverService.requestStop(context);
        return result;
    }

    /** The data receiver was started again: a trip in progress gets its GPS updates back. */
    public void onServiceStarted() {
        if (settings.getCurrentStateMachine() != 10001) {
            DataReceiverService.startWithRequest(context, 2001);
        }
    }

    private void onFix(int state, Location location) {
        boolean moving = location != null && location.getSpeed() >= MOVING_SPEED;
        if (state == 10002 || (state == 10005 && moving)) {
            setState(10004);
        } else if (state == 10004 && !moving) {
            settings.setStationaryTime(UtcDateFormatter.now());
            setState(10005);
        }
    }

    /**
     * In vehicle with at least the auto-start confidence starts a trip; on foot with at least the
     * auto-stop confidence ends one.
     */
    private TripTrigger onActivity(String userId, int state, SdkEvent event) {
        ActivityRecognitionResult result = event.getActivityResult();
        if (result == null) {
            return TripTrigger.NONE;
        }
        int inVehicle = result.getActivityConfidence(DetectedActivity.IN_VEHICLE);
        int onFoot = result.getActivityConfidence(DetectedActivity.ON_FOOT);
        if (state == 10001 && inVehicle >= settings.getAutoStartConfidence() && !DriveSdk.isRecentlyScheduled()) {
            send(startEvent());
        } else if (state != 10001 && onFoot >= settings.getAutoStopConfidenceFoot()) {
            return stop(userId, StopReason.AUTOMATIC, event);
        }
        return TripTrigger.NONE;
    }

    private static SdkEvent startEvent() {
        SdkEvent start = new SdkEvent();
        start.setEventType(20001);
        start.setReason(StopReason.AUTOMATIC);
        return start;
    }

    private static RecordingReason reasonOf(SdkEvent event, RecordingReason fallback) {
        return event.getReason() != null ? event.getReason() : fallback;
    }

    private static TripConditions conditions(SdkEvent event) {
        return new TripConditions(null, null, false, event.getBatteryLevel(), null);
    }

    private void setState(int state) {
        settings.setCurrentStateMachine(state);
        states.onNext(state);
    }

    /** The recording states, the current one first; the geofence trigger watches them. */
    public rx.Observable<Integer> states() {
        return states;
    }

    public io.reactivex.Observable<Integer> tripCounts() {
        return counts;
    }

    public io.reactivex.Observable<TripEvent> tripEvents() {
        return events;
    }
}
