package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zennevel.drivekit.trip.NotRecordedTrip;
import com.zennevel.drivekit.trip.TripLocation;
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/** The query and storage rules the SDK's data layer rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmStoreTest {
    private Realm realm;

    @Before
    public void open() {
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("test.realm").build());
    }

    private void location(int id, int trip) {
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new TripLocation().setLocationId(id).setDeviceTripId(trip)));
    }

    @Test
    public void primaryKeyUpdatesAndLinkedObjectsAreStoredOnce() {
        User user = new User().withSubscriptionId("s1").withName("A");
        user.getBluetoothTags().add(new BluetoothTag("tag", "old"));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(user));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new BluetoothTag("tag", "new")));
        User renamed = new User().withSubscriptionId("s1").withName("B");
        renamed.getBluetoothTags().add(new BluetoothTag("tag", "new"));
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(renamed));

        assertEquals(1, realm.where(User.class).count());
        User stored = realm.copyFromRealm(realm.where(User.class).equalTo("subscriptionId", "s1").findFirst());
        assertEquals("B", stored.getName());
        assertEquals(1, realm.where(BluetoothTag.class).count());
        assertEquals("new", stored.getBluetoothTags().get(0).getName());
        // a second open of the same realm sees the same data, also after close
        realm.close();
        assertEquals(1, Realm.getInstance(new RealmConfiguration.Builder().name("test.realm").build()).where(User.class).count());
    }

    @Test
    public void queriesUseSchemaNamesAndAndBindsBeforeOr() {
        location(3, 7);
        location(1, 7);
        location(2, 8);
        assertEquals(1, realm.where(TripLocation.class).findAllSorted("id", Sort.ASCENDING).get(0).realmGet$locationId());
        assertEquals(3, realm.where(TripLocation.class).findAll().max("id").intValue());
        assertEquals(2, realm.where(TripLocation.class).distinct("deviceTripId").size());
        assertEquals(2, realm.where(TripLocation.class).not().equalTo("deviceTripId", 8).count());
        // (trip 7 and id 3) or trip 8
        assertEquals(2, realm.where(TripLocation.class).equalTo("deviceTripId", 7).equalTo("id", 3).or().equalTo("deviceTripId", 8).count());

        DateTime start = new DateTime(1000L);
        realm.executeTransaction(r -> r.insertOrUpdate(new NotRecordedTrip(start, start.plusMinutes(5))));
        NotRecordedTrip found = realm.where(NotRecordedTrip.class).equalTo("startDate", new Date(1000L)).findFirst();
        found.deleteFromRealm();
        assertNull(realm.where(NotRecordedTrip.class).findFirst());
    }

    @Test
    public void failedTransactionKeepsNothingAndCopiesAreDetached() {
        try {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(new TripLocation().setLocationId(1));
                throw new IllegalStateException("write failed");
            });
        } catch (IllegalStateException expected) {
            // the whole batch is dropped
        }
        assertEquals(0, realm.where(TripLocation.class).count());

        location(1, 7);
        TripLocation copy = realm.copyFromRealm(realm.where(TripLocation.class).findFirst());
        copy.setDeviceTripId(9);
        assertTrue(realm.where(TripLocation.class).equalTo("deviceTripId", 7).findFirst() != null);
    }
}
