/*
 * Manages one Bluetooth LE GATT link to a device. It connects, retries failed connections and
 * discovers services, then drives a serial queue of characteristic reads, writes and notification
 * setups; the completion callback of each step starts the next one. Values read are cached in
 * fields, in preferences and in the shared MicroboxLibrary device. Notifications on the crash,
 * moving and panic characteristics trigger follow-up reads, such as the chunked crash-data fetch
 * and moving-state handling. A lost link is reported late, through disconnectTask posted on a
 * main-looper handler after disconnectDelay, so a quick reconnect of the same device can cancel
 * the report.
 */
package it.elvotia.android.microboxlib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import it.elvotia.android.microboxlib.MicroboxDevice.ConnectionState;
import it.elvotia.android.microboxlib.MicroboxLibrary.ConnectionListener;
import it.elvotia.android.microboxlib.MicroboxServiceV2.ServiceState;
import it.elvotia.android.microboxlib.data.PacketHeader;
import it.elvotia.android.microboxlib.data.PayloadParser;
import it.elvotia.android.microboxlib.storage.Logger;
import it.elvotia.android.microboxlib.tracking.TrackingCallback;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT16;
import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT32;
import static android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8;
import static android.bluetooth.BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
import static android.bluetooth.BluetoothProfile.STATE_CONNECTED;
import static android.bluetooth.BluetoothProfile.STATE_CONNECTING;
import static android.bluetooth.BluetoothProfile.STATE_DISCONNECTED;

class GattConnector implements Runnable {
    /**
     * Descriptor looked up on every characteristic passed to enableNotification. Its value is read
     * for logging and then overwritten with ENABLE_NOTIFICATION_VALUE. It is the standard
     * Bluetooth client characteristic configuration descriptor.
     */
    private static final UUID notifyDescriptorUuid = UUID
            .fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Standard Battery Service, paired with batteryLevelUuid in readBatteryLevel. It is public,
     * unlike the other UUIDs here.
     */
    public static final UUID batteryServiceUuid = UUID
            .fromString("0000180f-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Battery Level characteristic. Its one-byte reading is stored raw in preferences and
     * mapped to a class by batteryLevelFromPercent.
     */
    private static final UUID batteryLevelUuid = UUID
            .fromString("00002a19-0000-1000-8000-00805f9b34fb");

    /**
     * Fd11 in service Fd10 is read at connection time into the start-time preference.
     * writeTrackTimestamp writes the current Unix time in seconds to it, and a completed write of
     * Fd11 advances the task queue.
     */
    private static final UUID uuidFd10 = UUID
            .fromString("0000fd10-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFd11 = UUID
            .fromString("0000fd11-0000-1000-8000-00805f9b34fb");

    /**
     * Standard Device Information service. Of its characteristics only the software revision is
     * read by a queued task, and that string becomes the device label.
     */
    private static final UUID uuidDeviceInfoService = UUID
            .fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFirmwareRevision = UUID
            .fromString("00002a26-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidSoftwareRevision = UUID
            .fromString("00002a28-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidSerialNumber = UUID
            .fromString("00002a25-0000-1000-8000-00805f9b34fb");

    /**
     * Fb11 takes the factory-reset byte. Fb12 yields the 32-bit device number that decides, in
     * onCharacteristicRead, whether a pending disconnect belongs to a different device.
     */
    private static final UUID uuidFb10 = UUID
            .fromString("0000fb10-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFb11 = UUID
            .fromString("0000fb11-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFb12 = UUID
            .fromString("0000fb12-0000-1000-8000-00805f9b34fb");

    /**
     * Service holding most crash and detach settings. Fe11 carries the crash code, both read and
     * notified. Fe12 takes the crash-fetch commands 1 and 8, Fe13 gives the crash data size and
     * Fe14 the data chunks. Fe15 holds the mode byte, Fe17, Fe18, Fe20 and Fe21 hold tuning bytes,
     * and Fe23 holds the detach state.
     */
    private static final UUID uuidFe10 = UUID
            .fromString("0000fe10-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe11 = UUID
            .fromString("0000fe11-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe12 = UUID
            .fromString("0000fe12-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe13 = UUID
            .fromString("0000fe13-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe14 = UUID
            .fromString("0000fe14-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe15 = UUID
            .fromString("0000fe15-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe16 = UUID
            .fromString("0000fe16-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe17 = UUID
            .fromString("0000fe17-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe18 = UUID
            .fromString("0000fe18-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe19 = UUID
            .fromString("0000fe19-0000-1000-8000-00805f9b34fb");

    private static final UUID uuidFe20 = UUID
            .fromString("0000fe20-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe21 = UUID
            .fromString("0000fe21-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe22 = UUID
            .fromString("0000fe22-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFe23 = UUID
            .fromString("0000fe23-0000-1000-8000-00805f9b34fb");

    /**
     * Movement service. Fc11 enables it and Fc12 gives the moving state, both read and notified.
     * Fc15 is read first, then Fc14 yields track packets read in a loop. Fc16 holds the moving
     * start time and Fc17 the hysteresis.
     */
    private static final UUID uuidFc10 = UUID
            .fromString("0000fc10-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFc11 = UUID
            .fromString("0000fc11-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFc12 = UUID
            .fromString("0000fc12-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFc13 = UUID
            .fromString("0000fc13-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFc14 = UUID
            .fromString("0000fc14-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFc15 = UUID
            .fromString("0000fc15-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFc16 = UUID
            .fromString("0000fc16-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFc17 = UUID
            .fromString("0000fc17-0000-1000-8000-00805f9b34fb");

    /**
     * writePanicReset writes Ff11, and Ff11 also has notifications enabled at connection time. A
     * notified value of 1 calls onReady on connection listeners.
     */
    private static final UUID uuidFf10 = UUID
            .fromString("0000ff10-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFf11 = UUID
            .fromString("0000ff11-0000-1000-8000-00805f9b34fb");

    /**
     * A completed write of Fa11 closes the connection and starts the firmware updater, so it ends
     * the task chain.
     */
    private static final UUID uuidFa10 = UUID
            .fromString("0000fa10-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidFa11 = UUID
            .fromString("0000fa11-0000-1000-8000-00805f9b34fb");


    /**
     * F911 holds a 32-bit result that is cached per device address and reported once to listeners
     * after startCalibration. writeCalibrationStart writes 1 to F912.
     */
    private static final UUID uuidF910 = UUID
            .fromString("0000f910-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidF911 = UUID
            .fromString("0000f911-0000-1000-8000-00805f9b34fb");
    private static final UUID uuidF912 = UUID
            .fromString("0000f912-0000-1000-8000-00805f9b34fb");


    /**
     * Device of the current session. connect and the autoconnect setup set it; reset, close,
     * restartScan and a failed connection clear it. Its address is compared with the callback's
     * device to spot an autoconnect from another device.
     */
    private BluetoothDevice device;
    private BluetoothAdapter adapter;

    /**
     * Current GATT client; every read and write helper refuses to run while it is null. It is
     * replaced by the callback's instance on connect and on disconnect, and set to null by
     * closeGatt and disconnectGatt.
     */
    private BluetoothGatt gatt;

    private String deviceAddress;

    /**
     * All three handlers post to the main looper. handler runs this class's run() after each
     * connection change, plus the retry and discovery delays. crashHandler delays the crash-size
     * read. disconnectHandler holds the delayed disconnectTask that a reconnect can cancel.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Handler crashHandler = new Handler(Looper.getMainLooper());
    private Handler disconnectHandler = new Handler(Looper.getMainLooper());
    /**
     * True while run() has a disconnect notification scheduled for a session that reached
     * previousState CONNECTED. It stops run() from scheduling a second one. It also makes
     * ConnectNotifyTask restore deviceStatus instead of announcing a new connection.
     */
    private boolean disconnectPending = false;

    /**
     * Holds a BluetoothProfile STATE_* value. This class only ever assigns CONNECTED or
     * DISCONNECTED, though onBluetoothOff also tests CONNECTING.
     */
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Becomes CONNECTED only at the end of ConnectNotifyTask, and returns to DISCONNECTED in
     * disconnectTask and cancelNotifyDisconnect. As a result, run() schedules at most one
     * disconnect notification per announced connection.
     */
    private int previousState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * Device state saved when a link drops, unless the device was CONNECTING at that moment.
     * ConnectNotifyTask writes it back when the same device reconnects while a disconnect
     * notification is pending, so a MOVING device is not announced as newly connected.
     */
    private MicroboxDevice.ConnectionState deviceStatus = MicroboxDevice.ConnectionState.DISCONNECTED;

    /**
     * True from the delayed discoverServices call until onServicesDiscovered or closeGatt resets
     * it.
     */
    private boolean discovering = false;

    private long connectTimeout = 30000;

    /**
     * Settings cached from the latest reads of Fe15, Fc11, Fe17, Fe18, Fc17, Fe21 and Fe20.
     * ConfigDiscoveredTask reports them together once the read tasks queued by configureAt have
     * finished.
     */
    private int mode;
    private int movingEnabled;
    private int crashIntensity;
    private int crashIntensityAlt;
    private int movingHysteresis;
    private int staticDistance;
    private int dynamicDistance;

    private long lastConnectTime = 0;

    private long connectStartTime = 0;
    /**
     * Wait before disconnectTask runs after a lost link: 30000 ms by default, cut to 500 ms by
     * closeConnection or when Bluetooth is found off. disconnectTask sets it back to 30000 ms
     * after it runs.
     */
    private long disconnectDelay = 30000;

    /**
     * Crash data bytes still expected in the Fe14 read loop; zero or a negative value means the
     * fetch is complete.
     */
    private int trackBytesRemaining = 0;

    private Context context;
    private MicroboxLibrary scannerRef;
    private MicroboxServiceV2 serviceRef;

    /**
     * Last byte read or notified from Fe11. Any value above 0 starts a delayed crash fetch, and
     * 0x80 or more also counts as a detach. Exactly 0x80 makes Fe12 command 1 skip the data read.
     */
    private int crashCode = 0;
    private int scanState = 0;
    private int deviceNumber;
    /**
     * Start time and state from the last moving read. An Fc16 value equal to movingTStart while
     * movingState is nonzero is treated as no change. resetState, cancelNotifyDisconnect and
     * disconnectTask set both back to 0.
     */
    private int movingTStart = 0;
    private int movingState = 0;

    /**
     * trackData gathers crash data chunks from Fe14 reads and is joined when command 8 is
     * acknowledged. trackPackages collects 10-byte headers from Fc14 packets until a packet ends
     * the sequence.
     */
    private ArrayList<byte[]> trackData = new ArrayList<>();
    private ArrayList<PacketHeader> trackPackages = new ArrayList<>();
    private ArrayList<String> pendingNames = new ArrayList<>();

    private String lastText = "";

    /**
     * Milliseconds between seeing a nonzero crash code and reading the crash size.
     */
    private int crashDelay = 5000;
    /**
     * Set by startCalibration so that the next successful F911 read is passed to connection
     * listeners once.
     */
    private boolean calibrating = false;
    /**
     * Shared by connection retries and failed-read retries; each path stops retrying once the
     * count reaches 3. It is reset to 0 on a successful connection and when a drop is finally
     * accepted. Successful reads do not reset it.
     */
    public int retryCount = 0;

    // Queue of GATT operations, run one after the other as each one completes
    private ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();


    /**
     * Takes the library singleton for device lookup and listener lists, then calls resetState,
     * which needs context to reach the Bluetooth system service.
     */
    public GattConnector(Context context, MicroboxServiceV2 service) {
        this.context = context;
        this.serviceRef = service;
        scannerRef = MicroboxLibrary.getInstance();
        resetState();
    }

    /**
     * Returns the connector to idle. It forgets the device, fetches the adapter again from
     * BluetoothManager and removes any pending run() from handler. It also clears crash-fetch and
     * moving tracking and the pending-disconnect flag. It leaves gatt and the task queue alone.
     */
    public void resetState() {
        device = null;
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluetoothManager.getAdapter();
        adapter.getBondedDevices();

        handler.removeCallbacks(this);

        trackBytesRemaining = 0;
        movingTStart = 0;
        movingState = 0;

        scanState = AppPreferences.getRssi(context.getSharedPreferences("pref_file", Context.MODE_PRIVATE));
        disconnectPending = false;
    }


    /**
     * Drops queued steps but cannot stop one already running. That step's callback then finds the
     * queue empty, and the chain ends.
     */
    private void clearPendingTasks() {
        pendingTasks.clear();
    }


    private void enqueueTask(Runnable runnable) {
        pendingTasks.add(runnable);
    }


    /**
     * Advances the GATT chain by one step: it removes the head of the queue and runs it. GATT
     * callbacks call this after each completed operation, so normally one queued operation is in
     * flight at a time; the platform GATT client rejects a new request while one is outstanding.
     * Does nothing on an empty queue.
     */
    private void runNextTask() {
        if (!pendingTasks.isEmpty()) {
            try {
                // The 100 ms pause blocks the calling thread, usually a GATT callback thread,
                // before the next operation starts.
                Thread.sleep(100);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            Runnable task = pendingTasks.get(0);
            pendingTasks.remove(0);
            // Each step gets its own new thread, so a task that sleeps in a write retry loop does
            // not hold up the callback thread.
            new Thread(task).start();
        }
    }

    /**
     * Connect to the specified Bluetooth device
     *
     * @param btDevice Bluetooth device to connect to
     */
    public void connect(final BluetoothDevice btDevice) {
        Logger.debug("BtScannerConnect", "Start connecting to bt device:" + btDevice);
        deviceAddress = btDevice.getAddress();
        device = btDevice;
        // With autoConnect false this is a direct connection attempt; its outcome arrives in
        // gattCallback.onConnectionStateChange.
        gatt = btDevice.connectGatt(context, false, gattCallback);
        // Calibration keeps its own service state; in every other state the service shows
        // CONNECTING.
        if (serviceRef.state != ServiceState.STATE_CALIBRATING) {
            serviceRef.setServiceState(ServiceState.STATE_CONNECTING);
        }
    }

    /**
     * Opens a background autoConnect link and returns the new client without storing it in gatt.
     * When it connects with autoConnectEnabled set, onConnectionStateChange adopts it if there is
     * no current device or client, or if its address differs.
     */
    public BluetoothGatt autoConnect(BluetoothDevice device) {
        Logger.debug("BtScannerConnect", "Start autoconnect to bt device:" + device);
        return device.connectGatt(context, true, gattCallback);
    }


    /**
     * Queues seven writes in this order: crash mode, moving enable, crash intensity, alternate
     * intensity, hysteresis, static distance and dynamic distance. It then hands over to
     * configureAt to read them back. When stateTask is 3, configureAt clears the queue first, so
     * the writes queued here are dropped and only the reads run.
     */
    public void configureFromSettings(boolean crashEnabled, boolean detachEnabled, boolean movingOn,
                                      int crashIntensity, int crashIntensityAlt, int movingHysteresis, int staticDistance,
                                      int dynamicDistance, int stateTask) {
        Logger.info("BtScannerConnect", "configDiscovered");
        clearPendingTasks();
        // crashEnabled takes precedence over detachEnabled: CrashValueTask writes 2, 1 or 0.
        enqueueTask(new CrashValueTask(crashEnabled, detachEnabled));
        enqueueTask(new MovingEnableTask(movingOn));

        enqueueTask(new CrashIntensityTask(crashIntensity));
        enqueueTask(new CrashIntensityAltTask(crashIntensityAlt));
        enqueueTask(new MovingHysteresisTask(movingHysteresis));
        enqueueTask(new StaticDistanceTask(staticDistance));
        enqueueTask(new DynamicDistanceTask(dynamicDistance));
        configureAt(stateTask);

    }

    /**
     * Queues a read of each of the seven settings, then a ConfigDiscoveredTask, and starts the
     * chain. Each read's callback stores its value and runs the next step, so listeners get all
     * seven fresh values at the end. For any stateTask other than 3, the new steps are appended
     * behind whatever is already queued.
     */
    public void configureAt(int stateTask) {
        Logger.info("BtScannerConnect", "configDiscovered");
        if (stateTask == 3) {
            clearPendingTasks();
        }
        enqueueTask(new CrashValueTask());
        enqueueTask(new MovingEnableTask());

        enqueueTask(new CrashIntensityTask());
        enqueueTask(new CrashIntensityAltTask());
        enqueueTask(new MovingHysteresisTask());
        enqueueTask(new StaticDistanceTask());
        enqueueTask(new DynamicDistanceTask());
        enqueueTask(new ConfigDiscoveredTask(stateTask));
        runNextTask();
    }

    /**
     * Close the connection to the bluetooth gatt
     */
    private void closeGatt() {
        // Closes the client only while the adapter is on, but always drops the reference, so a
        // later call does nothing.
        if (gatt == null)
            return;
        if (adapter.isEnabled()) {
            discovering = false;
            gatt.close();
        }
        gatt = null;
    }

    /**
     * Return true if a connection is established
     *
     * @return true in case connection is active, false in any other case
     */
    public boolean isConnected() {
        return connectionState == STATE_CONNECTED;
    }

    /**
     * Close the bluetooth connection
     */
    public void closeConnection() {
        // Shortens the next disconnect notification to 500 ms and removes any pending run(). The
        // client is closed, but gatt keeps its reference until closeGatt or disconnectGatt clears
        // it.
        device = null;
        disconnectDelay = 500;
        if (gatt != null) {
            Logger.info("CLOSE", "chiamo disconnect 1");
            gatt.close();
        }
        if (handler != null)
            handler.removeCallbacks(this);
    }

    /**
     * If Bluetooth goes off during a live or starting link, the disconnect notification is posted
     * at once rather than after disconnectDelay. The service also goes idle with its notification
     * refreshed. Since && binds tighter than ||, the device-state test only qualifies the third
     * operand.
     */
    public void onBluetoothOff() {
        Logger.debug("BtScannerConnect", "Received Bluetooth Off notification, " +
                "currentConnectionState =" + connectionState);
        if (connectionState == STATE_CONNECTED ||
                connectionState == STATE_CONNECTING ||
                (scannerRef.connectedDevice != null) &&
                        (scannerRef.connectedDevice.state == ConnectionState.CONNECTING)) {
            disconnectHandler.post(disconnectTask);
            restartScan(false);
        }
        connectionState = STATE_DISCONNECTED;
    }

    /**
     * Posted on the main looper after every connection change and after a failed discovery. A
     * CONNECTED state without a device is downgraded to DISCONNECTED. On DISCONNECTED it sets the
     * service idle unless a firmware upgrade is running. If the session had been announced as
     * connected, it then schedules disconnectTask once, after disconnectDelay.
     */
    @Override
    synchronized public void run() {
        if (connectionState == STATE_CONNECTED) {
            if (device != null) {
                Logger.info("BtScannerConnect", "mConnectionState " + connectionState);
            } else {
                Logger.info("BtScannerConnect", "connectedDevice null");
                connectionState = STATE_DISCONNECTED;
            }
        } else if (connectionState == STATE_DISCONNECTED) {
            try {
                Logger.info("BtScannerConnect", "Stop APP, precConnectionState="
                        + previousState + ", ondisconnect=" + disconnectPending);

                if (serviceRef.state == ServiceState.STATE_UPGRADING_FIRMWARE) {
                    Logger.debug("BtScannerConnect", "Stopping BtScannerConnect because firmware in progress");
                    return;
                }

                if (adapter.isEnabled()) {
                    // The 500 ms sleep blocks the main looper thread that runs this method.
                    Thread.sleep(500);
                    // With a notification already pending, only the device is forgotten and the
                    // service state is left for disconnectTask.
                    if (!disconnectPending) {
                        restartScan(true);
                    } else
                        device = null;
                } else {
                    // With Bluetooth off, the notification delay is cut to 500 ms and the status
                    // notification is refreshed.
                    disconnectDelay = 500;
                    restartScan(false);
                }

                // Se sto disconnettendo mandare il
                // comando di notifyDisconnect
                if (previousState == STATE_CONNECTED && !disconnectPending) {
                    // The flag is set before posting, so repeated run() calls during the wait post
                    // no duplicates. A reconnect clears it again through ConnectNotifyTask.
                    disconnectPending = true;
                    Logger.debug("BtScannerConnect", "scheduling notifyDisconnect");
                    disconnectHandler.postDelayed(disconnectTask , disconnectDelay);
                }

            } catch (Exception e) {
                Logger.error("BtScannerConnect", "ondisconnect error: " + e.getMessage());

            }
        }
    }

    /**
     * Public way to drop a scheduled disconnect notification and forget the announced session, so
     * the next run() does not schedule another.
     */
    public void cancelNotifyDisconnect() {
        Logger.debug("BtScannerConnect", "cancelNotifyDisconnect");
        disconnectHandler.removeCallbacks(disconnectTask);
        disconnectPending = false;
        previousState = STATE_DISCONNECTED;
        disconnectPending = false;
        movingTStart = 0;
        movingState = 0;
    }


    /**
     * Marks the link down and the service idle. The service notification is refreshed here only
     * when connectionLost is false.
     */
    private void restartScan(boolean connectionLost) {
        Logger.debug("BtScannerConnect", "restartScan, connectionLost=" + connectionLost + ", service status:"
                + serviceRef.state);
        connectionState = STATE_DISCONNECTED;
        device = null;
        serviceRef.setServiceState(ServiceState.STATE_IDLE);
        if (!connectionLost) {
            serviceRef.updateNotification();
        }
    }


    /**
     * Turns on notifications in two parts: setCharacteristicNotification registers the local
     * callback, and writing to the configuration descriptor tells the peer. The enable value is
     * written whatever notify says. The write retries as in writeCharacteristic2, and
     * onDescriptorWrite continues the chain. Returns false on null input or on any exception,
     * including a characteristic with no such descriptor.
     */
    private boolean enableNotification(BluetoothGattCharacteristic characteristic,
                                       boolean notify) {
        boolean enableCommand;
        boolean writeSuccesful = false;
        int commandRetries = 3;
        try {
            if (adapter == null || gatt == null || characteristic == null) {
                Logger.warn("BtScannerConnect", "BluetoothAdapter not initialized");
                return false;
            }


            byte[] data = characteristic.getDescriptor(notifyDescriptorUuid)
                    .getValue();


            // log the current descriptor value as dash separated hex
            final char[] hexArray = "0123456789ABCDEF".toCharArray();
            // Each byte becomes two hex digits, with a dash after every byte except the last, so n
            // bytes need 3n-1 chars. For example, {0x01, 0x00} logs as 01-00.
            if (data != null && data.length != 0) {
                final char[] hexChars = new char[data.length * 3 - 1];
                for (int j = 0; j < data.length; j++) {
                    int v = data[j] & 0xFF;
                    hexChars[j * 3] = hexArray[v >>> 4];
                    hexChars[j * 3 + 1] = hexArray[v & 0x0F];
                    if (j != data.length - 1)
                        hexChars[j * 3 + 2] = '-';
                }

                Logger.info("BtScannerConnect", "Data written to descr. "
                        + characteristic.getDescriptor(notifyDescriptorUuid).getUuid()
                        + ", value: (0x) " + new String(hexChars));
            }

            enableCommand = gatt.setCharacteristicNotification(characteristic, notify);
            if (enableCommand) {
                Logger.info("BtScannerConnect", "setCharacteristicNotification OK");
            } else {
                Logger.info("BtScannerConnect", "setCharacteristicNotification KO");
            }
            // notify
            BluetoothGattDescriptor descriptor = characteristic
                    .getDescriptor(notifyDescriptorUuid);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // At most four attempts: after each failure commandRetries is tested and then
            // decremented, and the loop stops once the test sees 0, which is after the third
            // decrement. Each failure first waits 100 ms; the nanosecond argument is 0 and adds
            // nothing.
            while (!writeSuccesful) {
                writeSuccesful = gatt.writeDescriptor(descriptor);
                if (!writeSuccesful) {
                    Logger.verbose("it.elvotia", "writeCharacteristic() status: False");
                    try {

                        long retrySleep = 0;
                        Logger.verbose("BtScannerConnect", "writeRemoteCharacteristic sleep: "
                                + retrySleep);
                        Thread.sleep(100, (int) retrySleep);
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                }
                if (writeSuccesful) {
                    break;
                }

                if (commandRetries-- <= 0) {
                    break;
                }
            }
            return writeSuccesful;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Request a char reading
     *
     * @param characteristic Characteristic to read
     */
    private void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // No retry happens here, and the result of the platform call is not checked. The chain
        // advances only from onCharacteristicRead.
        if (adapter == null || gatt == null || characteristic == null) {
            Logger.warn("BtScannerConnect",
                    "readCharacteristic BluetoothAdapter not initialized");
            return;
        }
        gatt.readCharacteristic(characteristic);
    }

    /**
     * Write a characteristic, retrying when the write cannot be started
     *
     * @param characteristic
     *            Characteristic to write
     */
    private void writeCharacteristic2(BluetoothGattCharacteristic characteristic) {
        // Forces write-with-response so that onCharacteristicWrite fires for every write; that
        // callback is what advances the queue for written settings. A write that cannot be started
        // is tried up to four times, 100 ms apart, and is then dropped without notice.
        boolean writeSuccesful = false;
        int commandRetries = 3;
        if (adapter == null || gatt == null || characteristic == null) {
            Logger.warn("BtScannerConnect",
                    "writeRemoteCharacteristic BluetoothAdapter not initialized");
            return;
        }
        while (!writeSuccesful) {
            characteristic.setWriteType(WRITE_TYPE_DEFAULT);
            writeSuccesful = gatt.writeCharacteristic(characteristic);
            if (!writeSuccesful) {
                Logger.verbose("it.elvotia", "writeCharacteristic() status: False");
                try {

                    long retrySleep = 0;
                    Logger.info("BtScannerConnect", "writeRemoteCharacteristic sleep: "
                            + retrySleep);
                    Thread.sleep(100, (int) retrySleep);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
            }
            if (writeSuccesful) {
                break;
            }

            if (commandRetries-- <= 0) {
                break;
            }
        }
    }

    /**
     * A missing service is treated as a broken link: connection listeners get a message, and
     * scheduleDisconnect tears down the client and clears the queue. A missing characteristic in a
     * service that exists only returns null. Any exception also yields null.
     */
    private BluetoothGattCharacteristic findCharacteristic(UUID svc, UUID chr) {
        try {
            if (gatt == null) {
                return null;
            }
            BluetoothGattService gattService = gatt.getService(svc);
            if (gattService == null) {
                Logger.error("BtScannerConnect", "gattService " + svc.toString()
                        + " not found");
                for (ConnectionListener cl : scannerRef.connectionListeners) {
                    cl.onMessage("gattService " + svc.toString() + " not found");
                }
                scheduleDisconnect();
                return null;
            }
            return gattService.getCharacteristic(chr);
        } catch (Exception ex) {
            return null;
        }
    }


    private void readConfigCharacteristic() {
        BluetoothGattCharacteristic c = findCharacteristic(uuidFe10,
                uuidFe16);
        if (c != null)
            readCharacteristic(c);
    }

    /**
     * onCharacteristicRead stores the result per device address as a pending value and advances
     * the queue.
     */
    private void readCalibration() {
        BluetoothGattCharacteristic c = findCharacteristic(uuidFe10,
                uuidFe19);
        if (c != null)
            readCharacteristic(c);
    }

    /**
     * Reads Fd11, the same characteristic writeTrackTimestamp writes. The 32-bit value read is
     * saved as the start-time preference.
     */
    private void readPanicStatus() {
        BluetoothGattCharacteristic c = findCharacteristic(uuidFd10,
                uuidFd11);
        if (c != null) {
            readCharacteristic(c);
        }

    }

    /**
     * Writes the current Unix time in whole seconds as an unsigned 32-bit value at offset 0; for
     * example, a clock of 90,500 ms is written as 90. The Fd11 write callback advances the queue.
     */
    private void writeTrackTimestamp() {
        BluetoothGattCharacteristic c = findCharacteristic(uuidFd10,
                uuidFd11);
        if (c != null) {
            try {
                c.setValue((int) (System.currentTimeMillis() / 1000), FORMAT_UINT32, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {
            }
        }
    }

    private void readBatteryLevel() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    batteryServiceUuid, batteryLevelUuid);
            if (c != null) {
                readCharacteristic(c);
            }
        } catch (Exception e) {

        }
    }

    private void readDeviceNumber() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    uuidFb10, uuidFb12);
            if (c != null) {
                readCharacteristic(c);
            }
        } catch (Exception e) {

        }
    }


    /**
     * The Ff11 write callback only logs, so calling this does not advance the queue.
     */
    public void writePanicReset(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFf10, uuidFf11);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Once the peer confirms this write, onCharacteristicWrite closes the connection and starts
     * the firmware updater.
     */
    public void writeOtaEnable(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFa10, uuidFa11);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Arms calibrating and reads F911, so the result reaches listeners' onProgress once. The read
     * is issued directly, not through the queue.
     */
    public void startCalibration() {
        calibrating = true;
        readCalibrationResult();
    }


    private void readCalibrationResult() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    uuidF910, uuidF911);
            if (c != null) {
                readCharacteristic(c);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Writes 1 to F912. Its completion falls into the generic success branch and only logs.
     */
    public void writeCalibrationStart() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidF910, uuidF912);
        if (c != null) {
            try {
                c.setValue(1, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Completion of the Fb11 write only logs and does not advance the queue.
     */
    public void writeFactoryReset(int value) {
        Logger.debug("BtScannerConnect", "write factory reset:" + value);
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFb10, uuidFb11);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each setting writer stores one UINT8 at offset 0 and swallows any exception from setValue. A
     * completed Fe17 write advances the queue.
     */
    private void writeCrashIntensity(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe17);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }


    /**
     * Each tuning value is read and written through the same characteristic; here Fe17's value is
     * stored in crashIntensity by onCharacteristicRead.
     */
    private void readCrashIntensity() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    uuidFe10, uuidFe17);
            if (c != null) {
                readCharacteristic(c);
            }
        } catch (Exception e) {

        }
    }


    private void writeCrashIntensityAlt(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe18);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }


    private void readCrashIntensityAlt() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    uuidFe10, uuidFe18);
            if (c != null) {
                readCharacteristic(c);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Uses Fc17 in the moving service, while the two distance values live in the crash service.
     */
    private void writeMovingHysteresis(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFc10, uuidFc17);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }


    private void readMovingHysteresis() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    uuidFc10, uuidFc17);
            if (c != null) {
                readCharacteristic(c);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Static distance uses Fe21 and dynamic distance uses Fe20, the reverse of their declaration
     * order.
     */
    private void writeStaticDistance(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe21);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }

    private void readStaticDistance() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    uuidFe10, uuidFe21);
            if (c != null) {
                readCharacteristic(c);
            }
        } catch (Exception e) {

        }
    }

    private void writeDynamicDistance(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe20);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }


    private void readDynamicDistance() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    uuidFe10, uuidFe20);
            if (c != null) {
                readCharacteristic(c);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * If the characteristic is absent, no read callback will come, so the chain moves on here. A
     * missing service instead ends the link inside findCharacteristic.
     */
    private void readDetachState() {
        try {
            BluetoothGattCharacteristic c = findCharacteristic(
                    uuidFe10, uuidFe23);
            if (c != null) {
                readCharacteristic(c);
            } else runNextTask();
        } catch (Exception e) {

        }
    }


    /**
     * onDescriptorWrite for Fe11 follows with a crash status read, which carries the queue
     * forward.
     */
    private void enableCrashNotify() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe11);
        if (c != null) {
            enableNotification(c, true);
        }
    }

    private void readCrashStatus() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe11);
        if (c != null)
            readCharacteristic(c);
    }


    private void readCrashDim() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe13);
        if (c != null) {
            readCharacteristic(c);
        }

    }

    /**
     * Commands for the crash fetch: 1 starts it and 8 ends it. onCharacteristicWrite picks the
     * next step from the value held by the written characteristic.
     */
    private void writeCrashRequest(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe12);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Starts the Fe14 read loop; each callback reads again until trackBytesRemaining is used up.
     */
    private void requestTrackRead() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe14);
        if (c != null)
            readCharacteristic(c);
    }

    private void readCrashValue() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe15);
        if (c != null) {
            readCharacteristic(c);
        }

    }

    private void writeCrashValue(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFe10, uuidFe15);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }

    private void readSoftwareVersion() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidDeviceInfoService, uuidSoftwareRevision);
        if (c != null)
            readCharacteristic(c);
    }

    private void readMovingEnable() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFc10, uuidFc11);
        if (c != null) {
            readCharacteristic(c);
        }
    }

    private void writeMovingEnable(int value) {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFc10, uuidFc11);
        if (c != null) {
            try {
                c.setValue(value, FORMAT_UINT8, 0);
                writeCharacteristic2(c);
            } catch (Exception e) {

            }
        }
    }


    private void readMovingStatus() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFc10, uuidFc12);
        if (c != null) {
            readCharacteristic(c);
        }

    }

    /**
     * Reads Fc14. onCharacteristicRead reads it again for as long as parseTrackPacket finds two
     * nonzero headers.
     */
    private void readTrackData() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFc10, uuidFc14);
        if (c != null)
            readCharacteristic(c);
    }

    /**
     * Fc15's value is only logged; its callback goes straight to readTrackData.
     */
    private void readTrackTotal() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFc10, uuidFc15);
        if (c != null) {
            readCharacteristic(c);
        }
    }

    /**
     * Reads the 32-bit moving start time, which the callback compares with movingTStart.
     */
    private void readTrackTStart() {
        BluetoothGattCharacteristic c = findCharacteristic(
                uuidFc10, uuidFc16);
        if (c != null) {
            readCharacteristic(c);
        }
    }

    /**
     * Status 1 starts a moving session at tm: database status 2, the moving notification, the
     * shared device marked MOVING, and listeners and tracking logger told. Status 0 ends it:
     * CONNECTED if the link is up, otherwise a database reset and DISCONNECTED. Other values do
     * nothing. scannerRef.connectedDevice must be set; otherwise the call throws and the caller's
     * catch logs it.
     */
    private void onMovingStateChanged(int status, int tm) {
        if (status == 1) {
            serviceRef.startMoving(tm);
            serviceRef.database.setStatus(2);
            serviceRef.showNotification(

                    context.getString(MicroboxResources.StringRes.moving_notification_title),
                    context.getString(MicroboxResources.StringRes.moving_notification_message),
                    MicroboxResources.DrawableRes.ic_device_moving,
                    MicroboxResources.MipmapRes.ic_moving_large,
                    1
            );
            serviceRef.notificationState = 4;
            scannerRef.connectedDevice.lastUpdateTime = tm;
            serviceRef.setDeviceState(scannerRef.connectedDevice, ConnectionState.MOVING);
            for (DeviceListener l : scannerRef.listeners) {
                l.onLastSeen(scannerRef.connectedDevice, tm);
            }
            if (scannerRef.getLogger() != null)
                scannerRef.getLogger().onProgress(scannerRef.connectedDevice.getDeviceId(), tm);
        } else if (status == 0) {
            serviceRef.stopMovingNow();
            if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                serviceRef.database.setStatus(1);
                scannerRef.connectedDevice.state =ConnectionState.CONNECTED;
                serviceRef.setDeviceState(scannerRef.connectedDevice, ConnectionState.CONNECTED);
                serviceRef.updateNotification();
            } else {
                serviceRef.database.reset();
                serviceRef.setDeviceState(scannerRef.connectedDevice, ConnectionState.DISCONNECTED);
                serviceRef.updateNotification();
            }
            for (DeviceListener l : scannerRef.listeners) {
                l.onDeviceFound(scannerRef.connectedDevice);
            }
            if (scannerRef.getLogger() != null) {
                scannerRef.getLogger().onStatus(scannerRef.connectedDevice.getDeviceId());
            }
        }
    }

    /**
     * The third argument is a length, not an end index: copyRange(a, 10, 10) returns a[10] through
     * a[19]. It throws ArrayIndexOutOfBoundsException when anArray holds fewer than iFrom + iTo
     * bytes.
     */
    private byte[] copyRange(byte[] anArray, int iFrom, int iTo) {
        byte[] returnArray = new byte[iTo];

        for (int i = 0; i < iTo; i++)
            returnArray[i] = anArray[i + iFrom];

        return returnArray;
    }

    /**
     * Views data as big-endian longs and returns true when every complete 8-byte group is zero.
     * Bytes after the last full group are not examined, and an array shorter than 8 bytes counts
     * as all zero.
     */
    private boolean isAllZero(byte[] data) {
        LongBuffer longBuf =
                ByteBuffer.wrap(data).
                        asLongBuffer();
        while (longBuf.hasRemaining()) {
            if (longBuf.get() != 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Splits one Fc14 value into two 10-byte headers and adds each nonzero one to trackPackages.
     * It returns true, meaning read again, only when both halves hold data. For example, a 20-byte
     * value with both halves set adds two headers and returns true, and a following all-zero value
     * returns false. With a nonzero start, a value shorter than 20 bytes throws in copyRange.
     */
    private boolean parseTrackPacket(BluetoothGattCharacteristic characteristic) {

        byte[] trackTmp = characteristic
                .getValue();


        Logger.info("BtScannerConnect", "data_received lunghezza --> " + trackTmp.length);

        if (!isAllZero(trackTmp)) {
            byte[] trackSubArray = copyRange(trackTmp, 0, 10);
            PacketHeader header = new PacketHeader(trackSubArray);
            trackPackages.add(header);

            //SE NON ARRIVA UNO 0 PASSIAMO AL SUCCESSIVO
            byte[] trackSubArray2 = copyRange(trackTmp, 10, 10);

            if (!isAllZero(trackSubArray2)) {

                PacketHeader header2 = new PacketHeader(trackSubArray2);
                trackPackages.add(header2);
                return true;
            }

        }
        return false;
    }

    //Unisci tutti i blocchi di trackData e salvali in un byte array
    private byte[] concatBytes(ArrayList<byte[]> trackData) {
        // An empty list yields an empty array; null comes back only if writing fails. For example,
        // chunks of 20 and 10 bytes give a 30-byte array in list order.
        ByteArrayOutputStream dout = null;
        DataOutputStream dos = null;
        try {
            dout = new ByteArrayOutputStream();
            dos = new DataOutputStream(dout);

            for (int i = 0; i < trackData.size(); i++) {
                byte[] tmp = trackData.get(i);
                dos.write(tmp);
            }

            dos.flush();
            return dout.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dos != null) {
                    dos.close();
                }
                if (dout != null) {
                    dout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // Calls the hidden BluetoothGatt.refresh() to clear the cached services
    private boolean refreshGattCache(BluetoothGatt gatt) {
        try {
            // Only tried while the adapter is on. Any failure, including a platform without the
            // method, is logged and returns false.
            if (adapter.isEnabled()) {
                Method conRef = gatt.getClass()
                        .getMethod("refresh");
                if (conRef != null) {

                    Boolean success = (Boolean) conRef.invoke(gatt);
                    return success;
                }
            }
        } catch (Exception e) {
            Logger.error("BtScannerConnect", "An exception occured while refreshing device");
        }
        return false;
    }

    public void setTimeout(long ctTimeout) {
        this.connectTimeout = ctTimeout;
    }

    /**
     * The tag argument is ignored; every message goes out under the class tag.
     */
    private void logMessage(String tag, String text) {
        Logger.info("BtScannerConnect", text);
    }

    /**
     * Calls disconnect, then close, each in its own try so a failing disconnect still gets closed.
     * Afterwards gatt is null, so repeated calls do nothing.
     */
    public void disconnectGatt() {
        if (gatt != null) {
            try {
                gatt.disconnect();
            } catch (Exception e) {
                Logger.debug("BtScannerConnect", "error disconnecting from device", e);
            }
            try {
                gatt.close();
            } catch (Exception e) {
                Logger.debug("BtScannerConnect", "error disconnecting from device (close)", e);
            }
            gatt = null;
        }
    }

    /**
     * Uses the current disconnectDelay, which is 30 s unless something shortened it.
     */
    public void scheduleDisconnect() {
        scheduleDisconnectDelayed(disconnectDelay);
    }
    /**
     * Ends the link now but reports it later. State and queue are cleared first so that no step
     * touches the closing client; disconnectTask is then posted after time ms. Only a device still
     * CONNECTING is marked DISCONNECTED now; any other state waits for disconnectTask.
     */
    public void scheduleDisconnectDelayed(long time) {
        connectionState = STATE_DISCONNECTED;
        clearPendingTasks();
        disconnectGatt();
        try {
            serviceRef.sendPreDisconnect();
        } catch (Exception e) {
            Logger.info("BtScannerConnect", "Error sending preDisconnect event", e);
        }
        Logger.debug("BtScannerConnect", "scheduling notifyDisconnect in connectionStatechanged");
        disconnectHandler.postDelayed(disconnectTask, time);
        if (scannerRef.connectedDevice != null) {
            if (scannerRef.connectedDevice.getState() == ConnectionState.CONNECTING) {
                serviceRef.setDeviceState(scannerRef.connectedDevice, ConnectionState.DISCONNECTED);
            }
        }
    }

    /**
     * Runs on the main looper once the device number is read, and turns the link into an announced
     * connection after cancelling any scheduled disconnectTask. During calibration it only marks
     * the device CONNECTED and returns. Otherwise a fresh connection is reported to the service,
     * database, listeners and logger, or a reconnect during a pending disconnect restores
     * deviceStatus. Either way it then sets previousState to CONNECTED, arming run() for the next
     * drop.
     */
    private class ConnectNotifyTask implements Runnable {
        String text = "";

        public ConnectNotifyTask(String text) {
            this.text = text;
        }

        @Override
        public void run() {
            Logger.info("BtScannerConnect", "Notify Connect ondisconnect=" + disconnectPending);
            disconnectHandler.removeCallbacks(disconnectTask);
            // device is dereferenced here and in the calibration branch, so it must still be set
            // when this runs.
            if (scannerRef.connectedDevice == null) {
                scannerRef.connectedDevice = scannerRef
                        .getDeviceByAddress(device.getAddress());
            }
            if (serviceRef.state == ServiceState.STATE_CALIBRATING) {
                Logger.info("BtScannerConnect", "connected while calibrating");
                if (scannerRef.connectedDevice == null) {
                    scannerRef.connectedDevice = scannerRef
                            .getDeviceByAddress(device.getAddress());
                }
                serviceRef
                        .setDeviceState(scannerRef.connectedDevice, ConnectionState.CONNECTED);
                return;
            }
            // disconnectPending true means the same device came back within disconnectDelay, so
            // nothing new is announced.
            if (!disconnectPending) {
                serviceRef.connectDevice();
                serviceRef.database.setStatus(1);
                serviceRef.setServiceState(ServiceState.STATE_CONNECTED);
                serviceRef.setDeviceState(scannerRef.connectedDevice, ConnectionState.CONNECTED);
                for (DeviceListener l : scannerRef.listeners) {
                    l.onStatus(
                            scannerRef.connectedDevice,
                            scannerRef.connectedDevice.rssi);
                }

                // rssi holds the 0 to 3 battery class from batteryLevelFromPercent, so class 0 (20
                // % or less) marks low battery; for example, 15 % gives 0 and lowBattery true. The
                // battery read comes first in the discovery queue, so the class is set before this
                // runs.
                if (scannerRef.connectedDevice.rssi <= 0) {
                    scannerRef.getService().lowBattery = true;
                } else {
                    scannerRef.getService().lowBattery = false;
                }
                serviceRef.updateNotification();

                if (scannerRef.getLogger() != null)
                    scannerRef.getLogger()
                            .onConnected(scannerRef.connectedDevice);
            } else {
                // Ripristina lo stato corretto del dispositivo
                scannerRef.connectedDevice.state = deviceStatus;
            }
            // The service is set CONNECTED on both branches.
            serviceRef.setServiceState(ServiceState.STATE_CONNECTED);
            previousState = STATE_CONNECTED;
            disconnectPending = false;
        }

    }

    /**
     * Last step of the discovery queue. If crash or detach alerts are enabled in preferences, it
     * enables Fe11 notifications; otherwise it does nothing and the chain ends.
     */
    private Runnable detachCheckTask = new Runnable() {
        @Override
        public void run() {
            if (AppPreferences.isCrashEnabled(context.getSharedPreferences("pref_file", 0))
                    ||
                    AppPreferences.isDetachEnabled(context.getSharedPreferences("pref_file", 0))) {
                Logger.info("BtScannerConnect", "Set Notify CRASH and DETACH");
                enableCrashNotify();
            }
        }
    };

    /**
     * Queue step that writes Fe17 when built with a value and reads it when built without one. The
     * setting tasks below follow the same pattern, and the callback of either operation runs the
     * next task.
     */
    private class CrashIntensityTask implements Runnable {
        int value;
        boolean hasValue = false;

        public CrashIntensityTask() {
        }

        ;

        public CrashIntensityTask(int value) {
            this.value = value;
            hasValue = true;
        }


        @Override
        public void run() {
            if (hasValue) {
                writeCrashIntensity(value);
            } else readCrashIntensity();
        }
    }


    /**
     * Same pattern for the alternate intensity in Fe18.
     */
    private class CrashIntensityAltTask implements Runnable {
        int value;
        boolean hasValue = false;

        public CrashIntensityAltTask() {
        }

        ;

        public CrashIntensityAltTask(int value) {
            this.value = value;
            hasValue = true;
        }


        @Override
        public void run() {
            if (hasValue) {
                writeCrashIntensityAlt(value);
            } else readCrashIntensityAlt();
        }
    }

    /**
     * Writes a 1 or 0 byte to Fc11, or reads it when built without a value.
     */
    private class MovingEnableTask implements Runnable {
        boolean enabled;
        boolean hasValue = false;

        public MovingEnableTask() {
        }

        ;

        public MovingEnableTask(boolean value) {
            this.enabled = value;
            hasValue = true;
        }


        @Override
        public void run() {
            if (hasValue) {
                if (enabled) {
                    writeMovingEnable(1);
                } else {
                    writeMovingEnable(0);
                }
            } else readMovingEnable();
        }
    }


    /**
     * Same pattern for the hysteresis in Fc17.
     */
    private class MovingHysteresisTask implements Runnable {
        int value;
        boolean hasValue = false;

        public MovingHysteresisTask() {
        }

        ;

        public MovingHysteresisTask(int value) {
            this.value = value;
            hasValue = true;
        }


        @Override
        public void run() {
            if (hasValue) {
                writeMovingHysteresis(value);
            } else readMovingHysteresis();
        }
    }

    /**
     * Same pattern for the static distance in Fe21.
     */
    private class StaticDistanceTask implements Runnable {
        int value;
        boolean hasValue = false;

        public StaticDistanceTask() {
        }

        ;

        public StaticDistanceTask(int value) {
            this.value = value;
            hasValue = true;
        }


        @Override
        public void run() {
            if (hasValue) {
                writeStaticDistance(value);
            } else readStaticDistance();
        }
    }

    /**
     * Same pattern for the dynamic distance in Fe20.
     */
    private class DynamicDistanceTask implements Runnable {
        int value;
        boolean hasValue = false;

        public DynamicDistanceTask() {
        }

        ;

        public DynamicDistanceTask(int value) {
            this.value = value;
            hasValue = true;
        }


        @Override
        public void run() {
            if (hasValue) {
                writeDynamicDistance(value);
            } else readDynamicDistance();
        }
    }


    /**
     * Writes the mode byte in Fe15: 2 when crash alerts are enabled, whatever detach says; 1 for
     * detach alone; 0 for neither. For example, crash false with detach true writes 1.
     * ConfigDiscoveredTask turns a mode read back into flags.
     */
    private class CrashValueTask implements Runnable {
        boolean crashEnabled;
        boolean detachEnabled;
        boolean hasValue = false;

        public CrashValueTask() {
        }

        ;

        public CrashValueTask(boolean crashEnabled, boolean detachEnabled) {
            this.crashEnabled = crashEnabled;
            this.detachEnabled = detachEnabled;
            hasValue = true;
        }


        @Override
        public void run() {
            if (hasValue) {
                if (crashEnabled) {
                    writeCrashValue(2);
                } else if (detachEnabled) {
                    writeCrashValue(1);
                } else
                    writeCrashValue(0);
            } else {
                readCrashValue();
            }
        }
    }


    /**
     * Posted crashDelay ms after a nonzero crash code; it starts the fetch by reading the data
     * size from Fe13.
     */
    private Runnable crashCheckTask = new Runnable() {
        @Override
        public void run() {
            readCrashDim();
        }
    };

    /**
     * Discovery step. With moving enabled, it enables Fc12 notifications, and the descriptor
     * callback then reads the moving state; otherwise it moves straight on.
     */
    private Runnable movingCheckTask = new Runnable() {
        @Override
        public void run() {
            if (AppPreferences.isMovingEnabled(context.getSharedPreferences("pref_file", 0))) {
                Logger.info("BtScannerConnect", "Set Notify MOVING");
                BluetoothGattCharacteristic c = findCharacteristic(uuidFc10, uuidFc12);
                enableNotification(c, true);
            } else runNextTask();
        }
    };

    /**
     * Always enables Ff11 notifications; the descriptor callback for Ff11 advances the queue.
     */
    private Runnable alarmNotifyTask = new Runnable() {
        @Override
        public void run() {
            Logger.info("BtScannerConnect", "Set Notify ALLARM");
            BluetoothGattCharacteristic c = findCharacteristic(uuidFf10, uuidFf11);
            enableNotification(c, true);
        }
    };

    private Runnable panicStatusTask = new Runnable() {

        @Override
        public void run() {
            readPanicStatus();
        }
    };

    private Runnable crashDetachTask = new Runnable() {
        @Override
        public void run() {
            readCalibration();
        }
    };


    /**
     * Final step of configureAt; it reports the cached settings to every connection listener. The
     * first flag is true for mode 1 or 2 and the second only for mode 2, so mode 1 gives true,
     * false. value passes stateTask through. It does not call runNextTask, so the chain stops
     * here.
     */
    private class ConfigDiscoveredTask implements Runnable {
        int value;

        public ConfigDiscoveredTask(int value) {
            this.value = value;
        }


        @Override
        public void run() {
            for (ConnectionListener l : scannerRef.connectionListeners) {

                l.onStatusUpdate(mode == 2 || mode == 1, mode == 2, movingEnabled == 1,
                        crashIntensity, crashIntensityAlt, movingHysteresis,
                        staticDistance, dynamicDistance, value);
            }
        }
    }


    /**
     * Main-looper handler used to post ConnectNotifyTask from the GATT callback thread.
     */
    private Handler calibrationHandler = new Handler(Looper.getMainLooper());

    /**
     * Discovery step. With tracking or moving enabled, it reads the track total, which leads into
     * the Fc14 packet loop; otherwise it moves on.
     */
    private Runnable trackTotalTask = new Runnable() {
        @Override
        public void run() {
            if (AppPreferences.isTrackingEnabled(context.getSharedPreferences("pref_file", 0)) ||
                    AppPreferences.isMovingEnabled(context.getSharedPreferences("pref_file", 0))) {
                Logger.info("BtScannerConnect", "startConfigReadTrack Read TRACK");
                readTrackTotal();
            } else runNextTask();
        }
    };

    private Runnable trackTotalCheckTask = new Runnable() {
        @Override
        public void run() {
            if (AppPreferences.isTrackingEnabled(context.getSharedPreferences("pref_file", 0)) ||
                    AppPreferences.isMovingEnabled(context.getSharedPreferences("pref_file", 0))) {
                Logger.info("BtScannerConnect", "Read TRACK");
                readTrackTotal();
            }
        }
    };

    private Runnable batteryReadTask = new Runnable() {

        @Override
        public void run() {
            readBatteryLevel();
        }
    };

    private Runnable softwareVersionTask = new Runnable() {

        @Override
        public void run() {
            readSoftwareVersion();
        }
    };

    private Runnable deviceNumberTask = new Runnable() {

        @Override
        public void run() {
            readDeviceNumber();
        }
    };


    private Runnable trackTimestampTask = new Runnable() {

        @Override
        public void run() {
            writeTrackTimestamp();
        }
    };

    private Runnable calibrationResultTask = new Runnable() {

        @Override
        public void run() {
            readCalibrationResult();
        }
    };

    private Runnable detachStateTask = new Runnable() {

        @Override
        public void run() {
            readDetachState();
        }
    };


    /**
     * Maps a battery percentage to a class from 0 to 3: above 80 gives 3, 51 to 80 gives 2, 21 to
     * 50 gives 1, and 20 or less, including negative input, gives 0. For example, 65 gives 2. The
     * class is stored in the device's rssi field.
     */
    private int batteryLevelFromPercent(int level) {
        if (level > 80) return 3;
        if (level > 50 && level <= 80) return 2;
        if (level > 20 && level <= 50) return 1;
        return 0;

    }


    /**
     * Platform callbacks drive the whole flow: a connection change leads to discovery, discovery
     * fills the queue, and the read, write and descriptor callbacks each choose the next
     * operation.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Synchronized on the callback object. A non-success status or a DISCONNECTED state counts
        // as a loss: listed failure statuses get up to three delayed reconnects, and any other
        // loss tears the client down and schedules the notification. A successful CONNECTED state
        // adopts the client, refreshes its cache and starts discovery 1 s later. Every path except
        // a retry ends by reposting run().
        @Override
        synchronized public void onConnectionStateChange(
                final BluetoothGatt mGatt, final int status, final int newState) {
            try {
                Logger.info("BtScannerConnect", "GATT_STATUS " + status
                        + " <> GATT_NEWSTATE " + newState);
                if (status != BluetoothGatt.GATT_SUCCESS
                        || newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Logger.info("BtScannerConnect", "Disconnected from GATT server, retries=" + retryCount);

                    if (scannerRef.connectedDevice != null) {
                        Logger.info("BtScannerConnect", "current device status:" + scannerRef.connectedDevice.state);
                        // CONNECTING is not saved, so a drop during setup keeps the state of the
                        // last completed session for ConnectNotifyTask to restore.
                        if (scannerRef.connectedDevice.state != ConnectionState.CONNECTING)
                            deviceStatus = scannerRef.connectedDevice.state;
                    }

                    // Prova a riconnetterti
                    if (retryCount < 3) {
                        // Only status 133, 128 or GATT_FAILURE is retried; any other failure falls
                        // through to the full teardown.
                        if ((status == 133) || (status == 128) ||
                                (status == BluetoothGatt.GATT_FAILURE)) {
                            serviceRef.lastConnectAttempt = System.currentTimeMillis();
                            retryCount++;   // Provo con un nuovo gatt

                            // After 1 s, both the callback's client and the current gatt are
                            // disconnected and closed, the cache is refreshed and any pending
                            // disconnect notification is removed. Another 3 s later a new direct
                            // connection is made, and disconnectTask is posted at 30000 ms;
                            // ConnectNotifyTask cancels it if the device comes back.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Logger.debug("BtScannerConnect", "re-connect retry " + retryCount);

                                    mGatt.getDevice().getAddress();
                                    try {
                                        mGatt.disconnect();
                                    } catch (Exception e) {
                                        Logger.debug("BtScannerConnect", "error disconnecting in retry", e);
                                    }
                                    try {
                                        mGatt.close();
                                    } catch (Exception e) {
                                        Logger.debug("BtScannerConnect", "error closing in retry", e);
                                    }
                                    try {
                                        gatt.disconnect();
                                    } catch (Exception e) {
                                        Logger.debug("BtScannerConnect", "error disconnecting in retry2", e);
                                    }
                                    try {
                                        gatt.close();
                                    } catch (Exception e) {
                                        Logger.debug("BtScannerConnect", "error closing in retry2", e);
                                    }

                                    try {
                                        refreshGattCache(mGatt);
                                    } catch (Exception e) {
                                        Logger.debug("BtScannerConnect", "error refreshing device cache", e);
                                    }

                                    disconnectHandler.removeCallbacks(disconnectTask);

                                    handler.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            BluetoothDevice device = mGatt
                                                    .getDevice();
                                            gatt = device
                                                    .connectGatt(context,
                                                            false, gattCallback);
                                            disconnectHandler.postDelayed(
                                                    disconnectTask,
                                                    30000);
                                            Logger.debug("BtScannerConnect",
                                                    "mBluetoothGatt ="
                                                            + gatt);
                                        }
                                    }, 3000);
                                }

                            }, 1000);
                            return;
                        }
                    }

                    //Spengo il gatt
                    retryCount = 0;

                    // aggiorniamo il gatt solo se quello nella
                    // callback è diverso da quello attuale
                    if (gatt != mGatt) {
                        Logger.debug("BtScannerConnect", "updated bluetoothGatt");
                        gatt = mGatt;
                    }

                    // State and queue are cleared before disconnecting, so queued steps and run()
                    // see the link as down. closeGatt relies on gatt pointing at this callback's
                    // client, which the assignment above ensures.
                    connectionState = BluetoothProfile.STATE_DISCONNECTED;
                    clearPendingTasks();
                    try {
                        mGatt.disconnect();
                    } catch (Exception e) {
                        Logger.debug("BtScannerConnect", "Error terminating connection", e);
                    }
                    closeGatt();
                    try {
                        serviceRef.sendPreDisconnect();
                    } catch (Exception e) {
                        Logger.info("BtScannerConnect", "Error sending preDisconnect event", e);
                    }

                    Logger.debug("BtScannerConnect", "scheduling notifyDisconnect in connectionStatechanged");
                    // The drop is reported only after disconnectDelay, which leaves time for a
                    // reconnect to cancel it.
                    disconnectHandler.postDelayed(disconnectTask, disconnectDelay);

                    if ((scannerRef.connectedDevice != null)) {
                        if (scannerRef.connectedDevice.getState() == ConnectionState.CONNECTING) {
                            serviceRef.setDeviceState(scannerRef.connectedDevice, ConnectionState.DISCONNECTED);
                        }
                    }
                    // With autoScan on, the idle state lets the service start a new scan;
                    // calibration keeps its own state.
                    if (serviceRef.autoScan) {
                        if (serviceRef.state != ServiceState.STATE_CALIBRATING) {
                            Logger.debug("BtScannerConnect", "force switch state to idle to start new scan");
                            serviceRef.setServiceState(ServiceState.STATE_IDLE);
                        }
                    }
                } else if (status == BluetoothGatt.GATT_SUCCESS) {
                    // A link from autoConnect may belong to a different device than the one last
                    // set up. In that case it is adopted as the current device and marked
                    // CONNECTING, and serviceRef.disconnectAutoConnect is called with its address.
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        Logger.info("BtScannerConnect", "Connected to GATT server.");
                        connectionState = BluetoothProfile.STATE_CONNECTED;
                        // A successful connection ends the retry sequence.
                        retryCount = 0;
                        connectStartTime = System.currentTimeMillis();
                        if (serviceRef.autoConnectEnabled) {
                            if (device == null || gatt == null || !mGatt.getDevice().getAddress()
                                    .equals(device.getAddress())) {
                                Logger.info("BtScannerConnect", "performing autoconnect setup");
                                deviceAddress = mGatt.getDevice().getAddress();
                                MicroboxDevice connectedDevice = scannerRef.getDeviceByAddress(deviceAddress);
                                scannerRef.connectedDevice = connectedDevice;
                                serviceRef.lastConnectAttempt = System.currentTimeMillis();
                                serviceRef.setDeviceState(connectedDevice, ConnectionState.CONNECTING);
                                device = mGatt.getDevice();
                                gatt = mGatt;
                                if (serviceRef.state != ServiceState.STATE_CALIBRATING) {
                                    serviceRef.setServiceState(ServiceState.STATE_CONNECTING);
                                }
                                serviceRef.disconnectAutoConnect(deviceAddress);
                            }
                        }

                        //SEGNALO CHE STO PER CONNETTERMI
                        try {
                            // Tells the service which device is active before its services are
                            // known; a failure only logs.
                            MicroboxDevice md = scannerRef.getDeviceByAddress(deviceAddress);
                            if (md != null) {
                                int deviceId = md.getDeviceId();
                                serviceRef.setActiveBoxId(deviceId);
                            }
                        } catch (Exception e) {
                            Logger.info("BtScannerConnect", "Error sending preConnect event", e);
                        }


                        Logger.debug("BtScannerConnect", "refresh services cache");
                        gatt = mGatt;
                        // The cached service table is cleared first, and discovery is started 1 s
                        // later on the main looper.
                        refreshGattCache(mGatt);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.debug("BtScannerConnect", "start discovering services");
                                discovering = true;
                                mGatt.discoverServices();
                            }
                        }, 1000);

                    }

                }
            } catch (Exception e) {
                // Any exception in the handling above falls back to a closed client with no
                // device, without scheduling a disconnect notification; run() is still reposted
                // below.
                clearPendingTasks();
                closeGatt();
                device = null;
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
                Logger.warn("BtScannerConnect", "connectHandler error: " + e.getMessage());
            }
            try {
                // run() is reposted rather than called directly, and removeCallbacks keeps at most
                // one copy queued.
                handler.removeCallbacks(GattConnector.this);
                handler.post(GattConnector.this);
            } catch (Exception ex) {
                Logger.warn("BtScannerConnect", "onConnectionStateChange error: " + ex.getMessage());
            }
        }

        // On success it replaces the queue with eleven setup steps and starts the first; each
        // step's callback starts the next. The battery read comes before the device number, so
        // ConnectNotifyTask sees the battery class, and the notification steps come last. On
        // failure the client is closed and run() handles the drop.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            Logger.info("BtScannerConnect", "onServicesDiscovered received: " + status);
            discovering = false;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.info("BtScannerConnect", "discovered OK");
                clearPendingTasks();
                enqueueTask(batteryReadTask);
                enqueueTask(softwareVersionTask);
                enqueueTask(panicStatusTask);
                enqueueTask(calibrationResultTask);
                enqueueTask(detachStateTask);
                enqueueTask(deviceNumberTask);
                enqueueTask(trackTimestampTask);
                enqueueTask(trackTotalTask);
                enqueueTask(movingCheckTask);
                enqueueTask(alarmNotifyTask);
                enqueueTask(detachCheckTask);
                runNextTask();

            } else {
                Logger.info("BtScannerConnect", "discovered ERROR");
                clearPendingTasks();
                closeGatt();
                connectionState = BluetoothProfile.STATE_DISCONNECTED;
                handler.removeCallbacks(GattConnector.this);
                handler.post(GattConnector.this);
            }
        }

        // Dispatches by characteristic UUID; a successful branch stores the value and normally
        // calls runNextTask. Branches that start a follow-up read instead let that read advance
        // the chain: Fe13, Fe14, Fc14 with more data, Fc15, Fc12 with state 1, and Fe11 with a
        // crash. Any failed status, or a success for an unlisted UUID, lands in the last branch.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         final BluetoothGattCharacteristic characteristic, int status) {
            if ((status == BluetoothGatt.GATT_SUCCESS)
                    && characteristic.getUuid().equals(uuidSoftwareRevision)) {
                try {

                    String softwareVersion = characteristic.getStringValue(0);
                    Logger.info("BtScannerConnect", "SOFTWARE VERSION = " + softwareVersion);

                    if (scannerRef.connectedDevice != null) {
                        // The software revision string becomes the shared device's label and is
                        // also saved to preferences.
                        scannerRef.connectedDevice.label = softwareVersion;
                    }
                    AppPreferences.setUboxVersion(context.getSharedPreferences("pref_file", 0), softwareVersion);
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if ((status == BluetoothGatt.GATT_SUCCESS) && characteristic.getUuid().equals(uuidFb12)) {
                try {
                    int deviceNumberMac = characteristic.getIntValue(FORMAT_UINT32,
                            0);
                    Logger.info("BtScannerConnect", "Device number = " + deviceNumberMac);
                    Logger.info("BtScannerConnect", "ondisconnect = " + disconnectPending);


                    // A different device number while a disconnect is pending means the earlier
                    // notification belongs to another device, so it is posted at once. Both posts
                    // go to the main looper, so disconnectTask runs first, and the cleared flag
                    // makes ConnectNotifyTask announce a fresh connection. With the same number
                    // the flag stays set, and ConnectNotifyTask cancels the notification and
                    // restores deviceStatus.
                    if ((deviceNumber != deviceNumberMac) && disconnectPending) {
                        disconnectPending = false;
                        Logger.info("BtScannerConnect", "notifyDisconnect = " + deviceNumberMac);
                        disconnectHandler.post(disconnectTask);
                    }

                    deviceNumber = deviceNumberMac;
                    calibrationHandler.post(new ConnectNotifyTask(String.valueOf(deviceNumberMac)));
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if ((status == BluetoothGatt.GATT_SUCCESS) && characteristic.getUuid().equals(uuidSerialNumber)) {
                try {

                    String serialNumber = characteristic.getStringValue(0);
                    Logger.info("BtScannerConnect", "Serial number = " + serialNumber);
                    // This branch does not call runNextTask; the write callback for
                    // writeTrackTimestamp does.
                    calibrationHandler.post(new ConnectNotifyTask(serialNumber));
                    writeTrackTimestamp();
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe19)) {
                try {
                    // getIntValue returns null when the value has fewer than 4 bytes, so nothing
                    // is stored in that case.
                    if (characteristic.getIntValue(FORMAT_UINT32, 0) != null) {
                        int result = characteristic
                                .getIntValue(FORMAT_UINT32, 0);
                        AppPreferences.setPendingInt(deviceAddress, result);
                        Logger.info("BtScannerConnect", "Calibration result: " + result);


                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();

            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFd11)) {
                // The 32-bit value from Fd11 becomes the start-time preference.
                int value = characteristic.getIntValue(FORMAT_UINT32, 0);
                AppPreferences.setStartTime(context.getSharedPreferences("pref_file", 0), value);
                runNextTask();


            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(batteryLevelUuid)) {
                try {
                    int batteryLevel = characteristic
                            .getIntValue(FORMAT_UINT8, 0);
                    if (scannerRef.connectedDevice != null) {
                        // For example, 85 % stores class 3 in rssi, while the raw percentage goes
                        // to preferences.
                        scannerRef.connectedDevice.rssi = batteryLevelFromPercent(batteryLevel);
                    }
                    AppPreferences.setBatteryLevel(context.getSharedPreferences("pref_file", 0), batteryLevel);
                    Logger.info("BtScannerConnect", "Battery level: " + batteryLevel);
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();


            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe11)) {
                try {
                    crashCode = characteristic
                            .getIntValue(FORMAT_UINT8, 0);
                    // A crash code does not advance the queue. The fetch that starts after
                    // crashDelay ends with another crash status read, and the chain resumes only
                    // when that read returns 0.
                    if (crashCode > 0) {
                        logMessage("BtScannerConnect", "CRASH INFO RECEIVED");
                        crashHandler.postDelayed(crashCheckTask, crashDelay);

                    } else runNextTask();


                    // Codes of 0x80 and above also count as a detach. When detach alerts are
                    // enabled it is reported with code 1 and the current Unix time in seconds. For
                    // example, 0x85 starts the fetch and reports a detach, while 0x05 only starts
                    // the fetch.
                    if (crashCode >= 0x80) {

                        logMessage("BtScannerConnect", "DETACH");
                        if (AppPreferences.isDetachEnabled(context.getSharedPreferences("pref_file", 0))) {
                            int detachTime = (int) (System.currentTimeMillis() / 1000);
                            serviceRef.sendEventWithCode(scannerRef.connectedDevice.getDeviceId(), 1, "detach detected", detachTime);
                            for (DeviceListener l : scannerRef.listeners) {
                                l.onDisconnecting(
                                        scannerRef.connectedDevice);
                                l.onErrorCode(scannerRef.connectedDevice, 1, "detach detected", detachTime);
                            }
                        }
                    }


                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }

            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe15)) {
                try {
                    mode = characteristic
                            .getIntValue(FORMAT_UINT8, 0);
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe13)) {
                try {
                    int dim = characteristic
                            .getIntValue(FORMAT_UINT16, 0);
                    Logger.info("BtScannerConnect", "Read Crash dim dimcrash_received = " + dim);
                    // The 16-bit size sets how many Fe14 bytes to keep, and command 1 then starts
                    // the fetch in onCharacteristicWrite. A size of 0 makes the first Fe14
                    // callback go straight to command 8.
                    trackBytesRemaining = dim;
                    writeCrashRequest(1);

                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
            } else if ((status == BluetoothGatt.GATT_SUCCESS) && (characteristic.getUuid().equals(uuidFe14))) {
                try {
                    byte[] trackTmp = characteristic
                            .getValue();
                    // Leggo fino ad avere tutti i dati della traccia
                    if (trackBytesRemaining > 0) {
                        // trackBytesRemaining counts down from the size read from Fe13. Each read
                        // keeps only the bytes still expected. Once it reaches zero, the next
                        // callback stops reading and writes 8 to Fe12. Example with size 30 and
                        // 20-byte reads: first 10 left and the read is kept whole, then 0 and 10
                        // bytes are kept, then 8 is written.
                        int keep = Math.min(trackTmp.length, trackBytesRemaining);
                        trackBytesRemaining -= keep;

                        // A final partial chunk is trimmed, so trackData holds exactly the
                        // announced number of bytes.
                        if (keep < trackTmp.length) {
                            byte[] trackSubArray = Arrays.copyOfRange(trackTmp, 0, keep);
                            trackData.add(trackSubArray);
                        } else {
                            trackData.add(trackTmp);
                        }
                        readCharacteristic(characteristic);
                    } else {
                        writeCrashRequest(8);
                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }

            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFc11)) {
                try {
                    movingEnabled = characteristic
                            .getIntValue(FORMAT_UINT8, 0);
                    Logger.info("BtScannerConnect", "moving_enable: " + movingEnabled);
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFc14)) {


                Logger.info("BtScannerConnect", "READ TRACK DATA:" + MicroboxServiceV2.bytesToHex(characteristic.getValue()));

                try {
                    // When the packet sequence ends, the headers go to the tracking logger and
                    // listeners only if tracking is enabled. They are cleared either way before
                    // the queue moves on.
                    if (!parseTrackPacket(characteristic)) {

                        if (trackPackages.size() > 0 &&
                                AppPreferences.isTrackingEnabled(context.getSharedPreferences("pref_file", 0))) {
                            Logger.debug("BtScannerConnect", "ricevuti " + trackPackages + " trackpackages ");
                            TrackingCallback trackingDecoder = scannerRef.getLogger();
                            if (trackingDecoder != null) {
                                for (PacketHeader packet : trackPackages) {
                                    Logger.debug("BtScannerConnect", "trackPackage:"
                                            + packet.getSequence() + " , "
                                            + packet.getStatus());
                                    trackingDecoder.onSample(scannerRef.connectedDevice.getDeviceId(),
                                            packet.getSequence(), packet.getStatus());
                                }
                            }

                            for (DeviceListener l : scannerRef.listeners) {
                                l.onDataRead(scannerRef.connectedDevice,
                                        trackPackages);

                            }
                        }
                        trackPackages.clear();
                        runNextTask();
                    } else {
                        // Both halves held data, so the next packet is read with no queue step in
                        // between.
                        readCharacteristic(characteristic);
                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
            } else if (status == BluetoothGatt.GATT_SUCCESS && characteristic.getUuid().equals(uuidFc15)) {
                Logger.info("BtScannerConnect", "READ TRACK TOTAL: " + MicroboxServiceV2.bytesToHex(characteristic.getValue()));
                // The total is only logged. Reading the packets follows directly, and the end of
                // that loop advances the queue.
                readTrackData();
            } else if ((status == BluetoothGatt.GATT_SUCCESS) && (characteristic.getUuid().equals(uuidFc12))) {
                Logger.info("BtScannerConnect", "READ TRACK MOVING");
                // With moving disabled the value is ignored. State 1 goes on to read the start
                // time; any other read state moves on without applying it.
                if (AppPreferences.isMovingEnabled(context.getSharedPreferences("pref_file", 0))) {
                    movingState = characteristic.getIntValue(FORMAT_UINT8, 0);
                    if (movingState == 1)
                        readTrackTStart();
                    else
                        runNextTask();
                } else runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFc16)) {
                try {
                    Logger.info("BtScannerConnect", "READ TRACK T_START");
                    int tStart = characteristic.getIntValue(FORMAT_UINT32, 0);

                    // A repeat of the same start time with a nonzero state is a duplicate and is
                    // ignored; a new time, or state 0, is applied. For example, with movingTStart
                    // 0, a read of 500 with state 1 starts moving at 500, and a second read of 500
                    // changes nothing.
                    if ((tStart == movingTStart) && (movingState != 0)) {
                        Logger.info("BtScannerConnect", "moving_t_start : " + movingTStart);
                    } else {
                        movingTStart = tStart;
                        onMovingStateChanged(movingState, tStart);
                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect",
                            "onCharacteristicRead: "
                                    + characteristic.getUuid()
                                    .toString() + " Exception...."
                                    + e.getMessage());
                }

                runNextTask();


            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidF911)) {
                try {
                    if (characteristic.getIntValue(FORMAT_UINT32, 0) != null) {
                        int result = characteristic
                                .getIntValue(FORMAT_UINT32, 0);
                        // The result is cached per device address on every read. Listeners get it
                        // only for the read started by startCalibration, after which calibrating
                        // goes back to false.
                        AppPreferences.setCachedInt(deviceAddress, result);
                        if (calibrating) {
                            for (ConnectionListener l : scannerRef.connectionListeners) {
                                l.onProgress(result);
                            }
                            calibrating = false;
                        }
                        Logger.info("BtScannerConnect", "actual acc result: " + result);

                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();

            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe17)) {
                // Tuning values are kept only for ConfigDiscoveredTask; the null check skips a
                // value that is too short.
                try {
                    if (characteristic.getIntValue(FORMAT_UINT8, 0) != null) {
                        crashIntensity = characteristic
                                .getIntValue(FORMAT_UINT8, 0);
                        Logger.info("BtScannerConnect", "crash_intensity: " + crashIntensity);

                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe18)) {
                try {
                    if (characteristic.getIntValue(FORMAT_UINT8, 0) != null) {
                        crashIntensityAlt = characteristic
                                .getIntValue(FORMAT_UINT8, 0);
                        Logger.info("BtScannerConnect", "crash_intensity: " + crashIntensityAlt);

                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFc17)) {
                try {
                    if (characteristic.getIntValue(FORMAT_UINT8, 0) != null) {
                        movingHysteresis = characteristic
                                .getIntValue(FORMAT_UINT8, 0);
                        Logger.info("BtScannerConnect", "moving_isteresi: " + movingHysteresis);

                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe21)) {
                try {
                    if (characteristic.getIntValue(FORMAT_UINT8, 0) != null) {
                        staticDistance = characteristic
                                .getIntValue(FORMAT_UINT8, 0);
                        Logger.info("BtScannerConnect", "distacco_statico: " + staticDistance);

                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe20)) {
                try {
                    if (characteristic.getIntValue(FORMAT_UINT8, 0) != null) {
                        dynamicDistance = characteristic
                                .getIntValue(FORMAT_UINT8, 0);
                        Logger.info("BtScannerConnect", "distacco_dinamico: " + dynamicDistance);

                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe23)) {
                try {
                    if (characteristic.getIntValue(FORMAT_UINT8, 0) != null) {
                        int detachState = characteristic
                                .getIntValue(FORMAT_UINT8, 0);
                        Logger.info("BtScannerConnect", "stato_distacco: " + detachState);
                        // The detach state goes straight into preferences for other parts of the
                        // library.
                        AppPreferences.setDetachState(context.getSharedPreferences("pref_file", 0),
                                detachState);
                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicRead: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else {
                // Failure path: the same characteristic is read again 500 ms later on the main
                // looper, up to three times counted on the shared retryCount. After that the
                // pending flag is cleared and scheduleDisconnect runs. For example, starting at 0,
                // three failures retry and the fourth disconnects.
                Logger.info("BtScannerConnect", "ERROR onCharacteristicRead : "
                        + characteristic.getUuid().toString() + "  status: "
                        + status + "connect Retries =" + retryCount);
                if (retryCount < 3) {
                    retryCount++;
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Logger.debug("BtScannerConnect", "re-read characteristic retry " + retryCount);
                            readCharacteristic(characteristic);
                        }
                    }, 500);

                } else {
                    disconnectPending = false;
                    scheduleDisconnect();
                }
            }
        }

        // Continues the chain whatever the write status. Fe11 leads to a crash status read, Fc12
        // to a moving status read, Ff11 straight to the next task and Fe16 to a config read.
        // Descriptors on any other characteristic end the chain.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.info("BtScannerConnect", "Callback: Wrote GATT Descriptor successfully.");
            } else {
                Logger.info("BtScannerConnect", "Callback: Error writing GATT Descriptor: " + status);
            }
            // continue the setup chain depending on which notification was enabled
            if (descriptor.getCharacteristic().getUuid().equals(uuidFe16)) {
                readConfigCharacteristic();
            } else if (descriptor.getCharacteristic().getUuid().equals(uuidFe11)) {
                readCrashStatus();
            } else if (descriptor.getCharacteristic().getUuid().equals(uuidFc12)) {
                readMovingStatus();
            } else if (descriptor.getCharacteristic().getUuid().equals(uuidFf11)) {
                runNextTask();
            }
        }

        // Writes of Fd11, Fe15, Fc11 and the tuning characteristics advance the queue. Fe12 steers
        // the crash fetch, and Fa11 hands over to the firmware updater. Ff11 and other successful
        // writes only log, and a failed write neither retries nor advances.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          final BluetoothGattCharacteristic characteristic, int status) {
            if ((status == BluetoothGatt.GATT_SUCCESS)
                    && characteristic.getUuid().equals(uuidFd11)) {
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe15)) {
                try {
                    long writtenValue = (characteristic.getIntValue(
                            FORMAT_UINT8, 0));
                    Logger.info("BtScannerConnect", "Write crash value: " + writtenValue);
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicWrite: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe12)) {
                try {

                    logMessage("BtScannerConnect", "Write crash request");
                    int value = characteristic.getIntValue(
                            FORMAT_UINT8, 0);
                    // Command 1 with a crash code of exactly 0x80 skips the data and finishes at
                    // once with 8; otherwise it starts the Fe14 read loop. trackData is emptied
                    // first in both cases, so a fetch never mixes with older chunks.
                    if ((value == 0x01) && (crashCode != 0x80)) {
                        trackData.clear();
                        requestTrackRead();
                    } else if ((value == 0x01) && (crashCode == 0x80)) {
                        trackData.clear();
                        writeCrashRequest(0x08);
                    } else {

                        // The only other command written here is 8, which ends the fetch. The
                        // chunks are joined, PayloadParser supplies the timestamp for the ride
                        // event and listeners, and the raw bytes go to connection listeners.
                        if (trackData != null && !trackData.isEmpty()) {
                            byte[] trackTmp = concatBytes(trackData);
                            PayloadParser pp = new PayloadParser(trackTmp);
                            long timeSent = pp.getTimestamp();
                            serviceRef.sendRideEvent(timeSent);

                            for (DeviceListener l : scannerRef.listeners) {
                                l.onTimeUpdate(
                                        scannerRef.connectedDevice,
                                        timeSent);
                            }

                            if (trackTmp != null) {
                                for (ConnectionListener l : scannerRef.connectionListeners) {
                                    l.onData(timeSent, trackTmp);
                                }
                            }


                            trackData.clear();


                        }

                        // Reading the crash status again either starts another fetch for a new
                        // crash or, on 0, resumes the queue.
                        readCrashStatus();


                    }

                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicWrite: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFc11)) {


                try {
                    characteristic.getIntValue(
                            FORMAT_UINT8, 0).intValue();
                } catch (Exception e) {
                    Logger.error("BtScannerConnect", "onCharacteristicWrite: "
                            + characteristic.getUuid().toString() + " Exception...."
                            + e.getMessage());
                }
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFa11)) {
                // Write del comando di abilitazione ota


                Logger.info("BtScannerConnect", "Write ota Enable");
                // The OTA write ends this connection: it is closed with the 500 ms disconnect
                // delay, the updater starts, and connection listeners are told the link closed.
                closeConnection();
                serviceRef.otaUpdater.startUpdate(null, null);

                for (ConnectionListener l : scannerRef.connectionListeners) {
                    l.onClosed();

                }
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFf11)) {


                Logger.info("BtScannerConnect", "Write panic reset");

            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe17)) {
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe18)) {
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFc17)) {
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe21)) {
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS
                    && characteristic.getUuid().equals(uuidFe20)) {
                runNextTask();
            } else if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.info("BtScannerConnect", "onCharacteristicWrite : "
                        + characteristic.getUuid().toString() + "  SUCCEDEED");
            } else {
                Logger.info("BtScannerConnect", "ERROR onCharacteristicWrite : "
                        + characteristic.getUuid().toString() + "  status: "
                        + status);

            }
        }

        // Handles notifications, which arrive outside the queue and never call runNextTask
        // themselves. Fe11 repeats the crash and detach handling of the read path. Fc12 reads the
        // start time when moving is enabled. Ff11 with value 1 calls onReady.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            if (characteristic.getUuid().equals(uuidFe11)) {

                try {
                    crashCode = characteristic
                            .getIntValue(FORMAT_UINT8, 0);

                    logMessage("BtScannerConnect", "Notification Crash= " + crashCode);
                    if (crashCode > 0) {
                        logMessage("BtScannerConnect", "CRASH");
                        crashHandler.postDelayed(crashCheckTask, crashDelay);

                    }
                    if (crashCode >= 0x80) {
                        logMessage("BtScannerConnect", "Notification DETACH");
                        if (AppPreferences.isDetachEnabled(context.getSharedPreferences("pref_file", 0))) {
                            int detachTime = (int) (System.currentTimeMillis() / 1000);
                            serviceRef.sendEventWithCode(scannerRef.connectedDevice.getDeviceId(), 1, "detach detected", detachTime);
                            for (DeviceListener l : scannerRef.listeners) {
                                l.onDisconnecting(
                                        scannerRef.connectedDevice);
                                l.onErrorCode(scannerRef.connectedDevice, 1, "detach detected", detachTime);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect",
                            "onCharacteristicChanged: "
                                    + characteristic.getUuid().toString() + " Exception...."
                                    + e.getMessage());
                }

            } else if (characteristic.getUuid().equals(uuidFc12)) {
                logMessage("BtScannerConnect", "Notification TRAK");
                try {
                    if (AppPreferences.isMovingEnabled(context.getSharedPreferences("pref_file", 0))) {
                        // Unlike the Fc12 read, a notified state of any value is followed by a
                        // start time read, so state 0 stops moving through onMovingStateChanged.
                        movingState = characteristic.getIntValue(FORMAT_UINT8, 0);
                        readTrackTStart();
                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect",
                            "onCharacteristicChanged: "
                                    + characteristic.getUuid().toString() + " Exception...."
                                    + e.getMessage());
                }

            } else if (characteristic.getUuid().equals(uuidFf11)) {
                try {
                    logMessage("BtScannerConnect", "Notification PANIC");
                    if (characteristic.getIntValue(FORMAT_UINT8, 0) == 1) {
                        for (ConnectionListener l : scannerRef.connectionListeners) {
                            l.onReady();
                        }
                    }
                } catch (Exception e) {
                    Logger.error("BtScannerConnect",
                            "onCharacteristicChanged: "
                                    + characteristic.getUuid().toString() + " Exception...."
                                    + e.getMessage());
                }

            } else {
                logMessage("BtScannerConnect", "ERROR onCharacteristicChanged");
            }

        }

    };


    /**
     * Final, delayed step of a drop, posted by run(), scheduleDisconnectDelayed,
     * onConnectionStateChange, onBluetoothOff and the device number check. It does nothing without
     * a connected device. Otherwise it forgets moving state and the announced session, and tells
     * the service if a disconnect was pending or the device is not yet DISCONNECTED. It then
     * closes any client, resets the database, marks the device DISCONNECTED and restores the 30 s
     * delay.
     */
    private Runnable disconnectTask = new Runnable() {
        @Override
        public void run() {
            if (scannerRef.connectedDevice == null)
                return;

            Logger.debug("BtScannerConnect", "Notifico disconnessione "
                    + "ondisconnect=" + disconnectPending + ", device status="
                    + scannerRef.connectedDevice.state);
            // Removes any other queued copies, so one drop is not reported twice.
            disconnectHandler.removeCallbacks(disconnectTask);
            previousState = STATE_DISCONNECTED;
            movingTStart = 0;
            movingState = 0;
            if (disconnectPending
                    || scannerRef.connectedDevice.state != ConnectionState.DISCONNECTED) {
                Logger.debug("BtScannerConnect", "Invio evento disconnect al server");
                serviceRef.disconnectDevice();
                serviceRef.updateNotification();
            }
            try {
                disconnectGatt();
            } catch (Exception ex) {
                Logger.debug("BtScannerConnect", "error notifydisconnect", ex);
            }


            disconnectPending = false;
            serviceRef.database.reset();
            serviceRef.setDeviceState(scannerRef.connectedDevice, ConnectionState.DISCONNECTED);
            if (scannerRef.getLogger() != null) {
                scannerRef.getLogger().onDisconnected(scannerRef.connectedDevice);
            }
            // Restores the default after closeConnection or Bluetooth being off shortened it to
            // 500 ms.
            disconnectDelay = 30 * 1000;

        }
    };


}
