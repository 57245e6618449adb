package com.zennevel.mydriveapp.bluetooth.microbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.microboxautostart.bluetooth.MyDriveBluetoothManager;
import com.zennevel.mydriveapp.AppLauncher;
import com.zennevel.sdk.DriveSdk;

import it.elvotia.android.microboxlib.DeviceListener;
import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.TagFixture;
import it.elvotia.android.microboxlib.data.PacketHeader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import backend.DriveServer;

/** The tag service as its controller starts it: behind the tag library's licence, a connecting tag is saved and its stored trips reach the server. */
@RunWith(RobolectricTestRunner.class)
public class TagServiceTest {
    private static final String TAG = "AA:BB:CC:DD:EE:07";
    private DriveServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theControllerStartsTheServiceWhoseRunnersSaveTheTagAndSendItsStoredTrips() throws Exception {
        server = DriveServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TagFixture.behindLicence(app, 1, null);
        TagFixture.pair(app, 12, TAG);
        AppLauncher.registerUser("tag@example.org");
        DriveSdk.setBluetoothTag(DriveSdk.getSubscriptionId(), new BluetoothTag(TAG, "Car"));

        while (shadowOf(app).getNextStartedService() != null) {
            // services the start and the tag library started before
        }
        new MicroBoxServiceController(app).start();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MicroBoxTagStatusAndroidService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MicroBoxTagStatusAndroidService.class, started).create().startCommand(0, 1);

        ((DeviceListener) MyDriveBluetoothManager.getTagBinder()).onStateChanged(TagFixture.connected(12), MicroboxDevice.ConnectionState.CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.getSharedPreferences("MYDRIVE_APP_PREFS", 0).getStringSet("tag_list", Collections.emptySet()).contains(TAG));

        // a trip the tag stored alone goes to the server as not recorded
        int start = (int) (System.currentTimeMillis() / 1000) - 7200;
        ((DeviceListener) MyDriveBluetoothManager.getTagBinder()).onDataRead(TagFixture.connected(12),
                Collections.singletonList(new PacketHeader(TagFixture.frame(start, 600, 0, 0))));
        TagFixture.await(() -> server.unrecordedTrips.size() == 1);
    }
}
