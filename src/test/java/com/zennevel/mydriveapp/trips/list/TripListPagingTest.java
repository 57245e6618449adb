package com.zennevel.mydriveapp.trips.list;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.DriveServer;
import com.google.gson.JsonParser;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.mydriveapp.sdkbridge.TelematicsCoreTripService;
import com.zennevel.mydriveapp.sdkbridge.TelematicsCoreTripServiceWrapper;
import com.zennevel.mydriveapp.trips.TripListSettings;
import com.zennevel.mydriveapp.utils.AndroidLocaleProvider;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.sdk.SyncConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.observers.AssertableSubscriber;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TripListPagingTest {
    private final DriveServer server;

    public TripListPagingTest() throws Exception {
        server = DriveServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theNextPageIsTheOneAfterTheTripsAlreadyLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        DriveSdk.initialize(app, "key", "config", "app", new SyncConfig.Builder().build(), null);
        Map<String, Object> form = new HashMap<>();
        form.put("email", "pages@example.com");
        form.put("password", "secret");
        AssertableSubscriber<Integer> registered = ProfileSubjectsFacade.registrationResultObservable().test();
        DriveSdk.register(form, "en");
        registered.awaitValueCount(1, 10, TimeUnit.SECONDS);
        for (int day = 1; day <= 3; day++) {
            server.putTrip(DriveSdk.getSubscriptionId(), new JsonParser().parse(
                    "{\"id\":\"t" + day + "\",\"start_time\":\"2026-12-0" + day + "T08:00:00.000Z\"}").getAsJsonObject());
        }
        TripListSettings twoPerPage = new TripListSettings() {
            @Override
            public int getTripsPerPage() {
                return 2;
            }

            @Override
            public String getDistanceUnit() {
                return "km";
            }
        };
        TelematicsCoreTripServiceWrapper trips = new TelematicsCoreTripServiceWrapper(new TelematicsCoreTripService(), twoPerPage,
                new AndroidLocaleProvider(app));
        TripListPaginator paginator = new TripListPaginator(trips, twoPerPage, Schedulers.immediate(), Schedulers.immediate());
        int[] next = new int[1];

        assertEquals(2, last(trips.tripListObservable(1)).size());
        paginator.nextPage(page -> { next[0] = page; return Unit.INSTANCE; });
        assertEquals(2, next[0]);
        assertEquals(3, last(trips.tripListObservable(next[0])).size());
    }

    private static List<Trip> last(rx.Observable<List<Trip>> lists) {
        return lists.timeout(10, TimeUnit.SECONDS).toBlocking().last();
    }
}
