package com.zennevel.telematics.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.DriveServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.telematics.subscriptionmessages.MessageCode;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageList;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Completable;
import rx.Observable;
import rx.observers.AssertableSubscriber;

/**
 * The SDK's server jobs, through DriveSdk as the app calls it (the app's Application has
 * initialised it), against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private static DriveServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = DriveServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Map<String, Object> form(String email) {
        Map<String, Object> form = new HashMap<>();
        form.put("email", email);
        form.put("password", "secret");
        return form;
    }

    private static int status(Runnable request) {
        AssertableSubscriber<Integer> status = ProfileSubjectsFacade.registrationResultObservable().test();
        request.run();
        status.awaitValueCount(1, 10, TimeUnit.SECONDS);
        return status.getOnNextEvents().get(0);
    }

    private static <T> List<T> all(Observable<T> stream) {
        return stream.timeout(10, TimeUnit.SECONDS).toList().toBlocking().single();
    }

    private static DriveServer.Account register(String email) {
        assertEquals(100, status(() -> DriveSdk.register(form(email), "en")));
        return server.accounts.get(DriveSdk.getSubscriptionId());
    }

    private static JsonObject trip(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void registrationKeepsTheUserAndAppliesTheConfig() {
        DriveServer.Account account = register("reg@example.com");
        User user = DriveSdk.getUser(DriveSdk.getSubscriptionId());
        assertEquals(account.token, user.getAuthorizationToken());
        assertEquals(server.url(), user.getTripUrl() + "/");
        assertEquals(account.tripKey, user.getTripKey());
    }

    @Test
    public void registrationErrorsGiveTheirStatusCodes() {
        register("twice@example.com");
        assertEquals(101, status(() -> DriveSdk.register(form("twice@example.com"), "en")));
        System.setProperty(DriveServer.URL_SETTING, "http://localhost:9/");
        try {
            assertEquals(102, status(() -> DriveSdk.register(form("nowhere@example.com"), "en")));
        } finally {
            System.setProperty(DriveServer.URL_SETTING, server.url());
        }
    }

    @Test
    public void deviceRegistrationReturnsTheUser() {
        User user = DriveSdk.registerUser(form("device@example.com"), "en", Completable.complete())
                .toBlocking().value();
        assertEquals(server.accounts.get(user.getSubscriptionId()).token, user.getAuthorizationToken());
    }

    @Test
    public void phoneCodeRequestReachesTheServer() {
        String code = all(DriveSdk.getEventResult("+441234", "device-1", "token")).get(0).getCode();
        assertEquals("+441234", server.phoneCodes.get(0).get("phone_number").getAsString());
        assertEquals(server.phoneCodes.get(0).get("code").getAsString(), code);
    }

    @Test
    public void newPasswordSavesTheAccountsUser() {
        AssertableSubscriber<String> userAtSuccess = ProfileSubjectsFacade.registrationResultObservable()
                .map(result -> DriveSdk.getSubscriptionId()).test();
        assertEquals(100, status(() -> DriveSdk.register(server.url() + "account/", "client", "key", "secret", form("new@example.com"), "en")));
        assertEquals(server.url(), DriveSdk.getUser(DriveSdk.getSubscriptionId()).getTripUrl() + "/");
        assertEquals(DriveSdk.getSubscriptionId(), userAtSuccess.getOnNextEvents().get(0));
    }

    @Test
    public void resetMailGoesOnlyForAKnownEmail() {
        register("reset@example.com");
        Map<String, Object> known = new HashMap<>();
        known.put("email", "reset@example.com");
        assertEquals(100, status(() -> DriveSdk.resetPasswordAtEndpoint(server.url() + "reset/", "client", "key", "secret", known)));
        known.put("email", "unknown@example.com");
        assertEquals(102, status(() -> DriveSdk.resetPasswordAtEndpoint(server.url() + "reset/", "client", "key", "secret", known)));
        assertEquals(1, server.passwordResets.size());
    }

    private static List<Trip> lastList(Observable<List<Trip>> lists) {
        List<List<Trip>> all = all(lists);
        return all.get(all.size() - 1);
    }

    private static void putTrips(String subscriptionId, String... ids) {
        for (int i = 0; i < ids.length; i++) {
            server.putTrip(subscriptionId, trip("{\"id\":\"" + ids[i] + "\",\"start_time\":\"2026-12-0" + (i + 1) + "T08:00:00.000Z\"}"));
        }
    }

    @Test
    public void tripListIsPagedNewestFirst() {
        DriveServer.Account account = register("trips@example.com");
        putTrips(account.subscriptionId, "t1", "t2", "t3");
        List<Trip> trips = lastList(DriveSdk.getTrips(2, 1, "en"));
        assertEquals(2, trips.size());
        assertEquals("t3", trips.get(0).getServerTripId());
        assertEquals(3, lastList(DriveSdk.getTrips(2, 2, "en")).size());
    }

    @Test
    public void tripListDropsHiddenTripsAndKeepsImpacts() {
        DriveServer.Account account = register("impacts@example.com");
        putTrips(account.subscriptionId, "plain");
        server.putTrip(account.subscriptionId, trip("{\"id\":\"scored\",\"start_time\":\"2026-12-05T08:00:00.000Z\",\"trip_impact\":"
                + "{\"dropped_impact\":{\"distance\":1},\"added_impact\":{\"distance\":2},\"current_profile\":{\"trip_count\":2},\"previous_profile\":{\"trip_count\":1}}}"));
        Trip plain = lastList(DriveSdk.getTrips(10, 1, "en")).get(1);
        DriveSdk.uploadTrip(plain, account.subscriptionId).await();
        List<Trip> trips = lastList(DriveSdk.getTrips(10, 1, "en"));
        assertEquals(1, trips.size());
        assertEquals("scored", trips.get(0).getServerTripId());
        assertEquals(2f, all(DriveSdk.getTripImpact()).get(0).getAddedImpact().getDistance(), 0f);
    }

    @Test
    public void profileComesFromWhatTheServerKeeps() {
        DriveServer.Account account = register("profile@example.com");
        server.putTrip(account.subscriptionId, trip("{\"distance\":12.5}"));
        assertEquals(1, (int) all(DriveSdk.getProfile()).get(0).getTripCount());
        assertTrue(all(DriveSdk.getProfileHistory()).get(0).isEmpty());
        assertTrue(all(DriveSdk.getProfileRanking()).get(0).isEmpty());
        assertTrue(all(DriveSdk.getComparison()).get(0).getProfileEndDate() != null);
        assertTrue(all(DriveSdk.getProfileDistance("week")).get(0).isEmpty());
    }

    @Test
    public void subscriptionsComeFromTheServer() {
        DriveServer.Account account = register("subscription@example.com");
        assertEquals(account.subscriptionId, all(DriveSdk.getSubscriptions()).get(0).get(0).getSubscriptionId());
    }

    @Test
    public void subscriptionMessagesComeFromTheServer() {
        DriveServer.Account account = register("messages@example.com");
        account.messages.add(trip("{\"message\":\"100 km\",\"message_code\":\"profile_distance_100km\"}"));
        AssertableSubscriber<SubscriptionMessageList> messages = ProfileSubjectsFacade.getSubscriptionMessages().test();
        DriveSdk.fetchSubscriptionMessages("en");
        messages.awaitValueCount(1, 10, TimeUnit.SECONDS);
        assertEquals(MessageCode.PROFILE_DISTANCE_100KM, messages.getOnNextEvents().get(0).getSubscriptionMessages().get(0).getMessageCode());
    }
}
