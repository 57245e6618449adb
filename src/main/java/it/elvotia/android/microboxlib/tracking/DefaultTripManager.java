/*
 * Records trips from a tracking device's callbacks: connect, progress and status events open and
 * close trip rows in the local database. GPS fixes become samples fed through a SpeedTracker, and
 * pending positions are periodically turned into CSV, gzipped, Base64-encoded and queued as
 * request records. attach must run first, because it sets the context, library, database handles
 * and main-thread handler that every later call uses. A trip goes through startTrip, repeated
 * storePosition calls, then endTrip, which flushes positions and schedules closeTrip two seconds
 * later so that a stop position exists and is sent. Turning location off mid-trip ends and
 * suspends the trip, and turning it back on resumes it under the same start time. State such as
 * currentTrip, tripInProgress and tripSuspended is shared by the callbacks, the batch executor
 * thread and runnables posted to the main thread.
 */
package it.elvotia.android.microboxlib.tracking;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import it.elvotia.android.microboxlib.AppPreferences;
import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.MicroboxLibrary;
import it.elvotia.android.microboxlib.MicroboxResources;
import it.elvotia.android.microboxlib.data.Sample;
import it.elvotia.android.microboxlib.connection.CommunicationManager;
import com.github.kevinsawicki.http.HttpRequest;
import it.elvotia.android.microboxlib.database.BindingRecord;
import it.elvotia.android.microboxlib.database.PositionDao;
import it.elvotia.android.microboxlib.database.RequestRecord;
import it.elvotia.android.microboxlib.database.Trip2;
import it.elvotia.android.microboxlib.database.TripDao;
import it.elvotia.android.microboxlib.database.TripPosition;
import it.elvotia.android.microboxlib.gps.GpsManager;
import it.elvotia.android.microboxlib.storage.DatabaseManager;
import it.elvotia.android.microboxlib.storage.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

public class DefaultTripManager implements TrackingCallback {

    private MicroboxLibrary microbox;
    private DatabaseManager database;
    private MicroboxDevice device;
    /**
     * Trip row being recorded, read back with getLastTrip right after insertion; it stays set
     * after endTrip so a suspended trip can be resumed and closed.
     */
    private Trip2 currentTrip = null;
    /**
     * Gates storePosition and sendLocation; it is cleared at the very start of endTrip so no fix
     * arriving afterwards is added to the finished trip.
     */
    private boolean tripInProgress = false;
    private Handler mainHandler;
    /**
     * Writes samples for currentTrip; it is replaced on each new trip but kept when a suspended
     * trip resumes.
     */
    private SpeedTracker tripRecorder = null;
    private ArrayList<TrackingListener> listeners = new ArrayList<>();
    /**
     * Connection time in epoch seconds, set in onConnected and setGpsEnabled and bumped by
     * onProgress; every insert and sample in this class passes it as the second time value.
     */
    private long tripTimestamp;
    /**
     * Start of the current trip in epoch seconds, reused on resume and when a suspended trip is
     * turned into a disconnected trip.
     */
    private long tripStartTime;
    /**
     * Serializes sendTripPositions between the batch executor thread and direct calls from
     * endTrip, closeTrip and setGpsEnabled, so a batch cannot be queued twice before its inputs
     * are marked sent.
     */
    private Object sendLock = new Object();
    /**
     * When true, onConnected refreshes the low-battery, GPS-off and no-network notifications right
     * away.
     */
    public boolean checkStatusOnConnect = true;

    private ScheduledExecutorService batchExecutor;
    /**
     * Period in seconds of the automatic flush; it is read only when scheduleBatchSend runs, so a
     * change applies from the next trip start or resume.
     */
    public int batchIntervalSeconds = 30;
    private Context context;
    /**
     * Obtained from the same DatabaseManager.getInstance(context) call as database, and used for
     * requests, bindings and inserted stop points.
     */
    private DatabaseManager requestStore;
    /**
     * Last location state passed to setGpsEnabled; buildRequest reports it as the GPS flag unless
     * GPS is found on.
     */
    private boolean locationEnabled = true;
    /**
     * Set when location is turned off during a trip; startTrip reads it to decide whether to
     * resume the existing trip rather than insert a new one.
     */
    private boolean tripSuspended = false;
    /**
     * elapsedRealtime of the last flush that found positions, or of the last scheduling;
     * sendTripPositions compares against it to detect a stalled GPS.
     */
    private long lastSentTime = 0;

    @Override
    public void attach(Context context) {
        // Every field set here is used without a null check by later callbacks, so no other
        // callback may run before attach.
        this.context = context;
        microbox = MicroboxLibrary.getInstance();
        database = DatabaseManager.getInstance(context);
        mainHandler = new Handler(Looper.getMainLooper());
        requestStore = DatabaseManager.getInstance(context);
    }

    @Override
    public void onConnected(MicroboxDevice device) {
        try {
            this.device = device;
            // Seconds, not milliseconds, matching the int timestamps used for trip rows and
            // samples.
            tripTimestamp = System.currentTimeMillis() / 1000;
            if (checkStatusOnConnect)
                checkDeviceStatus();
        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
    }

    /**
     * Each condition has its own notification id, so one check can show one notification and
     * cancel another independently; all three are cancelled when their condition clears.
     * Notifications for GPS and network still run when no device is set.
     */
    public void checkDeviceStatus() {
        try {
            if (device != null) {
                Logger.debug("DefaultTripManager", "device battery level:" + device.getRssi());
                // The low-battery notification is shown only when getRssi reports exactly 0; any
                // other value cancels it.
                if (device.getRssi() == 0) {
                    microbox.getService().showNotification(1976,
                            context.getString(MicroboxResources.StringRes.msg_low_battery),
                            null,
                            null,
                            MicroboxResources.MipmapRes.ic_battlow_large);
                } else {
                    microbox.getService().cancelNotification(1976);
                }
            }

            GpsManager gps = GpsManager.getInstance();
            // A null GpsManager or null connection is treated like the healthy case, so the
            // matching notification is cancelled.
            if (gps != null && ! gps.isGpsOn()) {
                microbox.getService().showNotification(1977,
                        context.getString(MicroboxResources.StringRes.msg_gps_off),
                        null,
                        null,
                        MicroboxResources.MipmapRes.ic_gpsoff_large);
            } else {
                microbox.getService().cancelNotification(1977);
            }

            CommunicationManager conn = microbox.getConnection();
            if (conn != null && ! conn.isConnected()) {
                microbox.getService().showNotification(1978,
                        context.getString(MicroboxResources.StringRes.msg_network_off),
                        null,
                        null,
                        MicroboxResources.MipmapRes.ic_nonetwork_large);
            } else {
                microbox.getService().cancelNotification(1978);
            }

        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
    }

    @Override
    public void onDisconnected(MicroboxDevice device) {
        try {
            Logger.debug("DefaultTripManager","device disconnected, currentTrip:"+currentTrip+", tripSuspended:"+tripSuspended+", tripInProggress:"+tripInProgress);
            // Disconnecting while a trip is suspended because location is off does not end a trip;
            // it records a disconnected trip spanning from tripStartTime to now. For example,
            // start 1000 and now 1600 give onSample(id, 1000, 600).
            if (tripSuspended && !locationEnabled) {
                // trip was suspended: just send a disconnected trip event
                Logger.debug("DefaultTripManager","Sending disconnected trip on disconnect on suspended trip");
                onSample(device.getDeviceId(), (int) tripStartTime, (int) ((System.currentTimeMillis() / 1000) - tripStartTime));
                tripSuspended = false;
                return;
            }

            // Otherwise the trip ends normally, but only if one was started and is still running.
            if (currentTrip != null && tripInProgress)
                endTrip(device.getDeviceId());

        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
    }

    @Override
    public void onProgress(int deviceId, int timestamp) {
        // If the device reports a time newer than the stored connection time, the connection time
        // is moved 10 seconds past it. For example, tripTimestamp 1000 and timestamp 1200 give
        // 1210; with timestamp 900 it stays 1000.
        int ts = (int) tripTimestamp;
        if (ts < timestamp) {
            tripTimestamp = timestamp + 10;
            ts = (int) tripTimestamp;
        }
        startTrip(deviceId, timestamp, ts);
    }

    @Override
    public void onStatus(int deviceId) {
        endTrip(deviceId);
    }

    @Override
    public void sendLocation(int deviceId, Location position) {
        try {
            int devId = 0;
            if (device != null)
                devId = device.getDeviceId();
            Logger.debug("DefaultTripManager", "positionUpdated for deviceId:"+deviceId+", activeDevice:"+devId+", currTrip:"+currentTrip+", tripInProgress:"+tripInProgress);
            // If the cached device is missing or belongs to another id, it is looked up again, so
            // the cached device follows the id of the latest fix.
            if (device == null || devId != deviceId) {
                device = microbox.getDeviceById(deviceId);
                if (device != null)
                    devId = device.getDeviceId();
            }
            if (device != null && currentTrip != null && tripInProgress) {
                // The fix is stored only when the resolved device matches the reported id and a
                // trip is running; otherwise it is dropped without any log beyond the debug line.
                if (deviceId == devId) {
                    storePosition(deviceId, position);
                }
            }
        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
    }

    public Trip2 getLastTrip(int deviceId) {
        try {
            // Opens a readable handle on every call; any failure is logged and turned into a null
            // result, the same as when the device has no trip.
            TripDao dao = new TripDao(database.openReadable());
            Trip2 trip = dao.findLatestTrip(deviceId);
            if (trip == null)
                return null;
            return trip;
        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
            return null;
        }
    }

    public Trip2 getTripById(int deviceId, int tripId) {
        try {
            TripDao dao = new TripDao(database.openReadable());
            // deviceId is not used; the trip is looked up by tripId alone.
            Trip2 t = dao.findTripById(tripId);
            return t;
        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
            return null;
        }
    }

    /**
     * Throws if trip is null, since the id is read directly from it.
     */
    public List<TripPosition> getTripPositions(int deviceId, Trip2 trip) {
        return loadTripPositions(deviceId, trip.getIdTravel());
    }

    public List<TripPosition> loadTripPositions(int deviceId, int tripId) {
        try {
            PositionDao dao = new PositionDao(database.openReadable());
            List<TripPosition> positions = dao.findPositionsByTrip(tripId);
            // Returns a new list holding the same position objects, so callers may change the list
            // without touching the DAO's list. An empty result and an error both return null, so
            // callers check for null and for size.
            if (positions != null && positions.size() > 0) {
                List<TripPosition> copy = new ArrayList<>();
                for (TripPosition p : positions) {
                    copy.add(p);
                }
                return copy;
            }
        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
        return null;
    }

    @Override
    public void onSample(int deviceId, int start, int duration) {
        try {
            Logger.debug("DefaultTripManager","add disconnected trip:"+start+", "+duration+", trip suspended:"+tripSuspended);
            TripDao dao = new TripDao(database.openWritable());
            // check if a trip with the same start date already exists
            ArrayList<Trip2> trips = dao.findTripsByDevice(deviceId, Long.valueOf(start)*1000, Long.valueOf(start + duration) * 1000);
            // A trip with the same start is only logged; the new row is inserted in every case,
            // and the check is skipped entirely for a suspended trip.
            if (!tripSuspended && trips != null && trips.size() > 0) {
                for (Trip2 t : trips) {
                    if (t.getStartDate() == start) {
                        Logger.debug("DefaultTripManager", "A trip with same start date was found, id=" + t.getIdTravel()+", startDate:"+t.getStartDate()+", endDate:"+t.getEndDate());
                    }
                }
            }

            // The row is written complete, with end start+duration and the duration filled in,
            // unlike startTrip, which inserts an open trip with end 0.
            long tripId = dao.insertTrip(null, start,(int) tripTimestamp, start + duration, "", "", 0, duration, "", 0.0, deviceId);
            Logger.debug("DefaultTripManager", "Disconnected Trip inserted with id "+tripId);
            // The device is looked up again by id because buildDisconnectRequest reads this field
            // to find the binding and label.
            device = microbox.getDeviceById(deviceId);
            microbox.getService().setLastTripStart((long) start);
            microbox.getService().setLastTripEnd((long) (start + duration));

            RequestRecord r = buildDisconnectRequest(start, start + duration,
                    microbox.getSdkVersion() == null ? device.getSerialNumber() : microbox.getSdkVersion());
            if (r != null) {
                // A null request, meaning no device or no binding for it, queues nothing, but the
                // trip row stays inserted.
                requestStore.saveRequest(r, true);
                Logger.debug("DefaultTripManager", "Inserted disconnected trip request " + r.getId()+", trip id:"+tripId);
            }

        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
    }

    private void startTrip(int deviceId, int start, int timestamp) {
        try {
            Logger.debug("DefaultTripManager","start trip event");
            // The previous flag is captured before clearing, because the resume check below needs
            // to know whether this start follows a suspension.
            boolean wasSuspended = tripSuspended;
            tripSuspended = false;
            TripDao dao = new TripDao(database.openWritable());
            tripStartTime = start;
            Trip2 lastTrip = getLastTrip(deviceId);
            // The previous trip's last position is examined only for logging: one with input 1 or
            // 3 older than 180 seconds is reported as unfinished and nothing else is done.
            if (lastTrip != null) {
                List<TripPosition> lastPositions = getTripPositions(deviceId, lastTrip);
                if (lastPositions != null && lastPositions.size() > 0) {
                    TripPosition last = lastPositions.get(lastPositions.size() - 1);
                    long lastInterval = start - last.getDate();
                    Logger.debug("DefaultTripManager", "Previous trip is with last position=" + last.getLatitude() + " " + last.getLongitude()+" ts:"+last.getDate()+" status:"+last.getInput()+" elapsed:"+lastInterval);
                    if ((last.getInput() == 1 || last.getInput() == 3) && lastInterval > 60 * 3) {
                        Logger.debug("DefaultTripManager", "Previous trip is not finished.");
                    }
                }
            }
            if (currentTrip != null && wasSuspended) {
                // Resuming works because setGpsEnabled passes the original tripStartTime as start,
                // so it matches the stored start date of the latest trip; the same row and
                // SpeedTracker are reused and only the batch sender is restarted.
                if ( lastTrip != null && lastTrip.getStartDate() == start) {
                    Logger.debug("DefaultTripManager","trip re-started from suspended state");
                    tripSuspended = false;
                    tripInProgress = true;
                    scheduleBatchSend();
                    return;
                }
            }

            // End date and duration are 0 until the trip ends; the row is then read back as the
            // latest trip for the device to get its generated id.
            dao.insertTrip(null,start,timestamp,0,"","",0,0,"",0.0,deviceId);
            currentTrip = getLastTrip(deviceId);
            tripRecorder = new SpeedTracker(database, currentTrip);
            tripInProgress = true;
            // add first point when starting trip
            Sample sample = new Sample();
            sample.setSeconds(start);
            // The value 1 is the same one storePosition uses for in-trip samples, while endTrip
            // uses 0 for the stop sample.
            sample.setBatteryLevel(1);
            GpsManager.LocationRecord point = null;
            try {
                // The start time is converted to milliseconds for the lookup, and 5000 is passed
                // as the second argument; a failure here only leaves the first point without a
                // fix.
                point = GpsManager.getInstance().getPreciseLocationAtTime((long) start * 1000, 5000);
            } catch(Exception ex) {
                Logger.debug("DefaultTripManager","Error retrieving start location on trip started", ex);
            }

            // 255 is the value used throughout this class for a missing coordinate, matching the
            // 255 fields in the CSV header lines.
            float lat = 255;
            float lon = 255;
            if (point != null) {
                sample.setIndex((int) point.location.getAccuracy());
                lat = (float) point.location.getLatitude();
                lon = (float) point.location.getLongitude();
                // a zero coordinate is stored as 255
                if (lat == 0.0f)
                    lat = 255.0f;
                if (lon == 0.0f)
                    lon = 255.0f;
                // GPS speed in m/s is converted to km/h, so 10 m/s is stored as 36; the sample
                // keeps the same field layout used by storePosition and endTrip, with latitude in
                // the speed field and longitude in the heading field.
                sample.setSatellites((int) (point.location.getSpeed() * 3.6f));
                sample.setAccuracy(
                        point.location.hasBearing() ? (int) point.location.getBearing() : 0);
            }
            sample.setSpeed(lat);
            sample.setHeading(lon);

            // The first point is added with the connection timestamp, and only then does the
            // periodic flush start, so the first batch already has a position.
            tripRecorder.addSample(sample, timestamp);
            scheduleBatchSend();

            final GpsManager.LocationRecord startPoint = point;
            // Listeners are notified on the main thread; the runnable reads currentTrip when it
            // runs, not when it is posted.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (TrackingListener l : listeners) {
                        l.onTrackPoint(currentTrip,startPoint != null ? startPoint.location : null);
                    }
                }
            });
        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
    }

    private void scheduleBatchSend() {
        // Any earlier executor is shut down first so only one periodic sender runs; shutdown lets
        // a flush already running finish.
        if (batchExecutor != null) {
            batchExecutor.shutdown();
        }
        batchExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first flush runs one full interval after scheduling, e.g. 30 seconds with the
        // default, then repeats at that rate; passing null sends positions of currentTrip.
        batchExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                sendTripPositions(null, false);
            }
        }, batchIntervalSeconds, batchIntervalSeconds, TimeUnit.SECONDS);
        Logger.debug("DefaultTripManager","Scheduled sendBatchTripPositions");
        // Resetting the send time here keeps the one-minute stall check from firing right after a
        // trip starts or resumes.
        lastSentTime = SystemClock.elapsedRealtime();
    }

    private void cancelBatchSend() {
        if (batchExecutor != null && !batchExecutor.isShutdown()) {
            // shutdownNow interrupts a running flush; clearing the field lets scheduleBatchSend
            // start fresh next time.
            batchExecutor.shutdownNow();
        }
        batchExecutor = null;
    }

    private void sendTripPositions(Integer tripId, boolean trackingDisabled) {
        synchronized (sendLock) {
            try {
                Logger.debug("DefaultTripManager", "preparing sending trip positions...");
                if (currentTrip == null && tripId == null) {
                    Logger.debug("DefaultTripManager", "No trip in progress, exiting...");
                    return;
                }
                // An explicit trip id wins over currentTrip, which lets closeTrip flush a trip
                // after currentTrip has moved on.
                int id = tripId != null ? tripId : currentTrip != null ? currentTrip.getIdTravel() : tripId;
                // load trip positions not yet sent, serialize them as csv and queue them in a request
                StringBuilder csvData = new StringBuilder();
                PositionDao dao = new PositionDao(database.openReadable());
                List<TripPosition> positions = dao.findPendingPositionsByTrip(id);

                // The connection time comes from currentTrip unless the first pending position has
                // a positive connect date of its own.
                int connectTs = (int) currentTrip.getConnectDate();
                if (positions != null && positions.size() > 0) {
                    TripPosition pos = positions.get(0);
                    if (pos.getConnectDate() > 0)
                        connectTs = (int) pos.getConnectDate();
                }
                // Every batch begins with two marker lines: the trip start with input 2 and the
                // connection time with input 3, both with coordinates 255. For start 1000 and
                // connect 1010 they read 1000,255,255,0,0,2 and 1010,255,255,0,0,3.
                csvData.append(currentTrip.getStartDate());
                csvData.append(",255,255,0,0,2\r\n");
                csvData.append(connectTs);
                csvData.append(",255,255,0,0,3\r\n");

                if (positions != null && positions.size() > 0) {
                    // Each position then adds one line of date, latitude, longitude, speed, fix
                    // and input, separated by commas and ended with CRLF.
                    for (TripPosition pos : positions) {
                        csvData.append(pos.getDate());
                        csvData.append(',');
                        csvData.append(pos.getLatitude());
                        csvData.append(',');
                        csvData.append(pos.getLongitude());
                        csvData.append(',');
                        csvData.append(pos.getSpeed());
                        csvData.append(',');
                        csvData.append(pos.getFix());
                        csvData.append(',');
                        csvData.append(pos.getInput());
                        csvData.append("\r\n");
                    }
                    Logger.debug("DefaultTripManager", "uncompressed csv data:" + csvData.toString());

                    byte[] gzipData = null;
                    try {
                        // A compression failure is only printed, and the request is then queued
                        // with an empty payload.
                        gzipData = gzipCompress(csvData.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String payload = "";
                    if (gzipData != null)
                        payload = HttpRequest.Base64.encodeBytes(gzipData);

                    // The first and last pending positions give the request its start and end
                    // coordinates and dates.
                    RequestRecord req = buildRequest(positions.get(0), positions.get(positions.size() - 1),
                            microbox.getSdkVersion() == null ? device.getSerialNumber() : microbox.getSdkVersion(),
                            payload, trackingDisabled);
                    if (req != null) {
                        requestStore.saveRequest(req, true);
                        Logger.debug("DefaultTripManager", "Inserted trip request " + req.getId());
                        // now update input position, so that they are not processed again
                        for (TripPosition pos : positions) {
                            dao.updatePosition(pos.getIdTrip(), pos.getLatitude(),
                                    pos.getLongitude(), pos.getDate(),
                                    pos.getConnectDate(), pos.getSpeed(), pos.getAccLevel(),
                                    pos.getFix(), pos.getInput() + 2);
                        }
                    }
                    // The send time is updated even when no request could be built, as long as
                    // positions were found.
                    lastSentTime = SystemClock.elapsedRealtime();
                } else {
                    long elapsed = SystemClock.elapsedRealtime() - lastSentTime;
                    Logger.debug("DefaultTripManager", "No trip positions left to send, last found positions elapsed = " + elapsed);
                    // After more than 60000 ms with nothing to send during a running trip, GPS
                    // tracking is restarted with mode 2, but only if it is currently tracking.
                    if (elapsed > 1000 * 60) {
                        Logger.warn("DefaultTripManager", "It's more than one minute that no trip positions are sent. Try to reset gps service, tripInprogress="+tripInProgress);
                        if (tripInProgress && GpsManager.getInstance().isTracking()) {
                            GpsManager.getInstance().stopTracking();
                            GpsManager.getInstance().startTracking(2);
                        }
                    }
                }
            } catch (Throwable t) {
                Logger.error("DefaultTripManager", "Error", t);
            }
        }
    }

    public static byte[] gzipCompress(String uncompressedData) throws IOException {
        // The string length is only the starting buffer capacity; the stream grows as needed.
        // getBytes uses the platform default charset, and the gzip stream must be closed before
        // toByteArray so the trailer is written.
        int bufferLength = uncompressedData.length();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(bufferLength);
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);

        gzipOutputStream.write(uncompressedData.getBytes());
        gzipOutputStream.close();

        // get the compressed byte array
        byte[] gzipCompressed = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return gzipCompressed;
    }

    /**
     * Returns null when there is no device, its id is not positive, it has no binding, or any
     * exception occurs; callers then skip the queueing and the input update.
     */
    private RequestRecord buildRequest(TripPosition inPoint, TripPosition outPoint, String microboxSerial, String tripName, boolean trackingDisabled) {
        try {
            if (device != null && device.getDeviceId() > 0) {
                BindingRecord b = requestStore.findTrack(device.getDeviceId());
                if (b != null) {
                    String androidVersion = System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
                    String androidCodeName = Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";
                    String deviceModel = Build.MODEL + " (" + Build.PRODUCT+ ")";
                    String boxVersion = AppPreferences.getUboxVersion(context.getSharedPreferences("pref_file", Context.MODE_PRIVATE));
                    // The device label is used as the box serial unless it is null, empty or "0",
                    // in which case the box version stored in preferences is used.
                    String boxSerial = device != null && device.getLabel() != null && !device.getLabel().isEmpty() && !"0".equalsIgnoreCase(device.getLabel()) ? device.getLabel() : boxVersion;
                    boolean gpsOn = locationEnabled;
                    // GPS is reported on when the GPS manager says so or when the flush comes from
                    // turning location off, so that final batch still carries a GPS flag of 1.
                    if (GpsManager.getInstance().isGpsOn() || trackingDisabled)
                        gpsOn = true;
                    boolean connOn = microbox.getConnection().isConnected();
                    // Coordinates are sent as ints scaled by 100000, so 45.12345 becomes 4512345;
                    // a missing point leaves 25500000, the scaled form of 255.
                    int inLat = 255 * 100000;
                    int inLon = 255 * 100000;
                    int fromDate = 0;
                    if (inPoint != null) {
                        fromDate = (int) inPoint.getDate();
                        inLat = (int) (inPoint.getLatitude() * 100000);
                        inLon = (int) (inPoint.getLongitude() * 100000);
                    }
                    int outLat = 255 * 100000;
                    int outLon = 255 * 100000;
                    int toDate = 0;
                    if (outPoint != null) {
                        toDate = (int) outPoint.getDate();
                        outLat = (int) (outPoint.getLatitude() * 100000);
                        outLon = (int) (outPoint.getLongitude() * 100000);
                    }
                    // The tripName argument receives the Base64 payload passed by
                    // sendTripPositions, in the same position where buildDisconnectRequest puts
                    // its payload.
                    RequestRecord req = new RequestRecord(-1, 19, 1, b.getDeviceId(), b.getVoucherId(), b.getPhoneId(), b.getPhoneNumber(),
                            androidVersion, androidCodeName, deviceModel, boxSerial, "2.0.10", gpsOn ? 1 : 0, connOn ? 1 : 0, 0,
                            0, inLat, outLat, inLon, outLon, fromDate, toDate,
                            0, 0, 0, 0, 0, 0, 0, 0, microboxSerial, tripName, "", 0);
                    return req;
                }
            }
        } catch (Exception ex) {
            Log.d("DefaultTripManager", "getRequest Exception: " + ex.getMessage());
        }
        return null;
    }

    private RequestRecord buildDisconnectRequest(int startDate, int endDate, String microboxSerial) {
        try {
            if (device != null && device.getDeviceId() > 0) {
                BindingRecord b = requestStore.findTrack(device.getDeviceId());
                if (b != null) {
                    String androidVersion = System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
                    String androidCodeName = Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";
                    String deviceModel = Build.MODEL + " (" + Build.PRODUCT+ ")";
                    String boxVersion = AppPreferences.getUboxVersion(context.getSharedPreferences("pref_file", Context.MODE_PRIVATE));
                    String boxSerial = device != null && device.getLabel() != null && !device.getLabel().isEmpty() && !"0".equalsIgnoreCase(device.getLabel()) ? device.getLabel() : boxVersion;
                    boolean gpsOn = GpsManager.getInstance().isGpsOn();
                    boolean connOn = microbox.getConnection().isConnected();
                    // A disconnected trip has no positions, so both ends use the scaled 255 marker
                    // and only the dates differ.
                    int inLatLon = 255 * 100000;
                    int fromDate = startDate;
                    int outLatLon = 255 * 100000;
                    int toDate = endDate;

                    // The payload holds only the two marker lines, both stamped with the start
                    // date, in the same CSV format as sendTripPositions.
                    StringBuilder csvData = new StringBuilder();
                    csvData.append(startDate);
                    csvData.append(",255,255,0,0,2\r\n");
                    csvData.append(startDate);
                    csvData.append(",255,255,0,0,3\r\n");

                    Logger.debug("DefaultTripManager", "uncompressed csv data:" + csvData.toString());

                    byte[] gzipData = null;
                    try {
                        gzipData = gzipCompress(csvData.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String payload = "";
                    if (gzipData != null)
                        payload = HttpRequest.Base64.encodeBytes(gzipData);

                    // The third argument is 0 here and 1 in buildRequest, which is what tells a
                    // disconnected-trip request apart from a position batch.
                    RequestRecord req = new RequestRecord(-1, 19, 0, b.getDeviceId(), b.getVoucherId(), b.getPhoneId(), b.getPhoneNumber(),
                            androidVersion, androidCodeName, deviceModel, boxSerial, "2.0.10", gpsOn ? 1 : 0, connOn ? 1 : 0, 0,
                            0, inLatLon, outLatLon, outLatLon, inLatLon, fromDate, toDate,
                            0, 0, 0, 0, 0, 0, 0, 0, microboxSerial, payload, "", 0);
                    return req;
                }
            }
        } catch (Exception ex) {
            Log.d("DefaultTripManager", "getRequest Exception: " + ex.getMessage());
        }
        return null;
    }

    private void endTrip(int deviceId) {
        try {
            Logger.debug("DefaultTripManager", "end Trip event, currentTrip="+currentTrip);
            // Cleared before anything else so fixes arriving while the trip is being closed are
            // ignored by storePosition.
            tripInProgress = false;
            if (currentTrip != null) {
                // The periodic sender is stopped so it cannot run alongside the final flush below.
                cancelBatchSend();
                // add last point when stopping trip
                long movedAt = System.currentTimeMillis();
                currentTrip.setEndDate((int) (movedAt / 1000)); // end date is the current time
                // location at the end time
                GpsManager.LocationRecord point = GpsManager.getInstance().getLocationAtTime(movedAt);

                double lastLat = 255;
                double lastLng = 255;
                if (point != null) {
                    lastLat = point.location.getLatitude();
                    lastLng = point.location.getLongitude();
                }
                // The tracker is given the end coordinates and end date before the stop sample is
                // added.
                tripRecorder.update(lastLat, lastLng, currentTrip.getEndDate());
                Sample sample = new Sample();
                // One second past the end date, so the stop sample sorts after the last fix
                // recorded during the trip.
                sample.setSeconds((int)(movedAt/1000)+1);
                sample.setBatteryLevel(0);
                if (point != null) {
                    sample.setIndex((int) point.location.getAccuracy());
                    sample.setSpeed((float) point.location.getLatitude());
                    sample.setHeading((float) point.location.getLongitude());
                    sample.setSatellites((int) (point.location.getSpeed() * 3.6f));
                    sample.setAccuracy(
                            point.location.hasBearing() ? (int) point.location.getBearing() : 0);
                }
                final GpsManager.LocationRecord stopPoint = point;
                boolean saved = false;
                // retry up to 10 times, moving the timestamp on each failure
                for (int attempt = 0; !saved && attempt < 10; attempt++) {
                    try {
                        tripRecorder.addSample(sample, (int) tripTimestamp);
                        saved = true;
                    } catch (Exception ex) {
                        Logger.error("DefaultTripManager", "Failed to save stop position", ex);
                        sample.setSeconds(sample.getSeconds()+1);
                    }
                }

                // The id is passed explicitly so this flush works on the ended trip, with
                // trackingDisabled false.
                sendTripPositions(currentTrip.getIdTravel(), false);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (TrackingListener l : listeners) {
                            l.onTrackEnd(currentTrip, stopPoint != null ? stopPoint.location : null);
                        }
                    }
                });
                // Id and device are copied now because currentTrip may point to another trip by
                // the time the delayed runnable runs.
                final int tripId =currentTrip.getIdTravel();
                final int tripDevice =currentTrip.getDeviceId();
                Handler h = new Handler(Looper.getMainLooper());
                Logger.debug("DefaultTripManager", "Scheduled close trip for trip "+tripId);
                // After two seconds closeTrip checks that the last position is a sent stop and
                // adds or resends one if not.
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        closeTrip(tripDevice, tripId);
                    }
                }, 2 * 1000);
            }
        } catch (Throwable t) {
            Logger.error("DefaultTripManager", "Error", t);
        }
    }

    /**
     * Positions are read back in stored order and the last one decides what happens: input 0 or 2
     * counts as a stop, and any other input means the trip has no stop.
     */
    public void closeTrip(final int deviceId, final int tripId) {
        try {
            Logger.debug("DefaultTripManager", "Close trip for device "+deviceId+", trip:"+tripId);
            Trip2 t = getTripById(deviceId, tripId);
            if (t == null) {
                Logger.debug("DefaultTripManager", "Trip "+tripId+" not found");
                return;
            }
            List<TripPosition> positions = loadTripPositions(deviceId, tripId);
            if (positions != null && positions.size() > 0) {
                TripPosition last = positions.get(positions.size() - 1);
                Logger.debug("DefaultTripManager", "last position:"+last);
                // input 0 and 2 mark a stop position
                if (last.getInput() != 0 && last.getInput() != 2) {
                    // add a stop position and send it
                    Logger.debug("DefaultTripManager", "Last trip not closed!");
                    try {
                        // The stop is a copy of the last position one second later with input 0,
                        // stamped with the current connection time, then flushed at once.
                        requestStore.insertPoint(tripId, last.getLatitude(), last.getLongitude(), last.getDate() + 1, (int) tripTimestamp, last.getSpeed(), last.getAccLevel(), last.getFix(), 0);
                        sendTripPositions(tripId, false);
                    } catch (Throwable ex) {
                        Logger.info("DefaultTripManager", "Error inserting last position", ex);
                    }
                } else if (last.getInput() == 0) {
                    Logger.debug("DefaultTripManager", "Trip closed but not sent");
                    try {
                        sendTripPositions(tripId, false);
                    } catch (Exception ex) {
                        Logger.info("DefaultTripManager", "Error sending colsing batch positions", ex);
                    }
                } else {
                    Logger.debug("DefaultTripManager", "Trip already closed");
                }
            } else {
                Logger.debug("DefaultTripManager", "No trip positions found!");
            }
        } catch (Throwable t) {
            Logger.error("DefaultTripManager", "Error", t);
        }
    }

    private void storePosition(int deviceId, final Location pos) {
        try {
            // Checked again here because the trip may end between the check in sendLocation and
            // this call.
            if (!tripInProgress)
                return;
            Sample sample = new Sample();
            sample.setSpeed((float)pos.getLatitude());
            sample.setHeading((float)pos.getLongitude());
            sample.setSatellites((int)(pos.getSpeed() * 3.6f));
            // Location time in milliseconds is stored as seconds, so 1600000123 ms gives 1600000.
            sample.setSeconds((int) (pos.getTime()/1000));
            sample.setAccuracy(pos.hasBearing() ? (int) pos.getBearing() : 0);
            sample.setBatteryLevel(1);
            try {
                // A failed save is only logged; listeners are still told about the location.
                tripRecorder.addSample(sample, (int) tripTimestamp);
            } catch (Exception ex) {
                Logger.error("DefaultTripManager", "error storing trip position on db:", ex);
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (TrackingListener l : listeners) {
                        l.onLocation(pos);
                    }
                }
            });
        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
    }

    @Override
    public void setGpsEnabled(boolean active) {
        try {
            Logger.debug("DefaultTripManager", "location statusChanged:" + active +", tripSuspended:"+tripSuspended);

            // Turning location off during a trip first flushes pending positions with
            // trackingDisabled true, then clears locationEnabled and ends the trip, and only then
            // sets tripSuspended, since endTrip does not change it.
            if (!active && tripInProgress) {
                if (currentTrip != null) {
                    sendTripPositions(currentTrip.getIdTravel(), true);
                }
                locationEnabled = active;
                Logger.debug("DefaultTripManager", "location disabled while trip in progress, end current trip");
                endTrip(device.getDeviceId());
                tripSuspended = true;
            } else if (active && tripSuspended) {
                Logger.debug("DefaultTripManager", "location re-enabled while trip suspended, start new trip");
                locationEnabled = active;
                // The connection time is refreshed, but the trip keeps its original start, so
                // startTrip sees wasSuspended true and a matching start and resumes the same row.
                tripTimestamp = (int) (System.currentTimeMillis() / 1000);
                int start = (int) tripStartTime;
                startTrip(device.getDeviceId(), start, (int) tripTimestamp);
                // startTrip has already cleared the flag; it is cleared again here for the case
                // where startTrip exits early through its catch block.
                tripSuspended = false;
            }
            // Any other change, such as turning location off with no trip running, only records
            // the new state.
            locationEnabled = active;
        } catch (Throwable t) {
            Logger.error("DefaultTripManager","Error",t);
        }
    }

}
