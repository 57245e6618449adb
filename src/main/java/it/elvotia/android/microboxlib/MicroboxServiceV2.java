package it.elvotia.android.microboxlib;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import it.elvotia.android.microboxlib.MicroboxDevice.ConnectionState;
import it.elvotia.android.microboxlib.database.BindingRecord;
import it.elvotia.android.microboxlib.database.RequestRecord;
import it.elvotia.android.microboxlib.gps.GpsManager;
import it.elvotia.android.microboxlib.receivers.BTLEScanReceiver;
import it.elvotia.android.microboxlib.receivers.HealthCheckReceiver;
import it.elvotia.android.microboxlib.receivers.ServiceKilledReceiver;
import it.elvotia.android.microboxlib.receivers.StopScanJobService;
import it.elvotia.android.microboxlib.storage.DatabaseManager;
import it.elvotia.android.microboxlib.storage.Logger;
import it.elvotia.android.microboxlib.trace.DataListener;
import it.elvotia.android.microboxlib.trace.OtaUpdater;

/**
 * The library's foreground service. It scans for the paired boxes (results go to BTLEScanReceiver),
 * owns the GATT session (GattConnector) and the GPS, keeps the notification and queues the box's
 * events (connect, disconnect, alert, crash, health check) as server requests.
 */
public class MicroboxServiceV2 extends Service {

    public enum ServiceState {
        STATE_IDLE,
        STATE_CONNECTING,
        STATE_CONNECTED,
        STATE_CALIBRATING,
        STATE_UPGRADING_FIRMWARE
    }

    /** The box status shown by the notification: 0 none, 1 connected, 2 moving. */
    public static class DeviceStatus {
        int status;

        public void setStatus(int status) {
            this.status = status;
        }

        public void reset() {
            status = 0;
        }
    }

    static final int NOTIFICATION_ID = 1;
    static final int SCAN_JOB_ID = 1979;
    static final long SCAN_RESTART_MS = 10 * 60 * 1000;

    public ServiceState state = ServiceState.STATE_IDLE;
    public GattConnector statusListener;
    public boolean firmwareUpdateActive = false;
    public int notificationState = 0;
    public final DeviceStatus database = new DeviceStatus();
    public long lastConnectAttempt = 0;
    public boolean autoConnectEnabled = false;
    public boolean autoScan = true;
    public boolean lowBattery = false;

    private MicroboxLibrary library;
    private GpsManager gpsManager;
    private PendingIntent scanIntent;
    private boolean scanning = false;
    private boolean pairing = false;
    private boolean stopped = false;
    private int activeBoxId = 0;
    private long lastTripStart = 0;
    private long lastTripEnd = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        library = MicroboxLibrary.getInstance();
        if (library.context == null)
            library.context = getApplicationContext();
        library.service = this;
        statusListener = new GattConnector(this, this);
        gpsManager = new GpsManager(this);
        startForeground(NOTIFICATION_ID, buildNotification(getString(MicroboxResources.StringRes.microbox_service_notification_title),
                getString(MicroboxResources.StringRes.msg_microbox_service_running), MicroboxResources.DrawableRes.ic_service_idle, 0));
        AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent healthcheck = new Intent(this, HealthCheckReceiver.class).setAction("ELVOTIA_HEALTHCHECK");
        alarms.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, healthcheck, PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopped = false;
        if (intent != null && intent.getBooleanExtra("healthcheck", false)) {
            queueEvent(21, 1, (int) (System.currentTimeMillis() / 1000), 0, 0, "");
        } else if (intent != null && intent.getBooleanExtra("send_healthcheck", false)) {
            if (library.getConnection() != null)
                library.getConnection().startDispatch(true);
        } else if (intent != null && intent.getBooleanExtra("restart_scan", false)) {
            stopScan();
            startScan();
        } else if (state == ServiceState.STATE_IDLE) {
            startScan();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Stops the service for good: no restart through ServiceKilledReceiver. */
    public void stop() {
        stopped = true;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stopScan();
        statusListener.closeConnection();
        gpsManager.destroy();
        if (library.service == this)
            library.service = null;
        if (!stopped)
            sendBroadcast(new Intent(this, ServiceKilledReceiver.class));
        super.onDestroy();
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * Starts a low-power scan whose results BTLEScanReceiver gets; a job restarts it after
     * SCAN_RESTART_MS, since the system ends long scans.
     */
    public void startScan() {
        BluetoothAdapter adapter = adapter();
        if (scanning || adapter == null || !adapter.isEnabled())
            return;
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null)
            return;
        scanIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, BTLEScanReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        scanner.startScan(null, settings, scanIntent);
        scanning = true;
        JobScheduler jobs = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobs.schedule(new JobInfo.Builder(SCAN_JOB_ID, new ComponentName(this, StopScanJobService.class))
                .setMinimumLatency(SCAN_RESTART_MS).build());
        Logger.debug("MicroboxService", "scan started, pairing=" + pairing);
    }

    public void stopScan() {
        BluetoothAdapter adapter = adapter();
        if (scanning && adapter != null && adapter.isEnabled() && adapter.getBluetoothLeScanner() != null)
            adapter.getBluetoothLeScanner().stopScan(scanIntent);
        scanning = false;
    }

    /** While pairing, every box found is reported to the listeners instead of being connected. */
    public void setPairing(boolean pairing) {
        this.pairing = pairing;
        if (pairing && state == ServiceState.STATE_IDLE) {
            stopScan();
            startScan();
        }
    }

    public boolean isPairing() {
        return pairing;
    }

    /** The paired box is activated: its pairing request goes to the server and the scan connects it from now on. */
    public void pairDevice(int deviceId) {
        setActiveBoxId(deviceId);
        queueEvent(22, 1, (int) (System.currentTimeMillis() / 1000), 0, 0, "");
        setPairing(false);
    }

    public void sendMessageToListener(String address) {
        library.notifyMessage(address);
    }

    /** Connects the paired box at this address, found by the scan. */
    public void connectToDeviceAfterScan(String address) {
        if (state != ServiceState.STATE_IDLE || firmwareUpdateActive)
            return;
        MicroboxDevice device = library.getDeviceByAddress(address);
        if (device == null)
            return;
        stopScan();
        library.connectedDevice = device;
        lastConnectAttempt = System.currentTimeMillis();
        setDeviceState(device, ConnectionState.CONNECTING);
        library.notifyConnecting(device);
        statusListener.connect(adapter().getRemoteDevice(address));
    }

    public void setServiceState(ServiceState newState) {
        state = newState;
        if (newState == ServiceState.STATE_IDLE && autoScan && !stopped)
            startScan();
    }

    public void setDeviceState(MicroboxDevice device, ConnectionState newState) {
        if (device == null)
            return;
        device.state = newState;
        for (DeviceListener l : library.getListeners()) {
            l.onStateChanged(device, newState);
        }
    }

    public void resetState() {
        firmwareUpdateActive = false;
        statusListener.resetState();
        setServiceState(ServiceState.STATE_IDLE);
        updateNotification();
    }

    /** The foreground notification follows the box: moving, connected (low battery) or idle. */
    public void updateNotification() {
        String title = getString(MicroboxResources.StringRes.microbox_service_notification_title);
        if (database.status == 2) {
            notificationState = 4;
            showNotification(title, getString(MicroboxResources.StringRes.msg_microbox_moving),
                    MicroboxResources.DrawableRes.ic_device_moving, MicroboxResources.MipmapRes.ic_moving_large, NOTIFICATION_ID);
        } else if (state == ServiceState.STATE_CONNECTED) {
            notificationState = lowBattery ? 3 : 2;
            showNotification(title, getString(lowBattery ? MicroboxResources.StringRes.msg_low_battery : MicroboxResources.StringRes.msg_microbox_connected),
                    MicroboxResources.DrawableRes.ic_device_connected, MicroboxResources.MipmapRes.ic_btconn_large, NOTIFICATION_ID);
        } else {
            notificationState = 1;
            showNotification(title, getString(MicroboxResources.StringRes.msg_microbox_service_running),
                    MicroboxResources.DrawableRes.ic_service_idle, 0, NOTIFICATION_ID);
        }
    }

    public void showNotification(String title, String text, int smallIcon, int largeIcon, int id) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, buildNotification(title, text, smallIcon, largeIcon));
    }

    /** A notice beside the service's notification; a null title or icon takes the service's. */
    public void showNotification(int id, String text, String title, Integer smallIcon, int largeIcon) {
        showNotification(title != null ? title : getString(MicroboxResources.StringRes.microbox_service_notification_title), text,
                smallIcon != null ? smallIcon : MicroboxResources.DrawableRes.ic_service_idle, largeIcon, id);
    }

    public void cancelNotification(int id) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    private Notification buildNotification(String title, String text, int smallIcon, int largeIcon) {
        String channel = getString(MicroboxResources.StringRes.notification_channel_id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(channel, title, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel)
                .setContentTitle(title).setContentText(text).setSmallIcon(smallIcon).setOngoing(true);
        if (largeIcon != 0)
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), largeIcon));
        return builder.build();
    }

    /** The box started moving at tm (box time, seconds): the GPS tracks until it stops. */
    public void startMoving(int tm) {
        lastTripStart = tm;
        gpsManager.startTracking(2);
    }

    public void stopMovingNow() {
        gpsManager.stopTracking();
    }

    public void connectDevice() {
        queueEvent(3, 1, (int) (System.currentTimeMillis() / 1000), 0, 0, "");
    }

    public void disconnectDevice() {
        queueEvent(14, 0, (int) (lastTripEnd > 0 ? lastTripEnd : System.currentTimeMillis() / 1000), (int) (System.currentTimeMillis() / 1000), 0, "");
    }

    /** The link is gone but not reported yet: the GPS stops and what is queued goes out. */
    public void sendPreDisconnect() {
        gpsManager.stopTracking();
        if (library.getConnection() != null)
            library.getConnection().startDispatch(true);
    }

    public void sendRideEvent(long timestamp) {
        queueEvent(6, 1, (int) timestamp, (int) timestamp, 2, "crash");
    }

    public void sendEventWithCode(int deviceId, int code, String message, int time) {
        setActiveBoxId(deviceId);
        queueEvent(5, 1, time, time, code, message);
    }

    public void setActiveBoxId(int deviceId) {
        activeBoxId = deviceId;
    }

    public void disconnectAutoConnect(String address) {
        autoConnectEnabled = false;
    }

    public void setDetachAlertState(int detachState) {
        AppPreferences.setDetachState(getSharedPreferences("pref_file", Context.MODE_PRIVATE), detachState);
    }

    /**
     * Asks the connected box to reboot into its bootloader for a firmware update; OtaUpdater, bound
     * from now, flashes it once this link closes (GattConnector), and the service is idle again at its end.
     */
    public void startFirmwareUpdate() {
        firmwareUpdateActive = true;
        setServiceState(ServiceState.STATE_UPGRADING_FIRMWARE);
        otaUpdater.addListener(otaEnd);
        otaUpdater.attach(this);
        statusListener.writeOtaEnable(1);
    }

    final OtaUpdater otaUpdater = new OtaUpdater();
    private final DataListener otaEnd = new DataListener() {
        @Override
        public void onMessage(int what, int code, String message) {
            otaUpdater.detach();
            resetState();
        }
    };

    public void setGpsProviderEnabled(boolean enabled) {
        if (library.getLogger() != null)
            library.getLogger().setGpsEnabled(enabled);
    }

    /** Entering a vehicle (activity type 0) starts looking for the box. */
    public void sendDrivingActivity(int activityType, boolean enter) {
        Logger.debug("MicroboxService", "driving activity " + activityType + " enter=" + enter);
        if (activityType == 0 && enter && state == ServiceState.STATE_IDLE)
            startScan();
    }

    public void setLastTripStart(long start) {
        lastTripStart = start;
    }

    public void setLastTripEnd(long end) {
        lastTripEnd = end;
    }

    /** Queues a request for the connected box (else the active one, else the first paired) and dispatches it. */
    private void queueEvent(int type, int connect, int startTime, int endTime, int alarm, String p2) {
        int deviceId = library.connectedDevice != null ? library.connectedDevice.getDeviceId() : activeBoxId;
        if (deviceId == 0 && !library.getDevices(true).isEmpty())
            deviceId = library.getDevices(false).get(0).getDeviceId();
        DatabaseManager store = DatabaseManager.getInstance(this);
        BindingRecord b = store.findTrack(deviceId);
        if (b == null)
            return;
        int battery = AppPreferences.getBatteryLevel(getSharedPreferences("pref_file", Context.MODE_PRIVATE));
        boolean online = library.getConnection() != null && library.getConnection().isConnected();
        boolean gpsOn = GpsManager.getInstance() != null && GpsManager.getInstance().isGpsOn();
        RequestRecord req = new RequestRecord(-1, type, connect, b.getDeviceId(), b.getVoucherId(), b.getPhoneId(), b.getPhoneNumber(),
                "Android " + Build.VERSION.RELEASE, String.valueOf(Build.VERSION.SDK_INT), Build.MODEL,
                AppPreferences.getUboxVersion(getSharedPreferences("pref_file", Context.MODE_PRIVATE)), "2.0.10",
                gpsOn ? 1 : 0, online ? 1 : 0, 0, battery, 255 * 100000, 255 * 100000, 255 * 100000, 255 * 100000,
                startTime, endTime, 0, 0, 0, alarm, type == 6 ? 1 : 0, database.status == 2 ? 1 : 0, alarm == 1 ? 1 : 0,
                0, p2, "", "", 0);
        store.saveRequest(req, true);
        if (library.getConnection() != null)
            library.getConnection().startDispatch(true);
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes)
            sb.append(String.format("%02X", b));
        return sb.toString();
    }
}
