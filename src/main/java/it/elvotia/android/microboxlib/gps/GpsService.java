/*
 * Runs as a foreground service that collects position fixes and forwards each one to GpsManager
 * while rewriting its notification with the latest coordinates. Each start intent picks the
 * source, either the platform GPS provider through LocationManager or the fused location client,
 * and says whether a partial wake lock should be held. The tracking flag keeps later starts from
 * registering updates a second time. lastUpdateTime is shared by onLocationChanged and the
 * heartbeat runnable, and both use it to re-register updates that have gone quiet. stopService and
 * onDestroy undo every registration and clear tracking.
 */
package it.elvotia.android.microboxlib.gps;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import it.elvotia.android.microboxlib.MicroboxResources;
import it.elvotia.android.microboxlib.storage.Logger;

import java.util.Date;

public class GpsService extends Service implements LocationListener {


    /**
     * Target for forwarded fixes and provider events; filled lazily from GpsManager.getInstance()
     * on the first fix and set back to null on stop or destroy.
     */
    GpsManager gpsManager;

    private NotificationManager notificationManager;

    private LocationManager locationManager;
    private PendingIntent alarmIntent;
    private Handler handler;
    private PowerManager.WakeLock wakeLock;

    private FusedLocationProviderClient fusedClient;
    private LocationCallback locationCallback;
    /**
     * Persists across starts: the current value is the default for the intent extra, so an intent
     * without it keeps the previous source.
     */
    private boolean useLocationManager = false;

    /**
     * Set true at the end of every onStartCommand and cleared only in stopService and onDestroy,
     * so repeated starts skip the requestLocationUpdates calls.
     */
    private boolean tracking = false;

    /**
     * Wall-clock milliseconds of the last fix, or of the moment GPS updates were requested; it
     * stays 0 until the first start.
     */
    private long lastUpdateTime = 0L;

    @Override
    public void onCreate() {
        super.onCreate();
        // showNotification depends on this field, and onCreate runs before any start or location
        // callback can reach it.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        boolean oldUse = useLocationManager;
        // Defaults to 1, which releases a held wake lock further down. A sticky restart delivers a
        // null intent, so it also ends up here with accuracy 1.
        int accuracy = 1;
        if(intent!=null) {
            try {
                accuracy = intent.getIntExtra("accuracy", 1);
                useLocationManager = intent.getBooleanExtra("useLocationManager", useLocationManager);
            }catch (Exception ex) {
                Logger.warn("GPSService","Error getting accuracy flag");
            }
        }
        Logger.debug("GPSService", "GpsService onStartCommand "+startId+", accuracy ="+accuracy+", useLocationManager:"+useLocationManager+", tracking:"+tracking);
        // Uses the same notification id as showNotification, so later position texts replace this
        // notification instead of adding new ones.
        startForeground(1975, buildNotification("Location Service running",
                MicroboxResources.DrawableRes.ic_trip,MicroboxResources.DrawableRes.ic_trip, true));

        if(useLocationManager) {
            // One-time setup for the LocationManager path. powerManager is only assigned here, and
            // the heartbeat checks it, so the heartbeat does work only on this path.
            if(locationManager==null) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                handler = new Handler(Looper.getMainLooper());
                powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 0, new Intent("com.android.internal.location.ALARM_WAKEUP"), PendingIntent.FLAG_IMMUTABLE);
            }
            if(!tracking) {
                Logger.debug("GPSService", "Starting requestLocationUpdates with high accuracy");
                // Minimum time 1000 ms and minimum distance 0 m, so every GPS fix is delivered;
                // callbacks run on the main thread.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
                // Gives the heartbeat a full 10 seconds from the request before it treats updates
                // as stalled.
                lastUpdateTime = System.currentTimeMillis();
                handler.post(heartbeat);
            }
            // Tries GPS, then network, then passive. The first non-null cached fix goes
            // synchronously through onLocationChanged, so GpsManager gets a position before any
            // new fix arrives.
            Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if(loc==null) {
                loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if(loc==null) {
                loc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
            if(loc!=null) onLocationChanged(loc);
        }
        else {
            if (locationCallback == null) {
                // Created once and reused, so the removeLocationUpdates calls in the refresh and
                // teardown paths pass the same object that was registered.
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // Only the newest location of a delivered batch is forwarded.
                        onLocationChanged(locationResult.getLastLocation());
                    }

                    @Override
                    public void onLocationAvailability(LocationAvailability locationAvailability) {
                        Logger.debug("GPSService","location availability changed:"+locationAvailability.isLocationAvailable());
                    }
                };
            }
            if(fusedClient==null)
                fusedClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
            // Asks for updates every 1000 ms, accepts them as often as every 500 ms and sets no
            // displacement threshold. The request is built on every start but is only submitted
            // when not yet tracking.
            com.google.android.gms.location.LocationRequest req = new com.google.android.gms.location.LocationRequest();
            req.setInterval(1000L);
            req.setFastestInterval(500L);
            req.setPriority(100);
            req.setSmallestDisplacement(0.0f);
            if(!tracking) {
                {
                    Logger.debug("GPSService", "Start tracking with high accuracy...");
                    fusedClient.requestLocationUpdates(req, locationCallback, Looper.getMainLooper());
                }
            }

            // Asynchronous cached fix; a failed task or a null result is ignored.
            fusedClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(Task<Location> task) {
                    Location location = task.isSuccessful() ? task.getResult() : null;
                    if(location!=null) {
                        onLocationChanged(location);
                    }
                }
            });
        }

        // Accuracy 2 acquires the lock once, because the null check stops a second acquire.
        // Accuracy 1 releases it, and any other value leaves it unchanged. Starts with 2 and then
        // 1 acquire and then release.
        if(accuracy == 2 && wakeLock==null) {
            wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "GpsService");
            wakeLock.acquire();
            Logger.debug("GPSService", "WAKELOCK ACQUIRED");
        } else if(accuracy == 1 && wakeLock!=null) {
            wakeLock.release();
            wakeLock = null;
            Logger.debug("GPSService", "WAKELOCK RELEASED");
        }

        tracking = true;

        // Asks the system to recreate the service after it is killed; the restart arrives with a
        // null intent and takes the defaults above.
        return START_STICKY;
    }

    @Override
    public boolean stopService(Intent name) {
        Logger.debug("GPSService", "Stopped GPS Service");
        // Same teardown as onDestroy. Every source that was set up is released.
        if(locationManager!=null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        if(fusedClient!=null) {
            fusedClient.removeLocationUpdates(locationCallback);
            fusedClient = null;
        }
        if(handler!=null) handler.removeCallbacks(heartbeat);
        if(wakeLock!=null) {
            wakeLock.release();
            wakeLock = null;
            Logger.debug("GPSService", "WAKELOCK RELEASED ON STOP");
        }
        gpsManager = null;
        stopForeground(true);
        tracking = false;
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        Logger.debug("GPSService", "Killed GPS Service");
        if(locationManager!=null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        if(fusedClient!=null) {
            fusedClient.removeLocationUpdates(locationCallback);
            fusedClient = null;
        }
        if(handler!=null) handler.removeCallbacks(heartbeat);
        if(wakeLock!=null) {
            wakeLock.release();
            wakeLock = null;
            Logger.debug("GPSService", "WAKELOCK RELEASED ON DESTROY");
        }
        gpsManager = null;
        stopForeground(true);
        tracking = false;
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent i) {
        // Every bind returns a new binder, but each one hands back this same service instance.
        return new GpsBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


    @Override
    public void onLocationChanged(Location location) {
        // If getInstance still returns null, the fix updates the notification but is not
        // forwarded.
        if(gpsManager==null) {
            gpsManager = GpsManager.getInstance();
            Logger.debug("GPSService", "GPS Manager was null onlocationChanged! "+gpsManager);
        }
        showNotification("Position:"+location.getLatitude()+","+location.getLongitude()+", speed:"+location.getSpeed()+", "+new Date(location.getTime()),
                MicroboxResources.DrawableRes.ic_trip,MicroboxResources.DrawableRes.ic_trip);
        if(gpsManager!=null) gpsManager.onLocationChanged(location);
        // Time since the previous fix or since the request started. Example: with the last fix
        // 6200 ms ago, 6200 > 5000, so the fused request is removed and submitted again with the
        // same settings.
        long mill = System.currentTimeMillis()-lastUpdateTime;
        if(mill>5000 && fusedClient!=null) {
            Logger.debug("GPSService","no updates since "+mill+"ms, refresh request");
            com.google.android.gms.location.LocationRequest req = new com.google.android.gms.location.LocationRequest();
            req.setInterval(1000L);
            req.setFastestInterval(500L);
            req.setPriority(100);
            req.setSmallestDisplacement(0.0f);
            fusedClient.removeLocationUpdates(locationCallback);
            fusedClient.requestLocationUpdates(req, locationCallback, Looper.getMainLooper());

        }
        // Updated after the gap check so that the next fix is measured from this one.
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Unlike onLocationChanged, these pass-throughs do not fetch GpsManager; they are dropped
        // until a first fix has set gpsManager.
        if(gpsManager!=null) gpsManager.onStatusChanged(provider, status, extras);
    }

    @Override
    public void onProviderEnabled(String provider) {
        if(gpsManager!=null) gpsManager.onProviderEnabled(provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        if(gpsManager!=null) gpsManager.onProviderDisabled(provider);
    }


    private Notification buildNotification(String contentText, int smallIcon, int largeIcon, boolean vibrate) {
        // The content intent opens the app's launcher activity.
        Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
        PendingIntent pi = PendingIntent.getActivity(this.getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
        Bitmap largeIconBitmap = BitmapFactory.decodeResource(getResources(), largeIcon);
        // The channel is created on every build. On Android O and later the platform accepts
        // creating an existing channel id again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(getString(MicroboxResources.StringRes.notification_channel_id),
                    "Microbox Gps Service", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(MicroboxResources.StringRes.notification_channel_id))
                .setContentTitle(getString(MicroboxResources.StringRes.microbox_service_notification_title))
                .setContentText(contentText)
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIconBitmap)
                .setContentIntent(pi).setAutoCancel(true);
        // Only the startForeground notification vibrates; showNotification passes false.
        if(vibrate)
            builder.setVibrate(new long[]{500,300,100,300,100});
        return builder.build();
    }
    public void showNotification(String contentText, int smallIcon, int largeIcon) {
        notificationManager.notify(1975, buildNotification(contentText, smallIcon, largeIcon, false));
    }



    public class GpsBinder extends Binder {
        /**
         * Gives a bound client direct access to this service instance.
         */
        public GpsService getService() {
            return GpsService.this;
        }
    }


    /**
     * Assigned only in the LocationManager setup, and used by the heartbeat as its sign that this
     * path is active.
     */
    private PowerManager powerManager;
    // Every 10 seconds: restarts GPS updates if none arrived lately, then pokes the location service
    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            try {
                // Skips all work once stopped, or when the LocationManager setup has not run, but
                // the finally block still reschedules.
                if (tracking && powerManager != null) {
                    long deltaLastUpdate = System.currentTimeMillis() - lastUpdateTime;
                    // Example: if the last fix was 12000 ms ago, 12000 >= 10000, so the listener
                    // is removed and then requested again with the original settings.
                    if(deltaLastUpdate>=10*1000) {
                        Logger.debug("GPSService", "non ci sono stati aggiornamenti di posizione negli ultimi 10 secondi, risveglio il location manager");
                        try {
                            locationManager.removeUpdates(GpsService.this);
                        }catch (Exception e) {
                            Logger.error("GPSService", "error removing location updates listener", e);
                        }
                        // Gets the LocationManager again before re-requesting. Errors from the
                        // remove or the request are logged and do not stop the heartbeat.
                        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        try {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, GpsService.this, Looper.getMainLooper());
                        } catch (Throwable ex) {
                            Logger.error("GPSService", "", ex);
                        }
                    }
                    Logger.debug("GPSService", "Poking location service");
                    try {
                        // Sent on every tick while tracking, whether or not updates stalled; a
                        // failed send is only logged.
                        alarmIntent.send();
                    } catch (SecurityException | PendingIntent.CanceledException e) {
                        Logger.debug("GPSService", "Heartbeat location manager keep-alive failed", e);
                    }
                }
            } finally {
                // Reposting in finally keeps the loop alive even when a step throws. It ends only
                // when stopService or onDestroy removes the callback.
                if (handler != null)
                    handler.postDelayed(this, 1000L * 10L);
            }
        }
    };

}
