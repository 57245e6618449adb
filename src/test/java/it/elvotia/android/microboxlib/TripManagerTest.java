package it.elvotia.android.microboxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationResult;

import it.elvotia.android.microboxlib.database.RequestRecord;
import it.elvotia.android.microboxlib.database.TripDao;
import it.elvotia.android.microboxlib.gps.ProviderReceiver;
import it.elvotia.android.microboxlib.gps.LocationReceiver;
import it.elvotia.android.microboxlib.storage.DatabaseManager;
import it.elvotia.android.microboxlib.tracking.TrackingCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripManagerTest {

    @Test
    public void aMovingTagsTripIsRecordedFromTheGpsAndQueuedWithItsPositions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MicroboxLibrary lib = TagFixture.behindLicence(app, 1 | 4 | 8, null);
        TagFixture.pair(app, 12, "AA:BB:CC:DD:EE:05");
        MicroboxServiceV2 service = Robolectric.buildService(MicroboxServiceV2.class).create().get();
        MicroboxDevice device = lib.getDeviceById(12);
        lib.connectedDevice = device;
        TrackingCallback trips = lib.getLogger();
        trips.onConnected(device);

        // the tag reports that it moves, as the GATT session does
        long now = System.currentTimeMillis() / 1000;
        service.startMoving((int) now - 60);
        service.setDeviceState(device, MicroboxDevice.ConnectionState.MOVING);
        trips.onProgress(12, (int) now - 60);
        // the fused provider's fixes reach the library's receiver
        for (int i = 0; i < 3; i++) {
            Location fix = new Location("fused");
            fix.setLatitude(45.5 + i / 100.0);
            fix.setLongitude(9.25);
            fix.setAccuracy(10);
            fix.setSpeed(14);
            fix.setTime((now - 50 + i * 10) * 1000);
            new LocationReceiver().onReceive(app, new Intent("GPS_LOCATION_UPDATES").putExtra(
                    "com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Collections.singletonList(fix))));
        }
        // and then that it stopped
        service.stopMovingNow();
        service.setDeviceState(device, MicroboxDevice.ConnectionState.CONNECTED);
        trips.onStatus(12);

        TagFixture.await(() -> TagFixture.requestTypes(app, 12).contains(19));
        RequestRecord trip = DatabaseManager.getInstance(app).loadTracksByName("12").get(0);
        String csv = new Scanner(new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(trip.getParam3())))).useDelimiter("\\A").next();
        assertTrue(csv, csv.contains(",45.5,9.25,50,") && csv.contains(",45.52,9.25,50,"));
    }

    @Test
    public void switchingTheGpsOffEndsTheTripInProgressAndOnAgainResumesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MicroboxLibrary lib = TagFixture.behindLicence(app, 1 | 4 | 8, null);
        TagFixture.pair(app, 12, "AA:BB:CC:DD:EE:05");
        MicroboxServiceV2 service = Robolectric.buildService(MicroboxServiceV2.class).create().get();
        lib.getLogger().onConnected(TagFixture.connected(12));
        int now = (int) (System.currentTimeMillis() / 1000);
        service.startMoving(now - 60);
        lib.getLogger().onProgress(12, now - 60);
        TripDao trips = new TripDao(DatabaseManager.getInstance(app).openReadable());
        assertEquals(0, trips.findTripsByDevice(12, null, null).get(0).getEndDate());

        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        new ProviderReceiver().onReceive(app, new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertTrue(trips.findTripsByDevice(12, null, null).get(0).getEndDate() >= now);

        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        new ProviderReceiver().onReceive(app, new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        assertEquals(1, trips.findTripsByDevice(12, null, null).size());
    }
}
