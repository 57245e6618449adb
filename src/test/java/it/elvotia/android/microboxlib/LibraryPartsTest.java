package it.elvotia.android.microboxlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import it.elvotia.android.microboxlib.data.PacketHeader;
import it.elvotia.android.microboxlib.gps.GpsService;
import it.elvotia.android.microboxlib.receivers.ActivityRecognitionReceiver;
import it.elvotia.android.microboxlib.receivers.HealthCheckReceiver;
import it.elvotia.android.microboxlib.receivers.ServiceKilledReceiver;
import it.elvotia.android.microboxlib.receivers.StopScanJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryPartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The service as its receivers start it: the intent they sent is delivered. */
    private ServiceController<MicroboxServiceV2> deliverStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MicroboxServiceV2.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(MicroboxServiceV2.class, started).create().startCommand(0, 1);
    }

    private int activeScans() {
        return ((ShadowBluetoothLeScanner) org.robolectric.shadow.api.Shadow.extract(
                BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())).getActiveScans().size();
    }

    @Test
    public void theHealthCheckAlarmQueuesAHealthCheckForThePairedTag() throws Exception {
        TagFixture.behindLicence(app, 1, null);
        TagFixture.pair(app, 12, "AA:BB:CC:DD:EE:03");
        new HealthCheckReceiver().onReceive(app, new Intent("ELVOTIA_HEALTHCHECK"));
        deliverStartedService();
        assertEquals(Collections.singletonList(21), TagFixture.requestTypes(app, 12));
    }

    @Test
    public void aKilledServiceIsStartedAgainButAStoppedOneIsNot() throws Exception {
        TagFixture.behindLicence(app, 1, null);
        Robolectric.buildService(MicroboxServiceV2.class).create().destroy();
        Intent killed = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ServiceKilledReceiver.class.getName(), killed.getComponent().getClassName());
        new ServiceKilledReceiver().onReceive(app, killed);
        ServiceController<MicroboxServiceV2> again = deliverStartedService();
        shadowOf(app).clearBroadcastIntents();
        again.get().stop();
        again.destroy();
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void theScanRunsUntilTheStopScanJobRestartsIt() throws Exception {
        TagFixture.behindLicence(app, 1, null);
        BluetoothAdapter.getDefaultAdapter().enable();
        Robolectric.buildService(MicroboxServiceV2.class).create().startCommand(0, 1);
        assertEquals(1, activeScans());
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(MicroboxServiceV2.SCAN_JOB_ID);
        assertEquals(StopScanJobService.class.getName(), job.getService().getClassName());
        Robolectric.buildService(StopScanJobService.class).create().get().onStartJob(null);
        Intent restart = shadowOf(app).getNextStartedService();
        assertTrue(restart.getBooleanExtra("restart_scan", false));
    }

    @Test
    public void enteringAVehicleStartsTheScan() throws Exception {
        TagFixture.behindLicence(app, 1, null);
        BluetoothAdapter.getDefaultAdapter().enable();
        MicroboxServiceV2 service = Robolectric.buildService(MicroboxServiceV2.class).create().get();
        assertEquals(0, activeScans());
        Intent transition = new Intent(ActivityRecognitionReceiver.transitionAction);
        SafeParcelableSerializer.serializeToIntentExtra(new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 0))),
                transition, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        new ActivityRecognitionReceiver().onReceive(app, transition);
        assertEquals(1, activeScans());
    }

    @Test
    public void theGpsServiceShowsEachFixInItsNotification() {
        GpsService gps = Robolectric.buildService(GpsService.class, new Intent().putExtra("useLocationManager", true))
                .create().startCommand(0, 1).get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.5);
        fix.setLongitude(9.25);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String text = shadowOf(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1975)).getContentText().toString();
        assertTrue(text, text.startsWith("Position:45.5,9.25"));
    }

    @Test
    public void aStoredTripRecordReadsItsStartAndItsDurationAsSigned16Bits() {
        PacketHeader header = new PacketHeader(TagFixture.frame(1_700_000_000, 0xffff, 0, 0));
        assertEquals(1_700_000_000, header.getSequence());
        assertEquals(-1, header.getStatus());
    }

    @Test
    public void theLibrarysServicesAndReceiversAreDeclared() throws Exception {
        for (Class<?> c : new Class<?>[]{MicroboxServiceV2.class, GpsService.class, StopScanJobService.class,
                it.elvotia.android.microboxlib.ota.service.OtaService.class})
            app.getPackageManager().getServiceInfo(new android.content.ComponentName(app, c), 0);
        for (Class<?> c : new Class<?>[]{HealthCheckReceiver.class, ServiceKilledReceiver.class, ActivityRecognitionReceiver.class,
                it.elvotia.android.microboxlib.receivers.BTLEScanReceiver.class, it.elvotia.android.microboxlib.gps.LocationReceiver.class})
            app.getPackageManager().getReceiverInfo(new android.content.ComponentName(app, c), 0);
    }
}
