package com.zennevel.microboxautostart.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.connection.Device;
import com.zennevel.connection.api.trip.Trip2;
import com.zennevel.connection.state.ConnectionState;
import com.zennevel.movement.MovementEvent;
import com.zennevel.movement.MovementInfo;

import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.MicroboxServiceV2;
import it.elvotia.android.microboxlib.TagFixture;
import it.elvotia.android.microboxlib.receivers.BTLEScanReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDriveBluetoothManagerTest {

    private static final String ADDRESS = "AA:BB:CC:DD:EE:02";

    private void scanFinds(Application app, TagFixture tag) {
        Intent result = new Intent(app, BTLEScanReceiver.class).putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT,
                new ArrayList<>(Collections.singletonList(new ScanResult(tag.device, null, -60, 0))));
        new BTLEScanReceiver().onReceive(app, result);
    }

    @Test
    public void pairingActivationAndConnectionReachTheConnectionApi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TagFixture.behindLicence(app, 1 | 4 | 8, null);
        MyDriveBluetoothManager.init(app, null, null);
        Robolectric.setupService(MicroboxServiceV2.class);
        ConnectionApi api = MyDriveBluetoothManager.getTagBinder();
        TagFixture tag = new TagFixture(ADDRESS, 4711, 15, "3.2");
        tag.storedTrips.add(TagFixture.frame(1_700_000_000, 900, 0, 0));

        // the wizard's pairing scan finds the tag, and its activation pairs it
        TestSubscriber<Device> pairing = new TestSubscriber<>();
        api.observeDevice("4711").subscribe(pairing);
        scanFinds(app, tag);
        assertEquals(Device.PairingStatus.PAIRED, pairing.getOnNextEvents().get(1).getPairingState());
        assertEquals(ADDRESS, pairing.getOnNextEvents().get(1).getMicroboxId());
        api.connect(4711, ADDRESS, "+391234567").await();
        assertEquals(4711, api.fetchDevice("4711").toBlocking().value().getClientId());
        assertTrue(TagFixture.requestTypes(app, 4711).contains(22));

        // from then on the scan connects it, and its state and stored trips reach the observers
        TestSubscriber<ConnectionState> states = new TestSubscriber<>();
        TestSubscriber<Trip2> trips = new TestSubscriber<>();
        api.observeConnectionState().subscribe(states);
        api.observeTrip().subscribe(trips);
        scanFinds(app, tag);
        tag.accept();
        TagFixture.await(() -> api.isConnected() && trips.getOnNextEvents().size() == 1);
        assertEquals(ADDRESS, api.getDeviceName());
        assertEquals(1_700_000_900_000L, trips.getOnNextEvents().get(0).getEndTime().getMillis());
        tag.drop();
        // the loss is reported after the library's 30 s grace time
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        TagFixture.await(() -> !api.isConnected());
        states.assertValues(ConnectionState.NOT_CONNECTED, ConnectionState.CONNECTED, ConnectionState.NOT_CONNECTED);
    }

    @Test
    public void onlyConnectedAndDisconnectedChangeTheStateAndMovingGivesItsEvents() {
        MyDriveBluetoothManager bridge = new MyDriveBluetoothManager(RuntimeEnvironment.getApplication());
        TestSubscriber<ConnectionState> states = new TestSubscriber<>();
        TestSubscriber<MovementInfo> moves = new TestSubscriber<>();
        bridge.observeConnectionState().subscribe(states);
        bridge.observeMovementState().subscribe(moves);
        for (MicroboxDevice.ConnectionState s : new MicroboxDevice.ConnectionState[]{MicroboxDevice.ConnectionState.CONNECTING,
                MicroboxDevice.ConnectionState.CONNECTED, MicroboxDevice.ConnectionState.MOVING, MicroboxDevice.ConnectionState.CONNECTED,
                MicroboxDevice.ConnectionState.CONNECTING, MicroboxDevice.ConnectionState.DISCONNECTED})
            bridge.onStateChanged(null, s);
        states.assertValues(ConnectionState.NOT_CONNECTED, ConnectionState.CONNECTED, ConnectionState.NOT_CONNECTED);
        List<MovementEvent> events = new ArrayList<>();
        for (MovementInfo m : moves.getOnNextEvents())
            events.add(m.getEvent());
        assertEquals(java.util.Arrays.asList(MovementEvent.START_MOVING, MovementEvent.STOP_MOVING), events);
    }
}
