/*
 * Runs as an Android service that turns location fixes, activity-recognition results and geofence
 * exits into SdkEvent reports and passes each one to DriveSdk.submitEvent. Callers start it
 * through the static helpers, which put an integer request code in the Intent. onStartCommand
 * reads that code and starts or stops the location and activity streams, or shuts the service down
 * when there is no active user. One SdkEvent is reused for every report: each handler sets its
 * event type and data, then sendDataReport stamps battery, clock and GPS state and submits it. A
 * static instance reference is set in onCreate and cleared in shutdown, and the static helpers use
 * it to tell whether the service is running.
 */
package com.zennevel.telematics.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.LocationServices;
import com.zennevel.drivekit.UtcDateFormatter;
import com.zennevel.permission.PermissionCheckerService;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.atr.geofence.GeofenceExitTransitionsProvider;
import com.zennevel.telematics.atr.geofence.GeofenceTrigger;
import com.zennevel.telematics.data.DefaultSettingsStore;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.location.ActivityRecognitionProvider;
import com.zennevel.telematics.location.LocationProvider;
import com.zennevel.telematics.support.DetectionMode;
import com.zennevel.telematics.support.DetectionModeMatcher;
import com.zennevel.telematics.support.DeviceStatus;

import org.jetbrains.annotations.NotNull;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Subscription;

import timber.log.Timber;

public class DataReceiverService extends Service {

    /**
     * Notified when the service is created and again when shutdown runs.
     */
    private final Mode lifecycle = DriveSdk.INSTANCE.getMode();

    private Subscription gpsSubscription;
    /**
     * Static so getLastLocation can answer without a running instance; it is written only when the
     * Google client connects and a last known location arrives.
     */
    private static Location lastLocation;
    /**
     * Non-null from onCreate until shutdown; isRunning, promoteToForeground, requestStop and
     * getDataPayload all depend on it.
     */
    private static DataReceiverService instance = null;
    /**
     * Single event object shared by every report; any field a handler does not set keeps its value
     * from earlier reports.
     */
    private SdkEvent dataPayload;
    private ReactiveLocationProvider locationProvider;
    private DeviceStatus powerInfo;
    private UserStore serviceGate;
    private SettingsStore deviceInfo;
    private Subscription activitySubscription;
    private Subscription geofenceSubscription;
    private PermissionCheckerService permissions = PermissionCheckerService.Companion.get(this);
    /**
     * Matched against the settings for the MICROBOX and ACTIVITY_DETECTION modes. When it matches,
     * activity updates start on each start command, geofences are monitored, and a stop request
     * does not shut the service down.
     */
    private DetectionModeMatcher detectionMode;

    @Override
    public void onCreate() {
        locationProvider = new ReactiveLocationProvider(getApplicationContext());
        deviceInfo = new DefaultSettingsStore();
        powerInfo = DriveSdk.getDeviceStatus();
        serviceGate = DriveSdk.getUserStore();

        // With activity detection enabled, the Google client is requested with both the
        // activity-recognition and location APIs; otherwise it gets the location API alone. Either
        // way, a connected client seeds lastLocation.
        if (deviceInfo.isActivityDetectionEnabled()) {
            locationProvider.getGoogleApiClientObservable(ActivityRecognition.API, LocationServices.API)
                    .doOnError(Throwable::printStackTrace).subscribe(googleClient -> {
                onGoogleClientStatus(googleClient);
            }, Throwable::printStackTrace);
        } else {
            locationProvider.getGoogleApiClientObservable(LocationServices.API)
                    .doOnError(Throwable::printStackTrace).subscribe(googleClient -> {
                onGoogleClientStatus(googleClient);
            }, Throwable::printStackTrace);
        }

        dataPayload = new SdkEvent();
        detectionMode = new DetectionModeMatcher(deviceInfo, DetectionMode.MICROBOX, DetectionMode.ACTIVITY_DETECTION);

        instance = this;
        lifecycle.onServiceCreated();
        // Geofence monitoring is decided once, from the mode at creation time; nothing starts it
        // later, and only onDestroy stops it.
        if (detectionMode.matches()) {
            startGeofenceMonitoring();
        }
    }

    /**
     * Only a connected client leads to a last-known-location request; a disconnected one is just
     * logged, and lastLocation stays as it was.
     */
    private void onGoogleClientStatus(GoogleApiClient googleClient) {
        if (googleClient.isConnected()) {
            Timber.d("GoogleClient connected");
            locationProvider.getLastKnownLocation().subscribe(location -> {
                setLastLocation(location);
            }, Throwable::printStackTrace);
        } else {
            Timber.w("GoogleClient NOT connected");
        }
    }

    private void setLastLocation(Location location) {
        lastLocation = location;
    }

    /**
     * Runs for every start Intent. Activity updates start before the switch whenever the detection
     * mode matches, whatever the request code. START_STICKY lets the system restart the service
     * later.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        Timber.d("Starting the DataReceiverServer");
        if (serviceGate.hasActiveUser()) {
            int request = 0; //Default request action
            // A sticky restart delivers a null Intent, and getIntExtra then throws; the catch logs
            // it, the request stays 0, and the default branch handles it.
            try {
                request = intent.getIntExtra("data_receiver_request", 0);
            } catch (Exception e) {
                Timber.w("Start command failed", e);
            }

            if (detectionMode.matches()) {
                // Code 2006 comes from start(context, true) and marks a debug start.
                // startActivityUpdates publishes event 5014 when it opens a new subscription, and
                // the switch then treats 2006 like 0 through the default branch.
                startActivityUpdates(request == 2006);
            }

            switch (request) {
                case 2001:
                    startGpsUpdates();
                    ProfileSubjectsFacade.publishEvent(5003);
                    break;
                case 2002:
                    startGpsUpdates();
                    ProfileSubjectsFacade.publishEvent(5006);
                    break;
                // A stop request always ends GPS updates, but the service shuts down only when the
                // detection mode does not match; otherwise it stays up for activity and geofence
                // events.
                case 2003:
                    stopGpsUpdates();
                    if (!detectionMode.matches()) {
                        stopActivityUpdates();
                        stopForeground(true);
                        shutdown();
                    }
                    break;
                default:
                    handleDefaultRequest();
                    break;
            }
        } else {
            // Without an active user, every request, including a plain start, stops the service.
            shutdown();
        }

        return START_STICKY;
    }

    /**
     * instance is cleared right after stopSelf, so isRunning turns false at once, before the
     * system gets to onDestroy.
     */
    private void shutdown() {
        stopSelf();
        instance = null;
        lifecycle.onServiceStopped();
    }

    private void handleDefaultRequest() {
        DriveSdk.onServiceStartRequested();
    }

    /**
     * Stamps battery level, UTC system time, elapsedRealtime and GPS state on the shared event,
     * then submits that same object. Whatever event type and data the caller set just before go
     * out with fresh timestamps.
     */
    private void sendDataReport() {
        dataPayload.setBatteryLevel(powerInfo.getBatteryLevel());
        dataPayload.setSystemTime(UtcDateFormatter.now());
        dataPayload.setElapsedTime(SystemClock.elapsedRealtime());
        dataPayload.setGpsEnabled(powerInfo.isGpsEnabled());
        Timber.d("Battery level: %f", dataPayload.getBatteryLevel());
        Timber.d("System time: %d", dataPayload.getSystemTime());
        Timber.d("Elapsed time %d", dataPayload.getElapsedTime());
        DriveSdk.submitEvent(dataPayload);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Ends the GPS, activity and geofence subscriptions; each stop method checks for null, so
     * streams that never started are skipped.
     */
    @Override
    public void onDestroy() {
        Timber.d("DataReceiverServer destroyed");
        stopGpsUpdates();
        stopActivityUpdates();
        stopGeofenceMonitoring();
    }

    public static void start(Context context) {
        startWithRequest(context, 0);
    }

    public static void start(Context context, boolean isDebug) {
        startWithRequest(context, isDebug ? 2006 : 0);
    }

    /**
     * Every start goes through here, so the request code always travels in the
     * data_receiver_request extra that onStartCommand reads.
     */
    public static void startWithRequest(Context context, int request) {
        Intent intent = new Intent(context, DataReceiverService.class);
        intent.putExtra("data_receiver_request", request);
        startCompat(context, intent);
    }

    /**
     * Sends code 2003 only while an instance exists; when the service is not running nothing is
     * sent, so a stop request never creates the service.
     */
    public static void requestStop(@NotNull Context context) {
        if (isRunning()) {
            startWithRequest(context, 2003);
        }
    }

    /**
     * From Android O on, startForegroundService is used, and Android then expects the service to
     * call startForeground soon. In this class that call happens only inside promoteToForeground.
     */
    private static void startCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Returns false and shows nothing when no instance exists; otherwise the running instance
     * moves to the foreground with the built notification and true is returned.
     */
    public static boolean promoteToForeground(int id, NotificationCompat.Builder notification) {
        boolean isRunning = isRunning();
        if (isRunning) {
            instance.startForeground(id, notification.build());
        }
        return isRunning;
    }

    public static boolean isRunning() {
        return instance != null;
    }

    /**
     * Never returns null. With no fix yet, it stores and returns an empty Location named after the
     * GPS provider, whose latitude and longitude read 0 until a real fix replaces it.
     */
    public static Location getLastLocation() {
        if (lastLocation == null) {
            lastLocation = new Location(LocationManager.GPS_PROVIDER);
        }

        return lastLocation;
    }

    /**
     * Returns a fresh empty SdkEvent when the service is not running or the field is unset;
     * otherwise it returns dataPayload.copy() instead of the shared object.
     */
    public static SdkEvent getDataPayload() {
        if (!isRunning() || instance.dataPayload == null) {
            return new SdkEvent();
        }

        return instance.dataPayload.copy();
    }

    /**
     * Puts this fix and its satellite count on the shared event as type 3001, the only type that
     * TripUpdater.addLocationToTrip acts on.
     */
    private void reportLocation(Location location) {
        int numSatellite = 0;
        int numSatellitesInFix = 0;

        // GpsStatus throws from Android S on; the GPS provider gives the number of satellites used
        // in the fix as the location's "satellites" extra. Without it both counts stay 0.
        if (location.getExtras() != null) {
            numSatellitesInFix = location.getExtras().getInt("satellites", 0);
            numSatellite = numSatellitesInFix;
        }

        Timber.d("Satellites : %d in fix: %d", numSatellite, numSatellitesInFix);
        this.dataPayload.setSatellitesInFix(numSatellitesInFix);

        dataPayload.setLocation(location);
        dataPayload.setEventType(3001);
        Timber.d("Location: %s", location);

        Timber.d("satellitesInFix: %d", numSatellitesInFix);

        sendDataReport();
    }

    /**
     * Type 3002 carries the recognition result; the location from the last fix stays on the event
     * alongside it.
     */
    private void processActivity(ActivityRecognitionResult activityRecognitionResult) {
        Timber.d("processActivity result: %s", activityRecognitionResult);
        dataPayload.setActivityRecognitionResult(activityRecognitionResult);
        dataPayload.setEventType(3002);

        sendDataReport();
    }

    /**
     * Type 3003 carries no data of its own; the value the geofence trigger emitted is not stored.
     */
    private void processGeofenceEvent() {
        Timber.d("process geofence event");
        dataPayload.setEventType(3003);

        sendDataReport();
    }

    /**
     * Opens at most one location subscription; while one exists, further calls only log. Without
     * location permission it publishes error 3002 and leaves the field null, so the next 2001 or
     * 2002 request tries again.
     */
    private void startGpsUpdates() {
        Timber.d("Starting GPS Updates");
        if (gpsSubscription == null) {
            if (permissions.isLocationPermissionGranted()) {
                gpsSubscription = LocationProvider.locationUpdates(locationProvider)
                        .doOnError(Throwable::printStackTrace)
                        .subscribe(location -> {
                            reportLocation(location);
                        }, Throwable::printStackTrace);
            } else {
                ProfileSubjectsFacade.publishError(3002);
                gpsSubscription = null;
            }
        }
    }

    /**
     * Only logs when no subscription exists; clearing the field is what lets startGpsUpdates
     * subscribe again.
     */
    private void stopGpsUpdates() {
        Timber.d("Stopping GPS Updates");
        if (gpsSubscription != null) {
            gpsSubscription.unsubscribe();
            gpsSubscription = null;
        }
    }

    /**
     * Opens a subscription only when none exists and activity detection is enabled in settings.
     * The backpressure buffer queues recognition results instead of erroring when the subscriber
     * lags behind.
     */
    private void startActivityUpdates(boolean isDebug) {
        Timber.d("Starting Activity Updates");
        if (activitySubscription == null && deviceInfo.isActivityDetectionEnabled()) {
            activitySubscription = ActivityRecognitionProvider.detectedActivity(locationProvider)
                    .doOnError(Throwable::printStackTrace)
                    .onBackpressureBuffer()
                    .subscribe(activity -> {
                        processActivity(activity);
                    }, Throwable::printStackTrace);

            if (isDebug) {
                ProfileSubjectsFacade.publishEvent(5014);
            }
        }
    }

    /**
     * An IllegalArgumentException from unsubscribe is only logged, and the field is cleared either
     * way so a later start can resubscribe.
     */
    private void stopActivityUpdates() {
        Timber.d("Stopping activities Updates");
        if (activitySubscription != null) {
            try {
                activitySubscription.unsubscribe();
            } catch (IllegalArgumentException e) {
                Timber.e(e, "Error stopping activity updates");
            }
            activitySubscription = null;
        }
    }

    /**
     * Builds a trigger from geofence exit transitions, the reactive location provider, the SDK
     * geofence config and the permission checker; every event it emits becomes a 3003 report.
     */
    private void startGeofenceMonitoring() {
        GeofenceTrigger geofenceTrigger = new GeofenceTrigger(
                new GeofenceExitTransitionsProvider(this, permissions),
                locationProvider,
                DriveSdk.getGeofenceConfig(),
                permissions
        );


        geofenceSubscription = geofenceTrigger.createGeofenceTriggerObservable().subscribe(event -> {
            processGeofenceEvent();
        }, Throwable::printStackTrace);
    }

    private void stopGeofenceMonitoring() {
        if (geofenceSubscription != null) {
            geofenceSubscription.unsubscribe();
            geofenceSubscription = null;
        }
    }

}
