/*
 * Stand-in for pl.charmas android-reactive-location 1.x (RxJava 1), which no registry serves: only
 * the members the project calls. Locations come from android.location.LocationManager (GPS
 * provider), so fixes given to it (under Robolectric, through ShadowLocationManager) reach the
 * subscribers. Detected activities come as Play services ActivityRecognitionResult broadcasts
 * (ActivityRecognitionResult.extractResult) on ACTION_ACTIVITY_UPDATE. The Google API client is
 * built and connected with the given APIs as the library does, and emitted once connected.
 */
package pl.charmas.android.reactivelocation;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.LocationRequest;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {
    /** Broadcast action that carries an ActivityRecognitionResult to getDetectedActivity. */
    public static final String ACTION_ACTIVITY_UPDATE = "pl.charmas.android.reactivelocation.ACTIVITY_UPDATE";

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Observable<Location> getLastKnownLocation() {
        return Observable.create(subscriber -> {
            Location location = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                subscriber.onNext(location);
            }
            subscriber.onCompleted();
        });
    }

    /** Updates at the request's interval; removed when the subscriber unsubscribes. */
    @SuppressLint("MissingPermission")
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        return Observable.create(subscriber -> {
            LocationListener listener = new LocationListener() {
                @Override public void onLocationChanged(Location location) { subscriber.onNext(location); }
                @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
                @Override public void onProviderEnabled(String provider) { }
                @Override public void onProviderDisabled(String provider) { }
            };
            LocationManager manager = locationManager();
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, listener, Looper.getMainLooper());
            subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
        });
    }

    public Observable<ActivityRecognitionResult> getDetectedActivity(int detectionIntervalMillis) {
        return Observable.create(subscriber -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (ActivityRecognitionResult.hasResult(intent)) {
                        subscriber.onNext(ActivityRecognitionResult.extractResult(intent));
                    }
                }
            };
            // Play services sends from its own process, so the receiver is exported (a flag that
            // Android 13 and later require).
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, new IntentFilter(ACTION_ACTIVITY_UPDATE), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, new IntentFilter(ACTION_ACTIVITY_UPDATE));
            }
            subscriber.add(Subscriptions.create(() -> context.unregisterReceiver(receiver)));
        });
    }

    @SafeVarargs
    public final Observable<GoogleApiClient> getGoogleApiClientObservable(Api<? extends Api.ApiOptions.NotRequiredOptions>... apis) {
        return Observable.create(subscriber -> {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
            for (Api<? extends Api.ApiOptions.NotRequiredOptions> api : apis) {
                builder.addApi(api);
            }
            GoogleApiClient[] client = new GoogleApiClient[1];
            builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override public void onConnected(Bundle bundle) { subscriber.onNext(client[0]); }
                @Override public void onConnectionSuspended(int cause) { }
            });
            builder.addOnConnectionFailedListener((ConnectionResult result) ->
                    subscriber.onError(new IllegalStateException("Google API client failed to connect: " + result)));
            client[0] = builder.build();
            client[0].connect();
            subscriber.add(Subscriptions.create(() -> client[0].disconnect()));
        });
    }
}
