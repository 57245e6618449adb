/*
 * Tracks the device position for a connected Microbox device, through the platform LocationManager
 * GPS provider, the Play services fused client, or a bound GpsService that does the work instead.
 * startTracking registers for updates by PendingIntent broadcast or direct callback, and may also
 * hold a partial wake lock and run a periodic trip scheduler; stopTracking undoes each of these,
 * and destroy also unregisters the receivers. Fixes pass an accuracy filter in onLocationChanged,
 * which updates shared fix counters, appends them to a bounded in-memory history and forwards them
 * to the library logger while the device is MOVING. That history answers time-based lookups, which
 * are turned into TripPosition packets.
 */
package it.elvotia.android.microboxlib.gps;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.MicroboxLibrary;
import it.elvotia.android.microboxlib.database.TripPosition;
import it.elvotia.android.microboxlib.storage.Logger;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements the legacy GpsStatus.Listener and LocationListener so it can be registered directly
 * with LocationManager; the fused path reaches the same onLocationChanged through fusedCallback,
 * and GnssStatus events are routed into onGpsStatusChanged.
 */
public class GpsManager implements android.location.GpsStatus.Listener, LocationListener {
    /**
     * Set at the end of every constructor call, so getInstance returns the most recently built
     * manager, or null before any is built.
     */
    private static GpsManager instance;
    private final Context context;
    private LocationManager locationManager;
    /**
     * Counters of fixes accepted by onLocationChanged, meaning accuracy is reported and is at most
     * 80 m; the accurate counters count only those at or below 40 m. They feed getAccuratePercent
     * and getPrecisePercent.
     */
    private int totalFixes = 0;
    private int totalFixesWindow = 0;
    private int accurateFixes = 0;
    private int accurateFixesWindow = 0;

    /**
     * With useGpsService set, GpsService does the tracking; otherwise useLocationManager chooses
     * the platform GPS provider over the fused client, and usePendingIntent chooses broadcast
     * delivery over a direct callback. usePendingIntent is also read in the constructor, where it
     * decides whether the update receiver is registered.
     */
    public boolean useLocationManager = false;
    private boolean usePendingIntent = true;
    /**
     * When set, positions are sampled on a fixed schedule by sendCurrentLocation instead of being
     * stored and sent from each update.
     */
    private boolean useTripScheduler = false;
    private boolean useGpsService = false;

    /**
     * Receives the latest fused result while the trip scheduler is in use; fusedCallback stores it
     * here instead of processing it.
     */
    private Location pendingLocation;

    /**
     * Set by each accepted fix and cleared when the gps provider is disabled.
     */
    private boolean hasFix = false;

    /**
     * Number of satellites used in the last fix, written by the satellite status callbacks and
     * copied into each history record.
     */
    private int numSatellites = 0;

    /**
     * Created only when useLocationManager is false at construction, so it stays null on the
     * platform path.
     */
    private FusedLocationProviderClient fusedClient;
    /**
     * Last accepted fix, or the last fused location read by sendCurrentLocation.
     */
    private Location lastLocation;

    /**
     * Partial wake lock that keeps the CPU running while tracking; startTracking acquires it
     * without a timeout, and only stopTracking releases it.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Tells startTracking whether an earlier registration must be removed before registering
     * again.
     */
    private boolean trackingActive = false;
    private boolean gpsEnabled = false;
    /**
     * True after a GPS started or first-fix event and false after a stopped event, as set in
     * onGpsStatusChanged.
     */
    public boolean gpsFixed = false;

    LocationReceiver gpsUpdateReceiver;
    ProviderReceiver providersReceiver;

    /**
     * Snapshot of one location, together with the satellite count and both fix percentages at the
     * moment it was stored.
     */
    public static class LocationRecord {
        public Location location;
        public int numSatellites;
        public int accuratePercent;
        public int precisePercent;

        public LocationRecord() {

        }

        public LocationRecord(Location location, int numSatellites, int accuratePercent, int precisePercent) {
            this.location = location;
            this.numSatellites = numSatellites;
            this.accuratePercent = accuratePercent;
            this.precisePercent = precisePercent;
        }
    }
    /**
     * Ordered with the oldest record at index 0 and the newest last; the initial capacity matches
     * the 44-entry cap kept by addToHistory.
     */
    private Vector<LocationRecord> locationHistory = new Vector<>(44);

    /**
     * Looper thread for LocationManager callbacks, created on demand and quit in stopTracking.
     */
    HandlerThread handlerThread;
    /**
     * Broadcast PendingIntent used for update delivery, kept so that the same registration can be
     * removed later.
     */
    PendingIntent pendingIntent;
    LocationListener fusedListener;

    /**
     * Single-thread executor that runs sendCurrentLocation at a fixed rate when useTripScheduler
     * is set.
     */
    private ScheduledExecutorService tripScheduler;

    // value of Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;

    /**
     * Receivers and listeners are registered here, so the flag fields must already hold their
     * values at construction. All instance field initializers, including fusedCallback and
     * serviceConnection, have run before this body starts.
     */
    public GpsManager(Context context) {
        this.context = context;

        if(usePendingIntent) {
            gpsUpdateReceiver = new LocationReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("GPS_LOCATION_UPDATES");
            // Releases before API 33 have no export flag, so the two-argument form is used there.
            if (Build.VERSION.SDK_INT >= 33) {
                // location updates arrive only through this app's own PendingIntent
                context.registerReceiver(gpsUpdateReceiver, intentFilter, FLAG_RECEIVER_NOT_EXPORTED);
            }
            else {
                context.registerReceiver(gpsUpdateReceiver, intentFilter);
            }
        }

        // The provider-change receiver is registered in every configuration, whatever the value of
        // usePendingIntent.
        providersReceiver = new ProviderReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.location.PROVIDERS_CHANGED");
        context.registerReceiver(providersReceiver, filter);

        // Both branches obtain LocationManager and the satellite status listener; only the fused
        // branch also builds fusedListener and fusedClient.
        if(useLocationManager) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            addStatusListener();
        }
        else {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            addStatusListener();

            // Its location callback is empty. startTracking registers it with the GPS provider so
            // that provider enabled and disabled events reach this manager, while fused updates
            // carry the positions.
            fusedListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    Logger.debug("GPSManager", "fusedLocationListener statusChanged");
                }

                @Override
                public void onProviderEnabled(String provider) {
                    Logger.debug("GPSManager", "fusedLocationListener providerEnabled");
                    GpsManager.this.onProviderEnabled(provider);
                }

                @Override
                public void onProviderDisabled(String provider) {
                    Logger.debug("GPSManager", "fusedLocationListener providerDisabled");
                    GpsManager.this.onProviderDisabled(provider);
                }
            };

            fusedClient = LocationServices.getFusedLocationProviderClient(context);
        }
        instance = this;
    }

    /**
     * Fused updates arrive here when usePendingIntent is false, and only the last location of a
     * batch is used. With the trip scheduler that location is just stored; otherwise it goes
     * through the same accuracy filter and history path as platform updates.
     */
    private LocationCallback fusedCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Logger.debug("GPSManager", "Location Result received:" + locationResult.getLocations().size()+" ("+locationResult.getLastLocation()+")");
            if(useTripScheduler) {
                pendingLocation = locationResult.getLastLocation();
            }
            else {
                GpsManager.this.onLocationChanged(locationResult.getLastLocation());
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            Logger.debug("GPSManager", "location availability changed:"+locationAvailability.isLocationAvailable());
        }
    };


    /**
     * accuracyPolicy 2 selects the fastest settings, and any other value selects the slower
     * defaults. Calling this while already tracking replaces the earlier registration with the new
     * settings.
     */
    public void startTracking(int accuracyPolicy) {
        Logger.debug("GPSManager", "start tracking: with accuracy:"+accuracyPolicy+", useTripScheduler:"+useTripScheduler+", useLocationManager:"+useLocationManager+", usePendingIntent:"+usePendingIntent);

        // The service path returns early, so this method never touches the wake lock or the trip
        // scheduler for it; the service gets the policy as the accuracy extra.
        if(useGpsService) {
            Logger.debug("GPSManager", "Starting gps service with accuracy:"+accuracyPolicy);
            trackingActive = true;
            // GpsService
            Intent serviceIntent = new Intent(context, GpsService.class);
            serviceIntent.putExtra("accuracy", accuracyPolicy);
            android.support.v4.content.ContextCompat.startForegroundService(context, serviceIntent);
            // serviceBound is set right after bindService, before onServiceConnected runs, so a
            // second call does not bind again; it only points an already connected service back at
            // this manager.
            if(!serviceBound) {
                Logger.debug("GPSManager", "bind to gps service");
                context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                serviceBound = true;
            }
            else {
                if(gpsService != null) {
                    Logger.debug("GPSManager", "updating gps service maganer");
                    gpsService.gpsManager = this;
                }
            }
            return;
        }

        if (useLocationManager) {

            // Removes the earlier registration first, so that changing the policy does not leave
            // two registrations delivering updates.
            if (trackingActive) {
                if (usePendingIntent) {
                    if (pendingIntent != null)
                        locationManager.removeUpdates(pendingIntent);
                } else {
                    locationManager.removeUpdates(this);
                }
            }

            long updateTime;
            float updateDistance;
            // Example: policy 2 gives one update per second with no distance threshold, plus a
            // wake lock; policy 1 gives at most one update every 10 s, and only after the device
            // moves 10 m.
            if (accuracyPolicy == 2) {
                updateTime = 1000;
                updateDistance = 0f;

                // A new lock is created only when none is held, so repeated calls do not stack
                // acquisitions.
                if(wakeLock == null || !wakeLock.isHeld()) {
                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationManagerService");
                    wakeLock.acquire();
                }
            } else {
                updateTime = 10000;
                updateDistance = 10f;
            }

            if (usePendingIntent) {
                Intent gpsIntent = new Intent(context, LocationReceiver.class);
                gpsIntent.setAction("GPS_LOCATION_UPDATES");
                // The action and request code are the same on every call, so with
                // FLAG_UPDATE_CURRENT the system returns a matching PendingIntent, and a later
                // removeUpdates with it cancels this registration. FLAG_MUTABLE lets the location
                // service add the location to the delivered intent.
                pendingIntent = PendingIntent.getBroadcast(context, 4626, gpsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateTime, updateDistance, pendingIntent);
            } else {
                // A dedicated looper thread keeps listener callbacks off the caller's thread; a
                // live thread from an earlier call is reused.
                if (handlerThread == null || !handlerThread.isAlive()) {
                    handlerThread = new HandlerThread("GPS Handler Thread");
                    handlerThread.start();
                }
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, updateTime, updateDistance, this, handlerThread.getLooper());
            }

            // force sending the last known location on start
            Logger.debug("GPSManager", "Switching to location updates with interval=" + updateTime + " and min distance =" + updateDistance);

            // Falls back from the GPS provider to the network provider to the passive provider.
            // The result goes through onLocationChanged, so a last location with no accuracy, or
            // with accuracy worse than 80 m, is still discarded.
            Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null) {
                Logger.debug("GPSManager", "No last location from GPS Provider, getting from Network Provider...");
                loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (loc == null) {
                    Logger.debug("GPSManager", "No last location from Network Provider, getting from Passive Provider...");
                    loc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                }
            }

            if (loc != null) {
                onLocationChanged(loc);
            } else
                Logger.debug("GPSManager", "last location is null!");
        } else {

            // In this path both branches build the same request, one-second high-accuracy updates
            // with no displacement threshold, so accuracyPolicy only affects the trip scheduler
            // interval below.
            LocationRequest request = new LocationRequest();

            if (accuracyPolicy == 2) {
                request.setInterval(1000L);
                request.setFastestInterval(1000L);
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                request.setSmallestDisplacement(0f);
            } else {
                request.setInterval(1000L);
                request.setFastestInterval(1000L);
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                request.setSmallestDisplacement(0f);
            }

            // The fused path takes the wake lock for every policy, not only for policy 2.
            if(wakeLock == null || !wakeLock.isHeld()) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationManagerService");
                wakeLock.acquire();
            }


            if (trackingActive) {
                Logger.debug("GPSManager", "Tracking already active, change settings...");
                if(usePendingIntent) {
                    // Removal is asynchronous, so the new request is issued from the completion
                    // listener, and onComplete runs whether the removal succeeded or failed. The
                    // PendingIntent is rebuilt with the same action and request code.
                    fusedClient.removeLocationUpdates(pendingIntent).addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            Logger.debug("GPSManager", "removed previous location updates");
                            Intent gpsIntent = new Intent(context, LocationReceiver.class);
                            gpsIntent.setAction("GPS_LOCATION_UPDATES");
                            pendingIntent = PendingIntent.getBroadcast(context, 4626, gpsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                            fusedClient.requestLocationUpdates(request, pendingIntent);
                            Logger.debug("GPSManager", "restarted location updates");
                        }
                    });
                }
                else {
                    fusedClient.removeLocationUpdates(fusedCallback).addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            Logger.debug("GPSManager", "Switching to location updates with " + request.getInterval()+" and smallest displ:"+request.getSmallestDisplacement());
                            if (handlerThread == null || !handlerThread.isAlive()) {
                                handlerThread = new HandlerThread("GPS Handler Thread");
                                handlerThread.start();
                            }
                            // Completion listeners added without an executor run on the main
                            // thread, so Looper.myLooper() here binds the callback to the main
                            // looper.
                            fusedClient.requestLocationUpdates(request, fusedCallback, Looper.myLooper());
                        }
                    });
                }
            }
            else {

                if(usePendingIntent) {
                    Intent gpsIntent = new Intent(context, LocationReceiver.class);
                    gpsIntent.setAction("GPS_LOCATION_UPDATES");
                    pendingIntent = PendingIntent.getBroadcast(context, 4626, gpsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    fusedClient.requestLocationUpdates(request, pendingIntent);
                }
                else {
                    if (handlerThread == null || !handlerThread.isAlive()) {
                        handlerThread = new HandlerThread("GPS Handler Thread");
                        handlerThread.start();
                    }
                    // Here the callback is bound to the looper of the thread that called
                    // startTracking.
                    fusedClient.requestLocationUpdates(request, fusedCallback, Looper.myLooper());
                }

                // Reached only on the first start, not when settings change; it registers
                // fusedListener with the GPS provider at a 5 s interval with no distance
                // threshold.
                if (handlerThread == null || !handlerThread.isAlive()) {
                    handlerThread = new HandlerThread("GPS Handler Thread");
                    handlerThread.start();
                }
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 0, fusedListener, handlerThread.getLooper());

            }
        }

        // Example: policy 2 runs sendCurrentLocation every second and any other policy every 30 s,
        // with the first run one interval after scheduling. Any earlier scheduler is shut down
        // first, so only one timer runs.
        if(useTripScheduler) {
            int refreshInterval = 30;
            if (accuracyPolicy == 2) {
                refreshInterval = 1;
            }
            if(tripScheduler != null)
                tripScheduler.shutdown();
            tripScheduler = Executors.newSingleThreadScheduledExecutor();
            tripScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    try {
                        sendCurrentLocation();
                    }
                    catch(Throwable e) {
                        Logger.error("GPSManager", "error sending position updates:", e);
                    }
                }
            }, refreshInterval, refreshInterval, TimeUnit.SECONDS);

            Logger.debug("GPSManager", "scheduled trip scheduler with refreshInterval:"+refreshInterval);
        }

        // Set only after every registration call has returned, so an exception above leaves the
        // previous value.
        trackingActive = true;
    }

    /**
     * Undoes startTracking branch by branch. The flags must match those used when tracking
     * started, because each branch removes only what the matching start branch registered.
     */
    public void stopTracking() {
        Logger.debug("GPSManager", "Stop Tracking");
        if(useGpsService) {
            Logger.debug("GPSManager", "stopping gps service");
            trackingActive = false;
            // GpsService
            Intent serviceIntent = new Intent(context, GpsService.class);
            // Unbinding errors are logged, and the service is stopped anyway.
            if(serviceBound) {
                try {
                    context.unbindService(serviceConnection);
                    serviceBound = false;
                }
                catch(Exception e) {
                    Logger.debug("GPSManager", "Error unbinding service", e);
                }
            }
            context.stopService(serviceIntent);
            return;
        }

        if(useLocationManager) {
            // pendingIntent is null if startTracking never reached a PendingIntent branch, in
            // which case removal is skipped.
            if (usePendingIntent) {
                if(pendingIntent != null)
                    locationManager.removeUpdates(pendingIntent);
            }
            else {
                locationManager.removeUpdates(this);
                if (handlerThread != null) {
                    handlerThread.quitSafely();
                    handlerThread = null;
                }
            }
        }
        else {
            if(usePendingIntent) {
                if (pendingIntent != null)
                    fusedClient.removeLocationUpdates(pendingIntent);

            }
            else {
                fusedClient.removeLocationUpdates(fusedCallback);
                if (handlerThread != null) {
                    handlerThread.quitSafely();
                    handlerThread = null;
                }
            }

            // fusedListener was registered with LocationManager rather than with the fused client,
            // so it is removed here separately.
            locationManager.removeUpdates(fusedListener);
            if (handlerThread != null) {
                handlerThread.quitSafely();
                handlerThread = null;
            }
        }

        // Releases the lock only if it is still held, then drops the reference so the next start
        // creates a new lock.
        if(wakeLock != null) {
            if(wakeLock.isHeld())
                wakeLock.release();
            wakeLock = null;
        }

        // shutdown lets a running sendCurrentLocation finish but prevents any further runs.
        if(useTripScheduler) {
            if (tripScheduler != null && !tripScheduler.isShutdown())
                tripScheduler.shutdown();
            tripScheduler = null;
        }

        trackingActive = false;
    }

    /**
     * Stops tracking before unregistering and clears the history, so later lookups find nothing.
     * Unregister failures, such as a receiver that is no longer registered, are caught and
     * printed.
     */
    public void destroy() {
        stopTracking();
        locationHistory.clear();

        if(gpsUpdateReceiver != null) {
            try {
                context.unregisterReceiver(gpsUpdateReceiver);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        if(providersReceiver != null) {
            try {
                context.unregisterReceiver(providersReceiver);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            providersReceiver = null;
        }
    }

    /**
     * Percent of all accepted fixes that were within 40 m, using integer division: 7 accurate out
     * of 9 gives 700/9 = 77. Returns 0 before the first fix, so nothing is divided by zero.
     */
    public int getAccuratePercent() {
        if(totalFixes == 0)
            return 0;
        return (accurateFixes * 100)/totalFixes;
    }

    /**
     * Same calculation over the window counters; returns 0 when there are none.
     */
    public int getPrecisePercent() {
        if(totalFixesWindow == 0)
            return 0;
        return (accurateFixesWindow * 100)/totalFixesWindow;
    }

    /**
     * Removing index 0 shifts the rest down, keeping the list in insertion order. Example: with 44
     * entries the oldest is dropped and the new record becomes index 43.
     */
    private void addToHistory(Location location, int numSatellites, int accuratePercent, int precisePercent) {
        // keep at most the last 44 locations
        if(locationHistory.size() >= 44) {
            locationHistory.remove(0);
        }
        GpsManager.LocationRecord rec = new GpsManager.LocationRecord(location, numSatellites, accuratePercent, precisePercent);
        locationHistory.add(rec);
    }

    /**
     * Scans from newest to oldest and returns the newest record whose time is not after the
     * requested time. Example: with history at 1000, 2000 and 3000 ms, time 2500 returns the 2000
     * record; time 500 returns null, as does an empty history.
     */
    public GpsManager.LocationRecord getLocationAtTime(long time) {
        Logger.debug("GPSManager", "Requested location for timestamp:"+time+"-->"+new Date(time));

        int len = locationHistory.size()-1;
        for(int i=len; i>=0; i--) {
            LocationRecord rec = locationHistory.get(i);
            // get the location just before or at the time requested
            if (rec.location.getTime() <= time) {
                Logger.debug("GPSManager", "returning location at index " + i + "/"+len+" with timestamp " + rec.location.getTime()+"<="+time);
                return rec;
            }
            else {
                Logger.debug("GPSManager", "Location("+i+") not acceptable because "+ rec.location.getTime()+">"+time);
            }
        }
        Logger.error("GPSManager", "No acceptable location found on GPS history for timestamp:"+time);
        if(locationHistory.size() > 0)
            Logger.error("GPSManager", "history contains "+locationHistory.size()+" locations from "+locationHistory.get(0).location.getTime()+" to "+locationHistory.get(locationHistory.size()-1).location.getTime());
        return null;
    }

    /**
     * Looks for the record whose time is closest to the requested time and accepts it only if the
     * difference is at most maxDelta. The scan runs newest to oldest, and on equal distance the
     * older record wins because the test uses <=.
     */
    public GpsManager.LocationRecord getPreciseLocationAtTime(long time, long maxDelta) {
        Logger.debug("GPSManager", "Requested precise location for timestamp:"+time+"-->"+new Date(time)+", maxDelta:"+maxDelta);

        int len = locationHistory.size()-1;
        long delta = Long.MAX_VALUE;
        int bestIndex = -1;
        LocationRecord bestRec = null;
        for(int i=len; i>=0; i--) {
            LocationRecord rec = locationHistory.get(i);
            long d = Math.abs(rec.location.getTime() - time);
            // Example: history at 1000, 2000 and 3000, time 2100, maxDelta 2000. Index 2 gives d
            // 900 and index 1 gives d 100; index 0 gives d 1100, which is larger, so the 2000
            // record is checked and returned with delta 100.
            if (d <= delta) {
                bestIndex = i;
                bestRec = rec;
                delta = d;
            }
            else if(bestIndex != -1) {
                delta = Math.abs(bestRec.location.getTime() - time);
                Logger.debug("GPSManager", "the best location match is "+bestRec.location+" at index "+bestIndex+" with delta "+delta);
                if (delta <= maxDelta) {
                    Logger.debug("GPSManager", "returning location at index " + bestIndex + "/" + len + " with timestamp " + bestRec.location.getTime() + "<=" + time);
                    return bestRec;
                }
            }
        }
        // the best match may be the oldest entry, reached only at the end of the loop
        if (bestIndex != -1 && delta <= maxDelta) {
            return bestRec;
        }
        Logger.error("GPSManager", "No acceptable precision location found on GPS history");
        return null;
    }

    /**
     * Builds a packet with no position: latitude and longitude 255, outside any valid coordinate,
     * stamped with the current time in seconds. When nullIsland is set, latitude, longitude and
     * date are all 0 instead. Fix is 0 in both cases.
     */
    public TripPosition buildPacket(boolean nullIsland) {
        TripPosition packet = new TripPosition();
        packet.setIdTrip(0);
        packet.setLatitude(255);
        packet.setLongitude(255);
        packet.setDate((int)(System.currentTimeMillis()/1000));

        if(nullIsland) {
            packet.setLatitude(0);
            packet.setLongitude(0);
            packet.setDate(0);
        }

        packet.setSpeed(0);
        packet.setAccLevel(0);
        packet.setInput(0);
        packet.setFix(0);

        return packet;
    }

    /** GpsStatus listeners throw from API 31 on; there the same events come from GnssStatus. */
    private void addStatusListener() {
        // Below API 31 the legacy listener is used directly, and the return keeps the GNSS
        // callback from also being registered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            locationManager.addGpsStatusListener(this);
            return;
        }
        // The GnssStatus callbacks map onto legacy event codes so that gpsFixed is handled in one
        // place; they run on the main looper.
        locationManager.registerGnssStatusCallback(new android.location.GnssStatus.Callback() {
            @Override
            public void onStarted() { onGpsStatusChanged(GpsStatus.GPS_EVENT_STARTED); }

            @Override
            public void onStopped() { onGpsStatusChanged(GpsStatus.GPS_EVENT_STOPPED); }

            @Override
            public void onFirstFix(int ttffMillis) { onGpsStatusChanged(GpsStatus.GPS_EVENT_FIRST_FIX); }

            @Override
            public void onSatelliteStatusChanged(android.location.GnssStatus status) {
                // Counts only satellites used in the fix, matching the legacy path.
                int count = 0;
                for (int i = 0; i < status.getSatelliteCount(); i++)
                    if (status.usedInFix(i))
                        count++;
                numSatellites = count;
            }
        }, new android.os.Handler(Looper.getMainLooper()));
    }

    /**
     * Satellite status events recount the satellites used in the fix; the other events only toggle
     * gpsFixed.
     */
    @Override
    public void onGpsStatusChanged(int event) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            // Passing null makes LocationManager return a new GpsStatus on each call.
            GpsStatus status = locationManager.getGpsStatus(null);
            Iterable<GpsSatellite> sats = status.getSatellites();
            Iterator<GpsSatellite> satsIter = sats.iterator();
            int count = 0;
            while (satsIter.hasNext())
            {
                GpsSatellite gpsSat = satsIter.next();
                if (gpsSat.usedInFix())
                {
                    count ++;
                }
            }
            numSatellites = count;
        }
        else {
            Logger.debug("GPSManager", "gps STATUS CHANGED!:"+event+", numSatellites:"+numSatellites);
            if (event == GpsStatus.GPS_EVENT_STARTED || event == GpsStatus.GPS_EVENT_FIRST_FIX) {
                gpsFixed = true;
            }
            else if (event == GpsStatus.GPS_EVENT_STOPPED) {
                gpsFixed = false;
            }
        }
    }

    /**
     * Runs on the trip scheduler thread. Unlike onLocationChanged, it applies no accuracy filter
     * and leaves the fix counters alone; it records the location with the current counters,
     * forwards it only while the device is MOVING, and never stops tracking.
     */
    public void sendCurrentLocation() throws Exception {
        Location loc = null;
        if(useLocationManager) {
            loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if(loc == null)
                loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(loc == null)
                loc = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        }
        else {
            // Tasks.await blocks until the fused last location is available, so this must not run
            // on the main thread, where Tasks.await throws.
            loc = Tasks.await(fusedClient.getLastLocation()); // ottengo direttamente un Location
            if(loc != null)
                lastLocation = loc;
        }
        if(loc != null) {
            Logger.debug("GPSManager", "send location updated ["+loc.getProvider()+"] to " + loc.getLatitude() + "," + loc.getLongitude() + ", numSat:" + numSatellites + ", precision:" + loc.getAccuracy() + ", date:"+new Date(loc.getTime()));

            addToHistory(loc, getNumSatellites(), getAccuratePercent(), getPrecisePercent());

            if(MicroboxLibrary.getInstance().getLogger() != null) {
                MicroboxDevice device = MicroboxLibrary.getInstance().getConnectedDevice();
                if (device != null && device.getState() == MicroboxDevice.ConnectionState.MOVING) {
                    MicroboxLibrary.getInstance().getLogger().sendLocation(device.getDeviceId(), loc);
                }
            }
        }
        else {
            Logger.debug("GPSManager", "send location: Location is null");
        }
    }

    /**
     * Accepts a fix only if it reports accuracy of at most 80 m. Example: 35 m counts toward both
     * total and accurate, 60 m only toward total, and 90 m or a missing accuracy is dropped
     * without touching the counters or the history.
     */
    @Override
    public void onLocationChanged(Location location) {
        Logger.debug("GPSManager", "gps location updated to " + location.getLatitude() + "," + location.getLongitude() + ", numSat:" + numSatellites + ", precision:" + location.getAccuracy() + ", date:"+new Date(location.getTime()));
        if(!location.hasAccuracy() || location.getAccuracy() > 80.0F) {
            Logger.debug("GPSManager", "location is not precise enough, discard");
            return;
        }

        totalFixes++;
        totalFixesWindow++;
        gpsEnabled = true;
        hasFix = true;

        lastLocation = location;

        if(location.getAccuracy() <= 40.0F) {
            accurateFixes++;
            accurateFixesWindow++;
        }

        // With the trip scheduler, the counters are still updated above, but storing and sending
        // are left to sendCurrentLocation.
        if(useTripScheduler && !useGpsService) {
            // nothing to do, the trip scheduler does all the work
        }
        else {

            addToHistory(location, getNumSatellites(), getAccuratePercent(), getPrecisePercent());

            // Sending needs the library logger; without it the fix is only stored in the history.
            if (MicroboxLibrary.getInstance().getLogger() != null) {
                MicroboxDevice device = MicroboxLibrary.getInstance().getConnectedDevice();
                Logger.debug("GPSManager", "active device:"+device+", status:"+(device == null ? "" : device.getState()));
                if (device != null && device.getState() == MicroboxDevice.ConnectionState.MOVING) {
                    MicroboxLibrary.getInstance().getLogger().sendLocation(device.getDeviceId(), location);
                }
                else if(device == null || device.getState() == MicroboxDevice.ConnectionState.DISCONNECTED) {
                    // A missing or DISCONNECTED device stops tracking from inside the update
                    // callback; a device in any other state that is not MOVING is neither sent to
                    // nor stopped.
                    Logger.debug("GPSManager", "Stopping tracking because device no more connected");
                    // device no longer connected: stop tracking
                    stopTracking();
                }
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.debug("GPSManager", "gps Provider "+provider+" status changed to "+status);
    }


    /**
     * Only the gps provider matters here. Failures while notifying the logger are caught, so they
     * never propagate into the location callback.
     */
    @Override
    public void onProviderEnabled(String provider) {
        try {
            Logger.debug("GPSManager", "gps Provider enabled:"+provider);
            if("gps".equals(provider)) {
                gpsEnabled = true;

                if(MicroboxLibrary.getInstance().getLogger() != null)
                    MicroboxLibrary.getInstance().getLogger().setGpsEnabled(true);
            }
        }
        catch(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Disabling gps clears hasFix as well as gpsEnabled.
     */
    @Override
    public void onProviderDisabled(String provider) {
        try {
            Logger.debug("GPSManager", "gps Provider disabled:" + provider);
            if ("gps".equals(provider)) {
                hasFix = false;
                gpsEnabled = false;
                if(MicroboxLibrary.getInstance().getLogger() != null)
                    MicroboxLibrary.getInstance().getLogger().setGpsEnabled(false);
            }
        }
        catch(Throwable e) {
            e.printStackTrace();
        }
    }

    public int getNumSatellites() {
        return numSatellites;
    }

    public boolean isTracking() {
        return trackingActive;
    }

    /**
     * Refreshes gpsEnabled from the provider state when it can; if the query throws or there is no
     * LocationManager, the last cached value is returned.
     */
    public boolean isGpsOn() {
        try {
            if (locationManager != null) {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug("GPSManager", "isGpsOn, locManager="+locationManager+", gpsOn="+gpsEnabled);
        return gpsEnabled;
    }

    public static GpsManager getInstance() {
        return instance;
    }

    /**
     * Converts speed from m/s to km/h and time from ms to seconds, both truncated: 12.5 m/s
     * becomes 45, and 123456 ms becomes 123. A null location yields a TripPosition with nothing
     * set.
     */
    public TripPosition toPacket(Location location) {
        TripPosition packet = new TripPosition();
        if(location != null) {
            packet.setIdTrip(0);
            packet.setLatitude((float) location.getLatitude());
            packet.setLongitude((float) location.getLongitude());
            packet.setDate((int) (location.getTime() / 1000));
            packet.setSpeed((int)(location.getSpeed() * 3.6f));
            packet.setAccLevel(0);
            packet.setInput(1);
            packet.setFix(1);
        }
        return packet;
    }

    /**
     * Uses the newest record that is not later than now. Example: a record 2500 ms old gets fix 0,
     * while one 1500 ms old keeps fix 1. Returns null when the history has no such record.
     */
    public TripPosition getCurrentPacket() {
        GpsManager.LocationRecord record = getLocationAtTime(System.currentTimeMillis());
        if(record != null) {
            TripPosition packet = toPacket(record.location);
            // mark the fix as lost when the location is older than 2 seconds
            if(System.currentTimeMillis()-record.location.getTime() > 2000) {
                packet.setFix(0);
            }
            return packet;
        }
        return null;
    }

    /**
     * time is in seconds and is widened to long before the multiplication by 1000, so large values
     * do not overflow int. The record must lie within 2000 ms; otherwise a no-position packet
     * stamped with the current time is returned.
     */
    public TripPosition getPacketAt(int time) {
        GpsManager.LocationRecord record = getPreciseLocationAtTime(((long)time)*1000, 2000);
        if(record != null) {
            return toPacket(record.location);
        }
        return buildPacket(false);
    }

    /**
     * Returns the live history list, so callers see later additions, and any change they make
     * alters the history itself.
     */
    public Vector<LocationRecord> getLocationHistory() {
        return locationHistory;
    }

    /**
     * Bind state for the GpsService path, set in startTracking and cleared in stopTracking after a
     * successful unbind.
     */
    private boolean serviceBound = false;
    private GpsService gpsService = null;
    /**
     * The binder cast requires GpsService to run in this process and to return a GpsBinder; on
     * connect, the service is given a reference back to this manager.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug("GPSManager", "gps service bound!");
            // cast the IBinder and get the GpsService instance
            GpsService.GpsBinder binder = (GpsService.GpsBinder) service;
            gpsService = binder.getService();
            gpsService.gpsManager = GpsManager.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug("GPSManager", "gps service unbound!");
            gpsService = null;
        }
    };
}
