/*
 * Backs the SDK's entry points, mostly through package-private methods that forward to one of the
 * injected stores, services or sources, or that build an SdkEvent and send it through notifier.
 * Per-user calls read the active subscription id from sessionStore at call time rather than
 * holding one. The constructor builds the profile, ranking, subscription and trip sources once,
 * from the same store instances. State checks go through validateStateMachine, which may log and
 * send a stop event before it returns the state code. Methods returning Observable, Single or
 * Completable leave subscribing to the caller, while configure and startService subscribe
 * themselves.
 */
package com.zennevel.sdk;

import android.content.Context;
import android.content.Intent;

import com.zennevel.drivekit.UtcDateFormatter;
import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.drivekit.trip.NotRecordedTrip;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.notification.NotificationHandler;
import com.zennevel.sdk.notification.NotificationReceiver;
import com.zennevel.telematics.client.NotRecordedTripsUploader;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.command.CommandProcessor;
import com.zennevel.telematics.data.EndPolicyWorkerProvider;
import com.zennevel.telematics.data.NotRecordedTripData;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.ProfileCache;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.StateMachineValidator;
import com.zennevel.telematics.data.TripStore2;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.profile.DistanceProfileSource;
import com.zennevel.telematics.profile.LatestComparisonSource;
import com.zennevel.telematics.profile.ProfileHistorySource;
import com.zennevel.telematics.profile.RankProfileSource;
import com.zennevel.telematics.profile.UserProfileSource;
import com.zennevel.telematics.registration.DynamicConfigService;
import com.zennevel.telematics.registration.ErrorBody;
import com.zennevel.telematics.registration.ForgotPasswordService;
import com.zennevel.telematics.registration.RegistrationService;
import com.zennevel.telematics.services.DataReceiverService;
import com.zennevel.telematics.services.NotificationSender;
import com.zennevel.telematics.services.TripUploaderService;
import com.zennevel.telematics.recording.model.RecordingReason;
import com.zennevel.telematics.state.reason.StopReason;
import com.zennevel.telematics.subscription.Subscription;
import com.zennevel.telematics.subscription.SubscriptionProvider;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageFetcher;
import com.zennevel.telematics.support.AlarmManagerScheduler;
import com.zennevel.telematics.support.DeviceStatus;
import com.zennevel.telematics.support.ServiceWaker;
import com.zennevel.telematics.trip.TripImpactStore;
import com.zennevel.telematics.trip.TripRepository;

import java.util.List;
import java.util.Map;

import logging.core.Logger;

import org.joda.time.LocalDateTime;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.schedulers.Schedulers;

public class TelematicsCore {
    private final Context context;
    private final String appId;
    private final NotificationSender notifier;
    private final RegistrationService remoteApi;
    private final DynamicConfigService dynamicConfig;
    private final SubscriptionMessageFetcher subscriptionMessenger;
    private final ForgotPasswordService forgotPasswordService;
    /**
     * Source of the active subscription id: most per-user methods below call getSubscriptionId()
     * on it at call time rather than keeping an id. It is also handed to every profile, trip and
     * subscription source.
     */
    private final UserStore sessionStore;
    private final TripStore2 tripCounterStore;
    private final NotRecordedTripData pendingTripStore;
    /**
     * Shared by refreshSubscription and by every CommandProcessor that startService creates.
     */
    private final NotRecordedTripsUploader requestQueue;
    private final PreferenceStore preferenceStore;
    /**
     * Holds the recording flags, the state-machine code and its timestamp and duration; the
     * boolean setters and validateStateMachine read and write here.
     */
    private final SettingsStore stateStore;
    private final ProfileScoreReader scoreCalculator;
    private final NotificationHandler notificationHandler;
    private final DeviceStatus connectivityChecker;
    private final SettingsHolder tripDispatcher;
    /**
     * Used only by startService, which hands it to each CommandProcessor it creates.
     */
    private final ProfileSubjects subjects;
    private SdkListener listener;

    private final UserProfileSource profileService;
    private final ProfileHistorySource profileHistoryService;
    private final DistanceProfileSource profileDistanceService;
    private final SubscriptionProvider subscriptionProvider;
    private final LatestComparisonSource comparisonService;
    private final RankProfileSource rankingService;
    private final TripRepository tripService;

    /**
     * Builds the profile, ranking and trip sources from the shared stores. profileCache,
     * tripImpactStore, apiClientProvider, subscriptionServiceProvider, sessionErrorHandler,
     * logger and mainScheduler are handed on here and not kept as fields.
     */
    TelematicsCore(Context context, String appId, NotificationSender notifier, RegistrationService remoteApi, DynamicConfigService dynamicConfig, SubscriptionMessageFetcher subscriptionMessenger, ForgotPasswordService forgotPasswordService, ProfileScoreReader scoreCalculator, TripStore2 tripCounterStore, UserStore sessionStore, ProfileCache profileCache, NotRecordedTripData pendingTripStore, NotRecordedTripsUploader requestQueue, PreferenceStore preferenceStore, SettingsStore stateStore, NotificationHandler notificationHandler, DeviceStatus connectivityChecker, SettingsHolder tripDispatcher, TripImpactStore tripImpactStore, TripRepository.ApiClientProvider apiClientProvider, SubscriptionProvider.SubscriptionServiceProvider subscriptionServiceProvider, SessionErrorHandler sessionErrorHandler, com.zennevel.telematics.support.Logger logger, Scheduler mainScheduler, ProfileSubjects subjects) {
        this.context = context;
        this.appId = appId;
        this.notifier = notifier;
        this.remoteApi = remoteApi;
        this.dynamicConfig = dynamicConfig;
        this.subscriptionMessenger = subscriptionMessenger;
        this.forgotPasswordService = forgotPasswordService;
        this.sessionStore = sessionStore;
        this.tripCounterStore = tripCounterStore;
        this.pendingTripStore = pendingTripStore;
        this.requestQueue = requestQueue;
        this.preferenceStore = preferenceStore;
        this.stateStore = stateStore;
        this.scoreCalculator = scoreCalculator;
        this.notificationHandler = notificationHandler;
        this.connectivityChecker = connectivityChecker;
        this.tripDispatcher = tripDispatcher;
        this.subjects = subjects;
        // The five profile and ranking sources share profileCache. They and TripRepository also
        // share connectivityChecker, preferenceStore and sessionStore with this class, while
        // SubscriptionProvider gets only connectivityChecker and sessionStore of these.
        profileService = new UserProfileSource(connectivityChecker,preferenceStore,profileCache,sessionStore);
        profileHistoryService = new ProfileHistorySource(connectivityChecker, preferenceStore, profileCache, sessionStore);
        profileDistanceService = new DistanceProfileSource(connectivityChecker, preferenceStore, profileCache, sessionStore, logger);
        subscriptionProvider = new SubscriptionProvider(connectivityChecker, sessionStore, sessionErrorHandler, subscriptionServiceProvider);
        comparisonService = new LatestComparisonSource(connectivityChecker, preferenceStore, profileCache, sessionStore);
        rankingService = new RankProfileSource(connectivityChecker, preferenceStore, profileCache, sessionStore);
        tripService = new TripRepository(connectivityChecker, preferenceStore, tripCounterStore, sessionStore, stateStore, tripImpactStore, apiClientProvider, mainScheduler, logger);
        Logger.debug("Telematics core has been initialized");
    }

    String getSubscriptionId() {
        return sessionStore.getSubscriptionId();
    }

    User getUser(String subscriptionId) {
        return sessionStore.getUser(subscriptionId);
    }

    List<User> getUsers() {
        return sessionStore.getUsers();
    }

    void deleteUser(String subscriptionId) {
        sessionStore.deleteUser(subscriptionId);
    }

    /**
     * Sets the active subscription in sessionStore; the methods below that call
     * getSubscriptionId() resolve the user through the store on each call, never through a cached
     * id.
     */
    void switchToUser(String subscriptionId) {
        sessionStore.setActiveSubscription(subscriptionId);
    }

    void stopTracking() {
        // Only forwards to DataReceiverService.requestStop; it does not write stateStore here,
        // unlike setRecordingEnabled(false).
        DataReceiverService.requestStop(context);
    }

    void storeTelematicsId(String telematicsId) {
        preferenceStore.storeTelematicsId(telematicsId);
    }

    int validateStateMachine() {
        // The timestamp is taken before the payload is read, so the log reports when the check
        // ran.
        long timeStamp = UtcDateFormatter.now();
        SdkEvent event = DataReceiverService.getDataPayload();

        // Both conditions must hold: the stored state code must be 10005, and
        // StateMachineValidator must flag the payload against both stores. The equality test runs
        // first, so the validator is not called for other codes, and for those the method only
        // returns the code.
        if (stateStore.getCurrentStateMachine() == 10005 && StateMachineValidator.isInvalid(event, stateStore, sessionStore)) {
            // Activity and location may be null in the payload; each is replaced by the text
            // "null" so the log line can still be built.
            String activity = event.getActivityResult() != null ? event.getActivityResult().getMostProbableActivity().toString() : "null";
            String gpsData = event.getLocation() != null ? String.valueOf(event.getLocation()) : "null";
            String subscriptionId = sessionStore.getSubscriptionId();
            // Collects the values the stores hold for the current subscription, so the error log
            // shows which user it was and which dormant and suspended flags were in effect.
            String userDataMessage = "Current Time: " + timeStamp +
                    "Most Probable Activity: " + activity +
                    "GPS Data: " + gpsData +
                    "Battery level: " + event.getBatteryLevel() +
                    "Dormant State: " + sessionStore.isDormant() +
                    "Suspended State: " + sessionStore.isSuspended(subscriptionId) +
                    "Telematics ID: " + sessionStore.getTelematicsId(subscriptionId) +
                    "Subscription ID: " + subscriptionId;
            Logger.error("CRITICAL: INVALID STATE MACHINE STATE: " + userDataMessage);

            // A stop event with type 20002, the same type stopRecording sends, but carrying
            // StopReason.EMPTY instead of a recording reason; it goes through notifier like the
            // other events built here.
            SdkEvent driveEvent = new SdkEvent();
            driveEvent.setEventType(20002);
            driveEvent.setReason(StopReason.EMPTY);
            notifier.send(driveEvent);
        }

        // The code is read from stateStore again instead of reusing the value compared above, so
        // the result is whatever the store holds once the stop event has been handed to notifier.
        return stateStore.getCurrentStateMachine();
    }

    boolean isStateValid() {
        // Calls validateStateMachine, so asking for validity can also log the error and send the
        // stop event. Only the code 10001 counts as invalid; for example, a stored 10005 that the
        // validator accepts returns true.
        return validateStateMachine() != 10001;
    }

    void startRecording(RecordingReason reason) {
        SdkEvent driveEvent = new SdkEvent();
        // Start and stop requests differ only in event type, 20001 here and 20002 in
        // stopRecording; both carry the caller's reason and go out through notifier.
        driveEvent.setEventType(20001);
        driveEvent.setReason(reason);

        notifier.send(driveEvent);
    }

    void stopRecording(RecordingReason reason) {
        SdkEvent driveEvent = new SdkEvent();
        driveEvent.setEventType(20002);
        driveEvent.setReason(reason);

        notifier.send(driveEvent);
    }

    long getStateTimestamp() {
        return stateStore.getStateTimestamp();
    }

    long getStateDuration() {
        return stateStore.getStateDuration();
    }

    boolean isActive() {
        return !sessionStore.isInactive();
    }

    void register(Map<String, Object> requestBody, String locale) {
        remoteApi.register(requestBody,locale);
    }

    Single<User> registerUser(Map<String, Object> requestBody, String locale, Completable activation) {
        return remoteApi.registerUser(requestBody, locale, activation);
    }

    /**
     * Both endpoint methods forward to forgotPasswordService. This one also passes the locale;
     * resetPasswordAtEndpoint does not.
     */
    void registerAtEndpoint(String url, String user, String password, String key, Map<String, Object> requestBody, String locale) {
        forgotPasswordService.requestNewPassword(url, user, password, key, requestBody, locale);
    }

    void resetPasswordAtEndpoint(String url, String user, String password, String key, Map<String, Object> requestBody) {
        forgotPasswordService.sendPasswordReset(url, user, password, key, requestBody);
    }

    public boolean isLoggedIn() {
        return sessionStore.isLoggedIn();
    }

    boolean isRecordingActive() {
        return stateStore.isRecordingActive();
    }

    void setRecordingEnabled(boolean enable, boolean startTripNow) {
        // The flag is saved first, whichever way it goes, so it is stored even when no service is
        // started or messaged below.
        stateStore.setRecordingEnabled(enable);
        if(enable) {
            // Enabling while logged out only saves the flag; the service is started only for a
            // logged-in user, and startTripNow is passed on to it.
            if(isLoggedIn()) {
                DataReceiverService.start(context, startTripNow);
            }
        } else if (DataReceiverService.isRunning()) {
            SdkEvent driveEvent = new SdkEvent();
            driveEvent.setEventType(20003);

            DriveSdk.sendMessage(driveEvent);
        }
    }

    int getUserCount() {
        return sessionStore.getUserCount();
    }

    void setMaxTripCount(int maxTripCount) {
        sessionStore.setMaxTripCount(Integer.valueOf(maxTripCount));
    }

    void scheduleReminder(int time) {
        // The reminder is time minutes after the local now, stored as epoch milliseconds for the
        // active subscription. For example, time = 30 stores a moment 30 minutes ahead, and a
        // negative time stores a moment in the past.
        long millis = new LocalDateTime().plusMinutes(time).toDate().getTime();
        sessionStore.setReminderTime(sessionStore.getSubscriptionId(), Long.valueOf(millis));
    }

    boolean isRecentlyScheduled() {
        LocalDateTime nextReminderTime = new LocalDateTime(sessionStore.getReminderTime(sessionStore.getSubscriptionId()));
        LocalDateTime now = new LocalDateTime();

        // True only while the stored reminder is still in the future: after scheduleReminder(30)
        // this holds for about 30 minutes and then turns false. Both methods convert through
        // Joda's LocalDateTime in the default time zone.
        return now.isBefore(nextReminderTime);
    }

    boolean isFirstLaunch() {
        return sessionStore.isFirstLaunch();
    }

    void setTripAutoStart(boolean autoStart) {
        sessionStore.setTripAutoStart(Boolean.valueOf(autoStart));
    }

    boolean isConnectionRestricted() {
        // The restriction check is given the whole sessionStore, not only the current id.
        return connectivityChecker.isRestricted(sessionStore);
    }

    float getScore() {
        return scoreCalculator.getScore(sessionStore.getSubscriptionId());
    }

    Observable<List<Trip>> getTrips(int limit, int minId, String baseURL) {
        // The subscription id is read at call time; limit, minId and baseURL go to TripRepository
        // unchanged.
        return tripService.fetchTrips(sessionStore.getSubscriptionId(), limit, minId, baseURL);
    }

    Observable<TripImpact> getTripImpact() {
        String subscriptionId = sessionStore.getSubscriptionId();
        // Unlike getTrips, the base URL is not a parameter: it is the one sessionStore holds for
        // the active subscription.
        String baseURL = sessionStore.getBaseUrl(subscriptionId);
        return tripService.getTripImpacts(subscriptionId, baseURL);
    }

    Observable<ErrorBody> getEventResult(String profileId, String eventType, String baseURL) {
        return remoteApi.requestCode(profileId, eventType, baseURL);
    }

    int countTrips(String subscriptionId) {
        return tripCounterStore.countTrips(subscriptionId);
    }

    void setBluetoothEnabled(boolean bluetooth_enabled) {
        stateStore.setBluetoothEnabled(bluetooth_enabled);
    }

    void setGpsEnabled(boolean gps_enabled) {
        stateStore.setGpsEnabled(gps_enabled);
    }

    void setMotionEnabled(boolean motion_enabled) {
        stateStore.setMotionEnabled(motion_enabled);
    }

    void setNotificationsEnabled(boolean notifications_enabled) {
        stateStore.setNotificationsEnabled(notifications_enabled);
    }

    void setUploadOnWifi(boolean upload_on_wifi) {
        stateStore.setUploadOnWifi(upload_on_wifi);
    }

    void setDebugMode(boolean debug_mode) {
        stateStore.setDebugMode(debug_mode);
    }

    void setBackgroundEnabled(boolean background_enabled) {
        stateStore.setBackgroundEnabled(background_enabled);
    }

    boolean isTripSaved() {
        return sessionStore.isTripSaved();
    }

    public void setSubscriptionFlag(boolean subscriptionFlag) {
        sessionStore.setSubscriptionFlag(Boolean.valueOf(subscriptionFlag));
    }

    void setTelematicsName(String name) {
        sessionStore.setTelematicsName(sessionStore.getSubscriptionId(), name);
    }

    String getAppId() {
        return appId;
    }

    Single<Boolean> checkSuspended(final String subscriptionId) {
        // fromCallable defers the read: sessionStore is queried each time the Single is
        // subscribed, not when checkSuspended is called, and on whatever scheduler the caller
        // subscribes on.
        return Single.fromCallable(() -> {
            return sessionStore.isSuspended(subscriptionId);
        });
    }

    boolean isRegistered() {
        return sessionStore.isRegistered();
    }

    void setTripFlag(boolean tripFlag) {
        sessionStore.setTripFlag(Boolean.valueOf(tripFlag));
    }

    boolean isDormant() {
        return sessionStore.isDormant();
    }

    /** The SDK works while the server has not deactivated the current user. */
    boolean isEnabled() {
        return !isDormant();
    }

    void setListener(SdkListener listener) {
        this.listener = listener;
    }

    void uploadTrips(String subscriptionId) {
        // Only wakes the uploader service through wakeUpTripUploader and discards its boolean
        // result.
        wakeUpTripUploader();
    }

    /** The id of the current user's first tag, or null. */
    String getBluetoothTag() {
        User user = sessionStore.getUser(sessionStore.getSubscriptionId());
        // The user check comes first, so a missing user and a user with no tags both yield null
        // without get(0) being reached.
        return user == null || user.getBluetoothTags().isEmpty() ? null : user.getBluetoothTags().get(0).getTagId();
    }

    Observable<UserProfile> getProfile() {
        // The id is taken now, so the returned Observable is tied to the user that was active when
        // getProfile was called. The same holds for the history, comparison, distance and ranking
        // getters below.
        String subscriptionId = sessionStore.getSubscriptionId();
        return profileService.get(subscriptionId);
    }

    Observable<List<ProfileHistory>> getProfileHistory() {
        String subscriptionId = sessionStore.getSubscriptionId();
        return profileHistoryService.get(subscriptionId);
    }

    Observable<LatestPeriodicProfileComparison> getComparison() {
        String subscriptionId = sessionStore.getSubscriptionId();
        return comparisonService.get(subscriptionId);
    }

    Observable<List<ProfileDistanceInPeriods>> getProfileDistance(String period) {
        String subscriptionId = sessionStore.getSubscriptionId();
        return profileDistanceService.fetchDistances(subscriptionId, period);
    }

    Observable<List<ProfileRank>> getProfileRanking() {
        String subscriptionId = sessionStore.getSubscriptionId();
        return rankingService.get(subscriptionId);
    }

    /**
     * The subscription list and the single subscription come from subscriptionProvider and do not
     * use the current subscription. getSubscription uses the ID it is given.
     */
    Observable<List<Subscription>> getSubscriptions() {
        return subscriptionProvider.subscriptions();
    }

    Observable<Subscription> getSubscription(final String subscriptionId) {
        return subscriptionProvider.subscriptionInformation(subscriptionId);
    }

    boolean isTrackingRunning() {
        return stateStore.isTrackingRunning();
    }

    void setTrackingRunning(boolean trackingRunning) {
        stateStore.setTrackingRunning(trackingRunning);
    }

    void setStoredKey(String storedKey) {
        stateStore.setStoredKey(storedKey);
    }

    String getStoredKey() {
        return stateStore.getStoredKey();
    }

    void setPreference(boolean b) {
        stateStore.setPreference(b);
    }

    boolean isConfigured() {
        return stateStore.isConfigured();
    }

    void sendMessage(SdkEvent driveEvent) {
        notifier.send(driveEvent);
    }

    /**
     * The first lambda saves the fetched config and publishes its diff, and the second only
     * logs. The method returns nothing, so callers cannot tell whether the fetch succeeded.
     */
    void configure(User user, final String baseUrl) {
        // No scheduler is set here, so both callbacks run wherever fetchConfig's Observable emits.
        dynamicConfig.fetchConfig(user, baseUrl)
                .subscribe(config -> {
                    dynamicConfig.saveConfig(config.getDeviceConfig(), config.getConfigJson());
                    Logger.debug("Dynamic config completed");
                }, error -> Logger.debug(error, "Dynamic config failed"));
    }

    void fetchSubscriptionMessages(String baseURL) {
        subscriptionMessenger.fetchMessages(sessionStore.getSubscriptionId(), sessionStore.getSubscriptionId(), baseURL);
    }

    void dispatchNotification(NotificationReceiver notificationReceiver, int message) {
        // Message codes that showNotificationByType does not map build nothing.
        // handleActionResult, behind dispatchNotificationAlt, acts only on its two toast codes.
        notificationHandler.showNotificationByType(notificationReceiver, message);
    }

    void dispatchNotificationAlt(NotificationReceiver notificationReceiver, int message) {
        notificationHandler.handleActionResult(notificationReceiver, message);
    }

    void handleIntent(NotificationReceiver notificationReceiver, Intent intent) {
        notificationHandler.handleAction(notificationReceiver, intent);
    }

    public boolean wakeUpTripUploader() {
        Logger.debug("Waking up the tripUploader");
        // ServiceWaker receives sessionStore along with the service class; this method returns
        // true whatever the wake does.
        ServiceWaker.wakeService(context, TripUploaderService.class, sessionStore);
        return true;
    }

    String getTelematicsId() {
        return sessionStore.getTelematicsId(sessionStore.getSubscriptionId());
    }

    String getAccountId() {
        return sessionStore.getAccountId(sessionStore.getSubscriptionId());
    }

    void setBluetoothTag(String subscriptionId, BluetoothTag bluetoothTag) {
        sessionStore.putBluetoothTag(subscriptionId, bluetoothTag);
    }

    void setStatusFlag(boolean status) {
        stateStore.setStatusFlag(status);
    }

    Completable uploadTrip(Trip trip, String baseURL) {
        return tripService.saveTripAsync(trip, baseURL);
    }

    Completable uploadPendingTrips(List<NotRecordedTrip> notRecordedTrips, String baseUrl){
        // The returned Completable comes straight from pendingTripStore; nothing is subscribed
        // here.
        return pendingTripStore.saveNotRecordedTrips(baseUrl, notRecordedTrips);
    }

    /**
     * This method uploads nothing itself. The user's not-recorded trips are handed to requestQueue
     * only inside the lambda, whenever it runs.
     */
    Completable refreshSubscription(final String subscriptionId) {
        // Each subscription runs the action again and looks up the user anew, so subscribing twice
        // hands the user to requestQueue twice.
        Completable asyncStart = Completable.fromAction(() -> {
            requestQueue.uploadNotRecordedTrips(
                sessionStore.getUser(subscriptionId)
            );
        });
        return asyncStart;
    }

    public void startService(SubscriptionAuthorisationProvider subscriptionAuthorisationProvider) {
        // Subscribed on Schedulers.io(), so startService returns at once and the caller gets no
        // handle on the outcome. Each call builds a fresh CommandProcessor with a new
        // AlarmManagerScheduler and Gson.
        Completable.create(subscriber -> {
            new CommandProcessor(context, preferenceStore, tripCounterStore, requestQueue, sessionStore, stateStore,
                    new AlarmManagerScheduler(context), new com.google.gson.Gson(), subscriptionAuthorisationProvider, subjects, EndPolicyWorkerProvider.get(context))
                    .reportLocation();
            // Completion is signalled only after reportLocation has returned.
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
