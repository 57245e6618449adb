package com.zennevel.mydriveapp.status.tagbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.zennevel.battery.TagBatteryLevel;
import com.zennevel.connection.ConnectionApi;
import com.zennevel.microboxautostart.bluetooth.MyDriveBluetoothManager;
import com.zennevel.mydriveapp.bluetooth.microbox.TagStatusRunnersTest;
import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

import it.elvotia.android.microboxlib.AppPreferences;
import it.elvotia.android.microboxlib.DeviceListener;
import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.TagFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagBatteryStatusRunnerTest {

    @Test
    public void eachConnectionUpdatesTheTagBatteryLevelThatTheStatusCheckShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TagFixture.behindLicence(app, 1, null);
        TagFixture.pair(app, 12, "AA:BB:CC:DD:EE:06");
        MyDriveBluetoothManager.init(app, null, null);
        ConnectionApi api = MyDriveBluetoothManager.getTagBinder();
        TagBatteryLevelService battery = new TagBatteryLevelService(app, new TagStatusRunnersTest.Profiles(), api);
        TagBatteryStatusRunner runner = new TagBatteryStatusRunner(battery, Schedulers.immediate(), Schedulers.immediate(), new DefaultAppLogger());
        runner.start();
        assertEquals(TagBatteryLevel.INVALID, battery.getBatteryLevel().toBlocking().value());

        // the GATT session has read 15 % before it reports the tag connected
        AppPreferences.setBatteryLevel(app.getSharedPreferences("pref_file", 0), 15);
        ((DeviceListener) api).onStateChanged(TagFixture.connected(12), MicroboxDevice.ConnectionState.CONNECTED);
        runner.stop();

        assertEquals(TagBatteryLevel.LOW, battery.getBatteryLevel().toBlocking().value());
        StatusCheck.StatusResult result = new TagBatteryStatusChecker(battery).runCheck().toBlocking().first();
        assertFalse(result.isOk());
    }
}
