package com.zennevel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.user.User;
import com.zennevel.mydriveapp.mydriveclasses.MyDriveApplication;
import com.zennevel.telematics.data.EndPolicyWorkerProvider;
import com.zennevel.telematics.data.UserStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * The SDK's start, user and session state, and its stored trips, as the app calls them: the app's
 * Application has initialised the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveSdkTest {
    private SdkStatus status;

    @Before
    public void start() {
        status = ((MyDriveApplication) RuntimeEnvironment.getApplication()).consumeSdkStatus();
    }

    /** A user as registration keeps it: saved with its token, then made the current one. */
    private static void register(String subscriptionId) {
        UserStore users = DriveSdk.getUserStore();
        users.saveUser(new User().withSubscriptionId(subscriptionId).withAuthorizationToken("token-" + subscriptionId));
        users.setActiveSubscription(subscriptionId);
    }

    @Test
    public void initializeOpensAnEmptyStore() {
        assertEquals(SdkStatus.SUCCESS, status);
        assertTrue(DriveSdk.isInitialised());
        assertTrue(DriveSdk.isFirstLaunch());
        assertFalse(DriveSdk.isRegistered());
        assertNull(DriveSdk.getSubscriptionId());
    }

    /** A generic realm left with a key this process doesn't have can't be opened: re-register. */
    @Test
    public void aGenericRealmThatCantBeOpenedAsksForReRegistration() {
        Context app = RuntimeEnvironment.getApplication();
        RealmConfiguration generic = new RealmConfiguration.Builder().name(app.getPackageName() + ".generic_sub_id").build();
        Realm.deleteRealm(generic);
        Realm.getInstance(new RealmConfiguration.Builder().name(app.getPackageName() + ".generic_sub_id").encryptionKey(new byte[64]).build()).close();
        try {
            assertEquals(SdkStatus.RE_REGISTRATION_REQUIRED,
                    DriveSdk.initialize(app, "client", "secret", "app", new SyncConfig.Builder().build(), null));
        } finally {
            Realm.deleteRealm(generic);
        }
    }

    @Test
    public void usersSwitchAndDeletingTheCurrentOneMakesTheNextCurrent() {
        register("s1");
        register("s2");
        assertEquals("s2", DriveSdk.getSubscriptionId());
        assertEquals(2, DriveSdk.getUserCount());
        assertTrue(DriveSdk.isRegistered() && DriveSdk.isLoggedIn());
        assertFalse(DriveSdk.isSuspended());

        DriveSdk.deleteUser("s2");
        assertEquals("s1", DriveSdk.getSubscriptionId());
        assertEquals(1, DriveSdk.getUsers().size());
        assertNull(DriveSdk.getUser("s2"));
    }

    @Test
    public void reminderWindowIsKeptForTheCurrentUser() {
        register("s1");
        assertFalse(DriveSdk.isRecentlyScheduled());
        DriveSdk.scheduleReminder(15);
        assertTrue(DriveSdk.isRecentlyScheduled());
        DriveSdk.scheduleReminder(-1);
        assertFalse(DriveSdk.isRecentlyScheduled());
    }

    @Test
    public void endOfPolicyIdsAreListedUntilRemoved() {
        EndPolicyWorkerProvider.get(RuntimeEnvironment.getApplication()).addEndPolicyId("C1");
        assertEquals(Collections.singletonList("C1"), DriveSdk.getPolicyKeys());
        DriveSdk.removePolicyKey("C1");
        assertNull(DriveSdk.getPolicyKeys());
    }

    @Test
    public void hiddenTripsAreCountedButNotListed() {
        register("s1");
        Trip kept = new Trip().setServerTripId("a").setStartTime(new Date(1000)).setState(10);
        Trip hidden = new Trip().setServerTripId("b").setStartTime(new Date(2000)).setState(10);
        DriveSdk.getTripStore().saveTrips("s1", Arrays.asList(kept, hidden));
        assertEquals(2, DriveSdk.countTrips("s1"));

        DriveSdk.uploadTrip(hidden, "s1").await();
        assertEquals(Collections.singletonList("a"), Collections.singletonList(DriveSdk.getTripStore().getTripsWithFilter("s1").get(0).getServerTripId()));
        assertEquals(1, DriveSdk.getTripStore().getTripsWithFilter("s1").size());
    }

    @Test
    public void settingsFlagsBelongToTheCurrentUserOnceThereIsOne() {
        register("s1");
        DriveSdk.setDistanceInMiles(true);
        DriveSdk.setMinBatteryLevel(30);
        assertTrue(DriveSdk.isUsingMiles());
        assertEquals(30, DriveSdk.getMinBatteryLevel());
        DriveSdk.setLocale("de");
        register("s2");
        assertFalse(DriveSdk.isUsingMiles());
        assertEquals(20, DriveSdk.getMinBatteryLevel());
        assertEquals("de", DriveSdk.getUser("s1").getActiveLocale());

        DriveSdk.setAutostart(true);
        assertTrue(DriveSdk.isAutostartEnabled());
        DriveSdk.setAutostart(false);
        assertFalse(DriveSdk.isAutostartEnabled());
    }
}
