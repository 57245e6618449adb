package com.zennevel.microboxautostart.bluetooth;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.connection.Device;
import com.zennevel.connection.api.trip.Trip2;
import com.zennevel.connection.state.ConnectionState;
import com.zennevel.connector.connection.report.Reports;
import com.zennevel.connector.connection.settings.Settings;
import com.zennevel.movement.MovementEvent;
import com.zennevel.movement.MovementInfo;

import it.elvotia.android.microboxlib.AppPreferences;
import it.elvotia.android.microboxlib.DeviceListener;
import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.MicroboxLibrary;
import it.elvotia.android.microboxlib.MicroboxServiceV2;
import it.elvotia.android.microboxlib.data.PacketHeader;
import it.elvotia.android.microboxlib.database.BindingRecord;
import it.elvotia.android.microboxlib.exception.InvalidKeyException;
import it.elvotia.android.microboxlib.storage.DatabaseManager;

import org.joda.time.DateTime;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The app's bridge to the tag's library: the app's ConnectionApi over MicroboxLibrary. It
 * configures the library (which refuses without the vendor's key), starts its service, turns the
 * library's device events into the ConnectionApi's streams and writes the pairing the wizard makes.
 */
public class MyDriveBluetoothManager implements ConnectionApi, DeviceListener {

    /** How long the pairing scan looks for a tag before it reports NOT_PAIRED. */
    static long pairingTimeoutSeconds = 60;

    private static MyDriveBluetoothManager instance;

    private final Context context;
    private final MicroboxLibrary library = MicroboxLibrary.getInstance();
    private final BehaviorSubject<ConnectionState> connectionState = BehaviorSubject.create(ConnectionState.NOT_CONNECTED);
    private final PublishSubject<Trip2> trips = PublishSubject.create();
    private final PublishSubject<MovementInfo> movements = PublishSubject.create();
    private final PublishSubject<Reports.Report> reports = PublishSubject.create();
    private final PublishSubject<String> found = PublishSubject.create();
    private MicroboxDevice.ConnectionState lastState = MicroboxDevice.ConnectionState.DISCONNECTED;

    MyDriveBluetoothManager(Context context) {
        this.context = context;
    }

    /**
     * Configures the tag's library and starts its service; serverUrl is the address of the
     * tag's server. The push token is not used by the library.
     */
    public static synchronized void init(Context context, String pushToken, String serverUrl) {
        if (instance == null || instance.library != MicroboxLibrary.getInstance()) {
            instance = new MyDriveBluetoothManager(context);
            instance.library.getListeners().add(instance);
        }
        if (serverUrl != null)
            AppPreferences.setServerUrl(instance.prefs(), serverUrl);
        if (!instance.library.isConfigured()) {
            try {
                instance.library.configure(context, null);
            } catch (InvalidKeyException e) {
                Log.w("MyDriveBluetoothManager", "the tag's library refused its key: no tag");
            }
        }
        if (instance.library.isConfigured() && instance.library.getService() == null)
            instance.library.startService();
    }

    public static ConnectionApi getTagBinder() {
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("pref_file", Context.MODE_PRIVATE);
    }

    private MicroboxServiceV2 service() {
        MicroboxServiceV2 service = library.getService();
        if (service == null)
            throw new IllegalStateException("the tag's library is not running");
        return service;
    }

    /** Activation of the tag found by the pairing: the binding is stored and sent to the server. */
    @Override
    public Completable connect(final int port, final String deviceName, final String signature) {
        return Completable.fromAction(() -> {
            MicroboxServiceV2 service = service();
            String[] columns = BindingRecord.getColumns();
            ContentValues row = new ContentValues();
            row.put(columns[0], port);
            row.put(columns[1], 0);
            row.put(columns[2], signature);
            row.put(columns[3], android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
            row.put(columns[4], deviceName);
            DatabaseManager.getInstance(context).openWritable()
                    .insertWithOnConflict(BindingRecord.getTableName(), null, row, SQLiteDatabase.CONFLICT_REPLACE);
            library.getDevices(true);
            service.pairDevice(port);
        });
    }

    /** The paired tag with its last battery reading, or an empty device when none is paired. */
    @Override
    public Single<Device> fetchDevice(final String name) {
        return Single.fromCallable(() -> {
            List<MicroboxDevice> devices = library.isConfigured() ? library.getDevices(true) : null;
            if (devices == null || devices.isEmpty())
                return Device.FACTORY.empty();
            return new Device(Device.PairingStatus.PAIRED, devices.get(0).getDeviceId(), devices.get(0).getAddress(),
                    AppPreferences.getBatteryLevel(prefs()));
        });
    }

    /** Forgets the tag: its binding is removed, so the scan no longer connects it. */
    @Override
    public Completable disconnect(final String deviceName) {
        return Completable.fromAction(() -> {
            DatabaseManager.getInstance(context).openWritable()
                    .delete(BindingRecord.getTableName(), BindingRecord.getColumns()[4] + " = ?", new String[]{deviceName});
            library.getDevices(true);
        });
    }

    /**
     * Pairing for the contract given as name: SCANNING while the scan runs, then PAIRED with the
     * first tag found, or NOT_PAIRED after pairingTimeoutSeconds; then again, while it is observed.
     */
    @Override
    public Observable<Device> observeDevice(final String deviceName) {
        if (library.getService() == null)
            return Observable.just(Device.FACTORY.empty());
        int clientId = deviceName != null && deviceName.matches("\\d+") ? Integer.parseInt(deviceName) : 0;
        return found.take(1)
                .map(address -> new Device(Device.PairingStatus.PAIRED, clientId, address))
                .timeout(pairingTimeoutSeconds, TimeUnit.SECONDS, Observable.just(Device.FACTORY.empty()))
                .startWith(new Device(Device.PairingStatus.SCANNING, clientId, null))
                .repeat()
                .doOnSubscribe(() -> service().setPairing(true))
                .doOnUnsubscribe(() -> {
                    if (library.getService() != null)
                        library.getService().setPairing(false);
                });
    }

    @Override
    public Observable<ConnectionState> observeConnectionState() {
        return connectionState.distinctUntilChanged();
    }

    @Override
    public Observable<MovementInfo> observeMovementState() {
        return movements;
    }

    @Override
    public Observable<Trip2> observeTrip() {
        return trips;
    }

    @Override
    public Observable<Reports.Report> observeReports() {
        return reports;
    }

    @Override
    public Observable<Settings> observeSettings() {
        return Observable.fromCallable(() -> new Settings(AppPreferences.isCrashEnabled(prefs()),
                AppPreferences.isDetachEnabled(prefs()), AppPreferences.isMovingEnabled(prefs())));
    }

    @Override
    public boolean isConnected() {
        return connectionState.getValue() == ConnectionState.CONNECTED;
    }

    /** The connected tag's name (its address), else the paired one's. */
    @Override
    public String getDeviceName() {
        if (library.getConnectedDevice() != null)
            return library.getConnectedDevice().getAddress();
        List<MicroboxDevice> devices = library.isConfigured() ? library.getDevices(false) : null;
        return devices == null || devices.isEmpty() ? null : devices.get(0).getAddress();
    }

    /**
     * Connected and moving count as CONNECTED, disconnected as NOT_CONNECTED; connecting changes
     * nothing. Moving starts and stops give the movement events.
     */
    @Override
    public void onStateChanged(MicroboxDevice device, MicroboxDevice.ConnectionState state) {
        if (state == MicroboxDevice.ConnectionState.MOVING && lastState != state)
            movements.onNext(new MovementInfo(MovementEvent.START_MOVING, System.currentTimeMillis() / 1000));
        else if (lastState == MicroboxDevice.ConnectionState.MOVING && state != lastState)
            movements.onNext(new MovementInfo(MovementEvent.STOP_MOVING, System.currentTimeMillis() / 1000));
        if (state == MicroboxDevice.ConnectionState.CONNECTED || state == MicroboxDevice.ConnectionState.MOVING)
            connectionState.onNext(ConnectionState.CONNECTED);
        else if (state == MicroboxDevice.ConnectionState.DISCONNECTED)
            connectionState.onNext(ConnectionState.NOT_CONNECTED);
        if (state != MicroboxDevice.ConnectionState.CONNECTING)
            lastState = state;
    }

    /** Each stored trip (start, duration in seconds) becomes a Trip2. */
    @Override
    public void onDataRead(MicroboxDevice device, List<PacketHeader> packets) {
        for (PacketHeader p : packets) {
            long start = p.getSequence() & 0xffffffffL;
            trips.onNext(new Trip2(new DateTime(start * 1000), new DateTime((start + p.getStatus()) * 1000)));
        }
    }

    /** While pairing, the library reports each tag found by its address. */
    @Override
    public void onMessage(String text) {
        found.onNext(text);
    }

    @Override
    public void onError(MicroboxDevice device, int errorCode, String message) {
        reports.onNext(new Reports.Report(errorCode, message));
    }

    @Override
    public void onErrorCode(MicroboxDevice device, int errorCode, String message, int subcode) {
        reports.onNext(new Reports.Report(errorCode, message));
    }

    @Override
    public void onDeviceFound(MicroboxDevice device) {
    }

    @Override
    public void onConnecting(MicroboxDevice device) {
    }

    @Override
    public void onDisconnected(MicroboxDevice device) {
    }

    @Override
    public void onDisconnecting(MicroboxDevice device) {
    }

    @Override
    public void onStatus(MicroboxDevice device, int status) {
    }

    @Override
    public void onLastSeen(MicroboxDevice device, long timestamp) {
    }

    @Override
    public void onTimeUpdate(MicroboxDevice device, long deviceTime) {
    }

    @Override
    public void onProgress(int progress) {
    }
}
