package it.elvotia.android.microboxlib;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import it.elvotia.android.microboxlib.connection.DefaultCommunicationManager;
import it.elvotia.android.microboxlib.storage.DatabaseManager;
import it.elvotia.android.microboxlib.tracking.DefaultTripManager;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Test support: the library in the state a valid key leaves it in (tests begin behind the
 * licence check; no key is made), a paired tag in its database, and a tag that answers GATT
 * reads through Robolectric's Bluetooth shadows.
 */
public class TagFixture {

    /** The library after configure with the key features given (1 debug, 4 logger, 8 trip manager). */
    public static MicroboxLibrary behindLicence(Context context, int features, String serverUrl) throws Exception {
        MicroboxLibrary.instance = null;
        DatabaseManager.clearInstance();
        context.getSharedPreferences("pref_file", 0).edit().clear().commit();
        if (serverUrl != null)
            AppPreferences.setServerUrl(context.getSharedPreferences("pref_file", 0), serverUrl);
        MicroboxLibrary lib = MicroboxLibrary.getInstance();
        set(lib, "features", features);
        set(lib, "configured", true);
        lib.context = context;
        lib.connection = new DefaultCommunicationManager();
        lib.connection.initialize(context);
        if ((features & 8) != 0)
            lib.setLogger(new DefaultTripManager());
        return lib;
    }

    private static void set(Object o, String name, Object value) throws Exception {
        Field f = MicroboxLibrary.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /** A binding row, as pairing leaves it. */
    public static void pair(Context context, int deviceId, String address) {
        ContentValues row = new ContentValues();
        row.put("deviceid", deviceId);
        row.put("voucherid", 77);
        row.put("phonenumber", "+390000000");
        row.put("phoneid", "phone-1");
        row.put("address", address);
        DatabaseManager.getInstance(context).openWritable().insert("binding", null, row);
    }

    static UUID uuid(int shortId) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortId));
    }

    public final BluetoothDevice device;
    private final BluetoothGattService[] services;
    /** FC14 frames the tag hands out, one per read; then all zero. */
    public final ArrayDeque<byte[]> storedTrips = new ArrayDeque<>();

    /** A tag with this device number, battery % and software version, not moving. */
    public TagFixture(String address, int deviceNumber, int battery, String version) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        device = adapter.getRemoteDevice(address);
        services = new BluetoothGattService[]{
                service(0x180f, c(0x2a19, new byte[]{(byte) battery})),
                service(0x180a, c(0x2a28, version.getBytes())),
                service(0xfd10, c(0xfd11, new byte[4])),
                service(0xf910, c(0xf911, new byte[4])),
                service(0xfb10, c(0xfb12, new byte[]{(byte) deviceNumber, (byte) (deviceNumber >> 8), 0, 0})),
                service(0xfe10, c(0xfe23, new byte[1]), c(0xfe11, new byte[1])),
                service(0xfc10, c(0xfc15, new byte[1]), c(0xfc14, new byte[20]), c(0xfc12, new byte[1]), c(0xfc16, new byte[4])),
                service(0xff10, c(0xff11, new byte[1])),
                service(0xfa10, c(0xfa11, new byte[1]))};
    }

    private static BluetoothGattCharacteristic c(int id, byte[] value) {
        return c(uuid(id), value);
    }

    static BluetoothGattCharacteristic c(UUID id, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(id,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(uuid(0x2902), BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        c.setValue(value);
        return c;
    }

    private static BluetoothGattService service(int id, BluetoothGattCharacteristic... cs) {
        return service(uuid(id), cs);
    }

    static BluetoothGattService service(UUID id, BluetoothGattCharacteristic... cs) {
        BluetoothGattService s = new BluetoothGattService(id, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : cs)
            s.addCharacteristic(c);
        return s;
    }

    /** The tag accepts the phone's connection (after connectGatt) and offers its services. */
    public void accept() {
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        for (BluetoothGattService s : services)
            shadowOf(gatt).addDiscoverableService(s);
        final BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (c.getUuid().equals(uuid(0xfc14)))
                    c.setValue(storedTrips.isEmpty() ? new byte[20] : storedTrips.poll());
                app.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                app.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                app.onCharacteristicChanged(g, c);
            }
        });
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** The link drops. */
    public void drop() {
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
    }

    /** One FC14 frame: a stored trip (start, duration) and a second one, or zeros. */
    public static byte[] frame(int start1, int duration1, int start2, int duration2) {
        byte[] f = new byte[20];
        record(f, 0, start1, duration1);
        record(f, 10, start2, duration2);
        return f;
    }

    private static void record(byte[] f, int at, int start, int duration) {
        for (int i = 0; i < 4; i++)
            f[at + i] = (byte) (start >> (8 * i));
        f[at + 4] = (byte) duration;
        f[at + 5] = (byte) (duration >> 8);
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, at most 20 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.call())
                return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    /** Records nothing; tests override what they look at. */
    public static class Listener implements DeviceListener {
        public void onDataRead(MicroboxDevice device, java.util.List<it.elvotia.android.microboxlib.data.PacketHeader> packets) {}
        public void onDeviceFound(MicroboxDevice device) {}
        public void onConnecting(MicroboxDevice device) {}
        public void onDisconnected(MicroboxDevice device) {}
        public void onDisconnecting(MicroboxDevice device) {}
        public void onStateChanged(MicroboxDevice device, MicroboxDevice.ConnectionState state) {}
        public void onStatus(MicroboxDevice device, int status) {}
        public void onError(MicroboxDevice device, int errorCode, String message) {}
        public void onErrorCode(MicroboxDevice device, int errorCode, String message, int subcode) {}
        public void onLastSeen(MicroboxDevice device, long timestamp) {}
        public void onMessage(String text) {}
        public void onTimeUpdate(MicroboxDevice device, long deviceTime) {}
        public void onProgress(int progress) {}
    }

    /** The types of the requests queued for a device. */
    public static java.util.List<Integer> requestTypes(Context context, int deviceId) {
        java.util.List<Integer> types = new java.util.ArrayList<>();
        try (android.database.Cursor c = DatabaseManager.getInstance(context).openReadable()
                .rawQuery("SELECT requesttype FROM request WHERE deviceid = ? ORDER BY id", new String[]{String.valueOf(deviceId)})) {
            while (c.moveToNext())
                types.add(c.getInt(0));
        }
        return types;
    }

    /** The library's connected tag, as the GATT session sets it. */
    public static MicroboxDevice connected(int deviceId) {
        MicroboxLibrary lib = MicroboxLibrary.getInstance();
        lib.connectedDevice = lib.getDeviceById(deviceId);
        return lib.connectedDevice;
    }
}
