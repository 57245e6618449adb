package com.zennevel.mydriveapp.bluetooth.microbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zennevel.connection.ConnectionApi;
import com.zennevel.connection.api.trip.Trip2;
import com.zennevel.microboxautostart.bluetooth.MyDriveBluetoothManager;
import com.zennevel.mydriveapp.bluetooth.microbox.connection.AutoRecordingTagStatusRunner;
import com.zennevel.mydriveapp.bluetooth.microbox.connection.ConnectedTagSource;
import com.zennevel.mydriveapp.bluetooth.microbox.status.TagConnectionNotificationStatusRunner;
import com.zennevel.mydriveapp.sdkbridge.TelematicsSdkFacade;
import com.zennevel.mydriveapp.userprofile.ProfileRepository;
import com.zennevel.mydriveapp.userprofile.UserProfile2;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;
import com.zennevel.telematics.recording.model.RecordingReason;
import com.zennevel.telematics.state.reason.StopReason;

import it.elvotia.android.microboxlib.DeviceListener;
import it.elvotia.android.microboxlib.MicroboxDevice;
import it.elvotia.android.microboxlib.TagFixture;
import it.elvotia.android.microboxlib.data.PacketHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagStatusRunnersTest {

    private static final String TAG = "AA:BB:CC:DD:EE:06";

    /** The telematics SDK as the runners see it: it records what they ask of it. */
    public static class Recorder implements TelematicsSdkFacade {
        final List<RecordingReason> stopped = new ArrayList<>();
        final List<Trip2> notRecorded = new ArrayList<>();
        public void startTrip(RecordingReason reason) {}
        public boolean isSdkReady() { return true; }
        public void stopTrip(RecordingReason reason) { stopped.add(reason); }
        public Observable<String> requestVerificationCode(PhoneNumber number) { return Observable.empty(); }
        public void saveNotRecordedTrip(Trip2 trip) { notRecorded.add(trip); }
    }

    /** The current profile is the one with the tag. */
    public static class Profiles implements ProfileRepository {
        public final UserProfile2 profile = new UserProfile2("sub-1", "4711", "Car", TAG, null, false, "user", "user@example.org");
        public Observable<UserProfile2> observeCurrentProfile() { return Observable.just(profile); }
        public Single<UserProfile2> getCurrentProfile() { return Single.just(profile); }
        public Observable<List<UserProfile2>> getProfiles() { return Observable.just(Collections.singletonList(profile)); }
        public Completable switchProfile(UserProfile2 p) { return Completable.complete(); }
        public Completable switchFromBackground(UserProfile2 p) { return Completable.complete(); }
        public Completable removeProfile(UserProfile2 p) { return Completable.complete(); }
        public Completable renameProfile(UserProfile2 p, String newName) { return Completable.complete(); }
        public Observable<SwitchReason> observeSwitchReason() { return Observable.empty(); }
        public boolean isBlocked() { return false; }
    }

    private ConnectionApi connectedBridge(Application app) throws Exception {
        TagFixture.behindLicence(app, 1, null);
        TagFixture.pair(app, 12, TAG);
        MyDriveBluetoothManager.init(app, null, null);
        return MyDriveBluetoothManager.getTagBinder();
    }

    @Test
    public void theConnectedTagIsSavedAndItsDisconnectionStopsRecording() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionApi api = connectedBridge(app);
        Recorder sdk = new Recorder();
        AutoRecordingTagStatusRunner runner = new AutoRecordingTagStatusRunner(
                new ConnectedTagSource(new Profiles(), api, new ProfileTagState(api)), new TagListRegistry(app), sdk,
                Schedulers.immediate(), Schedulers.immediate(), new DefaultAppLogger());
        runner.start();
        MicroboxDevice tag = TagFixture.connected(12);
        ((DeviceListener) api).onStateChanged(tag, MicroboxDevice.ConnectionState.CONNECTED);
        assertTrue(app.getSharedPreferences("MYDRIVE_APP_PREFS", 0).getStringSet("tag_list", Collections.emptySet()).contains(TAG));
        ((DeviceListener) api).onStateChanged(tag, MicroboxDevice.ConnectionState.DISCONNECTED);
        runner.stop();
        // the state at start (not connected), the disconnection, then the runner's stop
        assertEquals(java.util.Arrays.asList(StopReason.TAG_DISCONNECTED, StopReason.TAG_DISCONNECTED, StopReason.TAG_UNSUBSCRIBED), sdk.stopped);
    }

    @Test
    public void tripsTheTagStoredAreHandedToTheSdkAsNotRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionApi api = connectedBridge(app);
        Recorder sdk = new Recorder();
        NotRecordedTripsTagStatusRunner runner = new NotRecordedTripsTagStatusRunner(api, sdk, Schedulers.immediate(), Schedulers.immediate(), new DefaultAppLogger());
        runner.start();
        ((DeviceListener) api).onDataRead(TagFixture.connected(12),
                Collections.singletonList(new PacketHeader(TagFixture.frame(1_700_000_000, 600, 0, 0))));
        runner.stop();
        assertEquals(1, sdk.notRecorded.size());
        assertEquals(1_700_000_600_000L, sdk.notRecorded.get(0).getEndTime().getMillis());
    }

    @Test
    public void eachConnectionOfTheTagRunsTheStatusCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionApi api = connectedBridge(app);
        int[] checks = {0};
        TagConnectionNotificationStatusRunner runner = new TagConnectionNotificationStatusRunner(() -> checks[0]++, api,
                Schedulers.immediate(), Schedulers.immediate());
        runner.start();
        MicroboxDevice tag = TagFixture.connected(12);
        for (MicroboxDevice.ConnectionState s : new MicroboxDevice.ConnectionState[]{MicroboxDevice.ConnectionState.CONNECTED,
                MicroboxDevice.ConnectionState.DISCONNECTED, MicroboxDevice.ConnectionState.CONNECTING, MicroboxDevice.ConnectionState.CONNECTED})
            ((DeviceListener) api).onStateChanged(tag, s);
        runner.stop();
        assertEquals(2, checks[0]);
    }
}
