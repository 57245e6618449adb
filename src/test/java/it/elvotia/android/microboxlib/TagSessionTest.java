package it.elvotia.android.microboxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.elvotia.android.microboxlib.data.PacketHeader;
import it.elvotia.android.microboxlib.database.TripDao;
import it.elvotia.android.microboxlib.storage.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagSessionTest {

    static class Events extends TagFixture.Listener {
        final List<MicroboxDevice.ConnectionState> states = new ArrayList<>();
        final List<PacketHeader> trips = new ArrayList<>();

        @Override
        public void onStateChanged(MicroboxDevice device, MicroboxDevice.ConnectionState state) {
            states.add(state);
        }

        @Override
        public void onDataRead(MicroboxDevice device, List<PacketHeader> packets) {
            trips.addAll(packets);
        }
    }

    @Test
    public void connectingToAPairedTagReadsItsIdentityBatteryAndStoredTrips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MicroboxLibrary lib = TagFixture.behindLicence(app, 1 | 4 | 8, null);
        TagFixture.pair(app, 4711, "AA:BB:CC:DD:EE:01");
        Events events = new Events();
        lib.getListeners().add(events);
        TagFixture tag = new TagFixture("AA:BB:CC:DD:EE:01", 4711, 85, "3.1");
        tag.storedTrips.add(TagFixture.frame(1_700_000_000, 600, 1_700_100_000, 1200));
        tag.storedTrips.add(TagFixture.frame(1_700_200_000, 300, 0, 0));

        MicroboxServiceV2 service = Robolectric.setupService(MicroboxServiceV2.class);
        service.connectToDeviceAfterScan("AA:BB:CC:DD:EE:01");
        tag.accept();
        TagFixture.await(() -> events.states.contains(MicroboxDevice.ConnectionState.CONNECTED) && events.trips.size() == 3);

        assertTrue(lib.isConnected());
        assertEquals(4711, lib.getConnectedDevice().getDeviceId());
        assertEquals("3.1", lib.getConnectedDevice().getLabel());
        assertEquals(85, AppPreferences.getBatteryLevel(app.getSharedPreferences("pref_file", 0)));
        assertEquals(1_700_100_000, events.trips.get(1).getSequence());
        assertEquals(1200, events.trips.get(1).getStatus());
        // the trip manager keeps each stored trip and queues it for the server, beside the connect event
        assertEquals(3, new TripDao(DatabaseManager.getInstance(app).openReadable()).findTripsByDevice(4711, null, null).size());
        List<Integer> types = TagFixture.requestTypes(app, 4711);
        assertTrue(types.toString(), types.contains(3) && types.contains(19));
    }
}
