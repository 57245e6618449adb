package com.zennevel.mydriveapp.bluetooth;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.microboxautostart.bluetooth.MyDriveBluetoothManager;
import com.zennevel.mydriveapp.bluetooth.microbox.TagStatusRunnersTest;
import com.zennevel.mydriveapp.bluetooth.microbox.profile.ProfileLookup;
import com.zennevel.mydriveapp.status.DailyCheckStore;
import com.zennevel.mydriveapp.status.phonebattery.BatteryLevelReader;
import com.zennevel.mydriveapp.userprofile.UserProfile2;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;

import it.elvotia.android.microboxlib.DeviceListener;
import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.TagFixture;

import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagManagerTest {

    /** Two profiles; the active one has another tag than the one that connects. */
    static class TwoProfiles extends TagStatusRunnersTest.Profiles {
        final UserProfile2 other = new UserProfile2("sub-2", "4712", "Van", "AA:BB:CC:DD:EE:99", null, false, "user", "user@example.org");
        final List<UserProfile2> switched = new ArrayList<>();
        @Override public Observable<UserProfile2> observeCurrentProfile() { return Observable.just(other); }
        @Override public rx.Single<UserProfile2> getCurrentProfile() { return rx.Single.just(other); }
        @Override public Observable<List<UserProfile2>> getProfiles() { return Observable.just(Arrays.asList(profile, other)); }
        @Override public Completable switchFromBackground(UserProfile2 p) { switched.add(p); return Completable.complete(); }
    }

    static class MinimumBattery implements DailyCheckStore {
        public LocalDateTime getLastRunDateTime() { return null; }
        public void setLastRunDateTime(LocalDateTime dateTime) {}
        public int getMinBatteryLevel() { return 20; }
        public void setMinBatteryLevel(int value) {}
    }

    @Test
    public void aConnectingTagMakesItsProfileTheActiveOneUnlessThePhoneBatteryIsLow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TagFixture.behindLicence(app, 1, null);
        TagFixture.pair(app, 12, "AA:BB:CC:DD:EE:06");
        MyDriveBluetoothManager.init(app, null, null);
        ConnectionApi api = MyDriveBluetoothManager.getTagBinder();
        TwoProfiles profiles = new TwoProfiles();
        TagManager manager = new TagManager(api, new ProfileLookup(profiles), new TagStatusRunnersTest.Recorder(),
                Schedulers.immediate(), Schedulers.immediate(), new BatteryLevelReader(app), new MinimumBattery(), new DefaultAppLogger());
        manager.start();
        MicroboxDevice tag = TagFixture.connected(12);

        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ((DeviceListener) api).onStateChanged(tag, MicroboxDevice.ConnectionState.CONNECTED);
        assertEquals(0, profiles.switched.size());

        ((DeviceListener) api).onStateChanged(tag, MicroboxDevice.ConnectionState.DISCONNECTED);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ((DeviceListener) api).onStateChanged(tag, MicroboxDevice.ConnectionState.CONNECTED);
        manager.stop();
        assertEquals(Arrays.asList(profiles.profile), profiles.switched);
    }
}
