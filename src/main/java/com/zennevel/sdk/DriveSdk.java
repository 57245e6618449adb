/*
 * Holds the SDK's shared object graph in a single enum constant and exposes it to the app as a
 * static facade. Almost every static method forwards to the TelematicsCore in core; the rest read
 * or write the settings store, user store, preference store or notification sender built alongside
 * it. initialize must run first: it sets up the settings prefs, lets initializeInstance open the
 * database, check its migration and wire stores, services and core, then applies the SyncConfig
 * flags through core. Until then core and most fields are null, so isInitialised is the only check
 * that is meaningful beforehand. Per-user settings are read from the user found by the current
 * subscription id, and changes are written back as updated users.
 */
package com.zennevel.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.zennevel.drivekit.profile.LatestPeriodicProfileComparison;
import com.zennevel.drivekit.profile.UserProfile;
import com.zennevel.drivekit.trip.NotRecordedTrip;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.trip.TripEvent;
import com.zennevel.drivekit.trip.TripImpact;
import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;
import com.zennevel.network.ConnectivityChecker;
import com.zennevel.network.SystemConnectivityChecker;
import com.zennevel.network.monitor.ConnectivityMonitor;
import com.zennevel.sdk.notification.DurationFormatter;
import com.zennevel.sdk.notification.ElapsedTimeFormatter;
import com.zennevel.sdk.notification.NotificationHandler;
import com.zennevel.sdk.notification.NotificationReceiver;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.NotRecordedTripsUploaderService;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.config.SdkConfiguration;
import com.zennevel.telematics.config.SdkConfigurations;
import com.zennevel.telematics.data.Database;
import com.zennevel.telematics.data.DatabaseMigrationCheckResult;
import com.zennevel.telematics.data.DatabaseProvider;
import com.zennevel.telematics.data.DatabasesDeleterFactory;
import com.zennevel.telematics.data.DefaultSettingsStore;
import com.zennevel.telematics.data.EndOfPolicyWorker;
import com.zennevel.telematics.data.EndPolicyWorkerProvider;
import com.zennevel.telematics.data.HiddenTripFilter;
import com.zennevel.telematics.data.HiddenTripRepository;
import com.zennevel.telematics.data.NotRecordedTripData;
import com.zennevel.telematics.data.NotRecordedTripDataWorker;
import com.zennevel.telematics.data.NotRecordedTripProvider;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.ProfileCache;
import com.zennevel.telematics.data.RealmUserStore;
import com.zennevel.telematics.data.SessionHandler;
import com.zennevel.telematics.data.SettingsPrefs;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.TelematicsConfig;
import com.zennevel.telematics.data.TripProfileCache;
import com.zennevel.telematics.data.TripRepository;
import com.zennevel.telematics.data.TripStore;
import com.zennevel.telematics.data.TripDataWorker;
import com.zennevel.telematics.data.TripStore2;
import com.zennevel.telematics.data.TripWorker;
import com.zennevel.telematics.data.UserDataSource;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.sdk.SdkEvent;
import com.zennevel.telematics.registration.ApiVersionChecker;
import com.zennevel.telematics.registration.ConfigDiffer;
import com.zennevel.telematics.registration.DynamicConfigService;
import com.zennevel.telematics.registration.ErrorBody;
import com.zennevel.telematics.registration.ForgotPasswordService;
import com.zennevel.telematics.registration.RegistrationService;
import com.zennevel.telematics.recording.model.RecordingReason;
import com.zennevel.telematics.services.Environment;
import com.zennevel.telematics.services.Mode;
import com.zennevel.telematics.services.NotificationSender;
import com.zennevel.telematics.subscription.Subscription;
import com.zennevel.telematics.subscription.SubscriptionProvider;
import com.zennevel.telematics.subscriptionmessages.SubscriptionMessageFetcher;
import com.zennevel.telematics.support.DeviceStatus;
import com.zennevel.telematics.support.DeviceStatusImpl;
import com.zennevel.telematics.support.LogAdapter;
import com.zennevel.telematics.time.SystemClock;
import com.zennevel.telematics.trip.TripImpactStore;

import java.util.List;
import java.util.Map;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;
import rx.Observable;
import rx.Completable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The SDK entry-point class which communicates with TelematicsCore.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public enum DriveSdk {

    // The one instance. instance() and INSTANCE refer to this same object, so every static method
    // shares one set of stores and one core.
    INSTANCE;

    // Static, and assigned late in initializeInstance. initialize always passes
    // SdkConfigurations.DEFAULT here.
    public static SdkConfiguration config;
    // The environment given to initializeInstance. applyRecordingEnabled compares it with
    // Environment.DEFAULT.
    Mode mode;

    // initialize passes null for this, so getConnectivityChecker returns null unless the public
    // field is assigned elsewhere.
    public ConnectivityMonitor connectivityChecker;
    // Both streams are taken from notificationSender during wiring, so they are null until
    // initializeInstance has built it.
    public io.reactivex.Observable<TripEvent> tripEvents;
    public io.reactivex.Observable<Integer> tripCounts;
    // Static, and replaced on every initializeInstance call. isConnectionInvalid reads it without
    // a null check.
    private static DeviceStatus deviceStatus;
    // Null until initializeInstance assigns it, after all of its collaborators exist.
    // isInitialised tests exactly this field.
    public TelematicsCore core;
    private EndOfPolicyWorker endOfPolicyWorker;
    private ProfileScoreReader profileScoreReader;
    private RegistrationService registrationService;
    private SubscriptionMessageFetcher subscriptionMessageFetcher;
    private DynamicConfigService dynamicConfigService;
    private ForgotPasswordService forgotPasswordService;
    private NotificationSender notificationSender;
    private TripRepository tripRepository;
    private ProfileCache profileCache;
    private NotRecordedTripData notRecordedTripData;
    private NotificationHandler notificationHandler;
    private UserStore userStore;
    private PreferenceStore preferenceStore;
    private SettingsStore settingsStore;
    private Database database;
    private ProfileSubjects profileSubjects;
    // Static builder set from the listener argument of initializeInstance. initialize passes null
    // for it.
    public static NotificationCompat.Builder callback;
    // Handed to core on each startService call, and called by the session handler's message
    // callback when not null.
    public SubscriptionAuthorisationProvider authorisationProvider;
    // What the app last told the SDK: the reason recordings stop, and a re-registration request.
    com.zennevel.telematics.state.reason.StopReason stopReason;
    boolean reRegistrationRequired;
    String reRegistrationData;

    // The static methods reach the shared state through this accessor or through INSTANCE
    // directly; both give the same object.
    private static DriveSdk instance() {
        return INSTANCE;
    }

    // Runs the database's migration check, which needs database to be set, and answers true only
    // when the check returns a Failure that itself asks for re-registration. A success, or a
    // failure that doesn't ask for it, gives false.
    private boolean isReRegistrationRequired() {
        Boolean reRegistrationRequiredReqiured = false;
        DatabaseMigrationCheckResult checkAfterInitialisationResult = database.verifyAndHandleRealmMigration();
        if(checkAfterInitialisationResult instanceof DatabaseMigrationCheckResult.Failure)
            reRegistrationRequiredReqiured = ((DatabaseMigrationCheckResult.Failure) checkAfterInitialisationResult).requiresReRegistration();
        return reRegistrationRequiredReqiured;
    }

    /**
     * Creates an instance for the SDK.
     */
    public static SdkStatus initialize(Context context,
                                       String clientId, String clientSecret, String appId,
                                       SyncConfig config,
                                       SubscriptionAuthorisationProvider authorisationProvider) {
        // Settings prefs are set up with the footer flag before the instance is built.
        SettingsPrefs.initialise(context, config.isShowFooter());
        // This system manager feeds SystemConnectivityChecker, which initializeInstance passes on
        // to DeviceStatusImpl.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds everything with no connectivity monitor, no notification builder, the default
        // environment and the default configuration. The returned status comes only from the
        // database migration check.
        SdkStatus sdkStatus=DriveSdk.instance().initializeInstance(context, appId, authorisationProvider, null, null,
                Environment.DEFAULT, SdkConfigurations.DEFAULT, new SystemConnectivityChecker(manager));
        // The telematics config is given the details flag, the client credentials, the target
        // class and a log file name, after core exists.
        TelematicsConfig.initialise(context, config.isShowDetails(), clientId, clientSecret, config.getTargetClass(), "FBDDriveLog.txt");
        // applySyncConfig calls into core, so it has to come after initializeInstance has assigned
        // core.
        applySyncConfig(config);
        return sdkStatus;
    }

    // Sends the badge flag to setStatusFlag and the header flag to setPreference. Both go through
    // core, so core must already be set.
    private static void applySyncConfig(SyncConfig config) {
        setStatusFlag(config.isShowBadge());
        setPreference(config.isShowHeader());
    }

    public static String getSubscriptionId() {
        // Forwards to core, so before initialize this throws NullPointerException on the null
        // core; the same precondition holds for every core-forwarding method here.
        return DriveSdk.instance().core.getSubscriptionId();
    }

    public static User getUser(String userId) {
        return DriveSdk.instance().core.getUser(userId);
    }

    public static List<User> getUsers() {
        return DriveSdk.instance().core.getUsers();
    }

    public static void deleteUser(String userId) {
        DriveSdk.instance().core.deleteUser(userId);
    }

    public static void switchToUser(String subscriptionId) {
        DriveSdk.instance().core.switchToUser(subscriptionId);
    }

    /**
     * The current user can no longer be authorised with the server.
     */
    public static boolean isBlocked() {
        // With no user for the current subscription id, the user counts as not blocked rather than
        // causing an error.
        User user = getUser(getSubscriptionId());
        return user != null && user.needsAuthentication();
    }

    /**
     * Without an initialised SDK no tracking runs, so there is nothing to stop.
     */
    public static void stopTracking() {
        if (isInitialised()) {
            DriveSdk.instance().core.stopTracking();
        }
    }

    public static void storeTelematicsId(String telematicsId) {
        DriveSdk.instance().core.storeTelematicsId(telematicsId);
    }

    public static int validateStateMachine() {
        return DriveSdk.instance().core.validateStateMachine();
    }

    public static Observable<Integer> observeTripCount() {
        io.reactivex.Observable<Integer> trips = DriveSdk.instance().tripCounts;
        // Bridges the RxJava 2 stream to an RxJava 1 Observable. The DROP strategy discards items
        // a slow subscriber hasn't requested instead of buffering them.
        return RxJavaInterop.toV1Observable(trips, BackpressureStrategy.DROP);
    }

    public static boolean isStateValid() {
        return DriveSdk.instance().core.isStateValid();
    }

    public static void sendMessage(SdkEvent event) {
        DriveSdk.instance().core.sendMessage(event);
    }

    public static void stopRecording(SdkEvent event) {
        // Only the event's reason reaches core, not the event itself.
        DriveSdk.instance().core.stopRecording(event.getReason());
    }

    public static long getStateTimestamp() {
        return DriveSdk.instance().core.getStateTimestamp();
    }

    public static long getStateDuration() {
        return DriveSdk.instance().core.getStateDuration();
    }

    public static boolean isActive() {
        return DriveSdk.instance().core.isActive();
    }

    public static void register(Map<String, Object> requestBody, String locale) {
        DriveSdk.instance().core.register(requestBody, locale);
    }

    public static Single<User> registerUser(Map<String, Object> requestBody, String locale, Completable activation) {
        // The activation Completable is handed to core together with the body and locale. The
        // returned Single reports the registered user.
        return DriveSdk.instance().core.registerUser(requestBody, locale, activation);
    }

    public static void register(String url, String user, String password, String key, Map<String, Object> request, String locale) {
        // Core receives the URL, credentials, key, request body and locale in the same order they
        // arrive here.
        DriveSdk.instance().core.registerAtEndpoint(url,user,password,key,request,locale);
    }

    /** Logging in is answered as a registration at the app's own endpoint is. */
    public static void login(String url, String clientKey, String clientSecret, String redirectUri, Map<String, Object> credentials, String locale) {
        // The arguments map one to one onto register: clientKey goes as user, clientSecret as
        // password and redirectUri as key.
        register(url, clientKey, clientSecret, redirectUri, credentials, locale);
    }

    /** Without an endpoint of the app's own, the reset goes to the SDK's server. */
    public static void resetPassword(Map<String, Object> request, String locale) {
        // The URL is the default configuration's server URL with reset/ appended directly, with no
        // separator added. Empty strings go as user, password and key.
        resetPasswordAtEndpoint(SdkConfigurations.DEFAULT.getServerUrl() + "reset/", "", "", "", request);
    }

    /** The phone number identifier the user registered with, kept in the SDK's settings. */
    public static void setPhoneNumberIdentifier(String phoneNumberIdentifier) {
        // Goes to the same core setter as setStoredKey.
        setStoredKey(phoneNumberIdentifier);
    }

    /** Once a user is registered, recording follows the stored settings. */
    public static void applySettings(SettingsStore settings) {
        // Of the given settings, only the recording-active flag is used.
        setRecordingEnabled(settings.isRecordingActive());
    }

    /** After an app upgrade the SDK keeps the phone number the old app registered with. */
    public static void completeUpgrade(String phoneNumber) {
        // Goes through setPhoneNumberIdentifier, so it ends in the same stored-key setter.
        setPhoneNumberIdentifier(phoneNumber);
    }

    public static void resetPasswordAtEndpoint(String url, String user, String password, String key, Map<String, Object> request) {
        DriveSdk.instance().core.resetPasswordAtEndpoint(url,user,password,key,request);
    }

    public static boolean isLoggedIn() {
        return DriveSdk.instance().core.isLoggedIn();
    }

    public static void setStatusFlag(boolean status) {
        DriveSdk.instance().core.setStatusFlag(status);
    }

    public static boolean isRecordingActive() {
        return DriveSdk.instance().core.isRecordingActive();
    }

    public static void setRecordingEnabled(boolean isRecordingEnabled) {
        // Routed through the instance method so that the subjects-and-environment check in
        // applyRecordingEnabled is applied to every call.
        DriveSdk.instance().applyRecordingEnabled(isRecordingEnabled);
    }

    public void applyRecordingEnabled(boolean isRecordingEnabled) {
        // The second flag is true only when the facade's subjects aren't the empty kind and the
        // mode is the default environment. initializeInstance installs DefaultProfileSubjects
        // exactly when env is DEFAULT, so the two halves agree unless the facade's subjects are
        // replaced later.
        boolean isDefaultProfileSubjectAndSdkStatusEnabled = !(ProfileSubjectsFacade.subjects() instanceof EmptyProfileSubjects) && mode == Environment.DEFAULT;
        core.setRecordingEnabled(isRecordingEnabled, isDefaultProfileSubjectAndSdkStatusEnabled);
    }

    public static int getUserCount() {
        return DriveSdk.instance().core.getUserCount();
    }

    public void applyMaxTripCount(int maxTripCount) {
        core.setMaxTripCount(maxTripCount);
    }

    public static void setMaxTripCount(int maxTripCount) {
        // Same instance-method indirection as setRecordingEnabled. No range check is made on the
        // count here.
        DriveSdk.instance().applyMaxTripCount(maxTripCount);
    }

    public static void scheduleReminder(int count) {
        DriveSdk.instance().core.scheduleReminder(count);
    }

    public static boolean isRecentlyScheduled() {
        return DriveSdk.instance().core.isRecentlyScheduled();
    }

    public static boolean isFirstLaunch() {
        return DriveSdk.instance().core.isFirstLaunch();
    }

    public static void setTripAutoStart(boolean isAutoStart) {
        DriveSdk.instance().core.setTripAutoStart(isAutoStart);
    }

    // Autostart is the activity detection that starts recordings (DataReceiverService).
    public static void setAutostart(boolean enabled) {
        // Writes the settings store directly rather than through core. settingsStore is null
        // before initialize.
        getSettingsStore().setActivityDetectionEnabled(enabled);
    }

    public static boolean isAutostartEnabled() {
        return getSettingsStore().isActivityDetectionEnabled();
    }

    public static String getSdkId() {
        // The SDK id is simply the current subscription id.
        return getSubscriptionId();
    }

    public static void reset(String sdkId) {
        // Resetting an SDK id deletes the user stored under it.
        deleteUser(sdkId);
    }

    // The locale and the distance unit belong to the active user; without one there is nothing to set.
    public static void setLocale(String locale) {
        User user = getUser(getSubscriptionId());
        // The updated user returned by withActiveLocale is written back through the user store.
        // With no current user nothing is saved.
        if (user != null) instance().userStore.saveUser(user.withActiveLocale(locale));
    }

    public static void setDistanceInMiles(boolean inMiles) {
        User user = getUser(getSubscriptionId());
        // Same pattern as setLocale: the user changed by withUnitInMiles is saved, and with no
        // user the call does nothing.
        if (user != null) instance().userStore.saveUser(user.withUnitInMiles(inMiles));
    }

    public static void setStopReason(com.zennevel.telematics.state.reason.StopReason reason) {
        // These three setters only store the value on the instance.
        instance().stopReason = reason;
    }

    public static void setReRegistrationFlag(boolean required) {
        instance().reRegistrationRequired = required;
    }

    public static void setReRegistrationData(String data) {
        instance().reRegistrationData = data;
    }

    // Each of these seven toggles writes its own flag straight into the settings store, bypassing
    // core.
    public static void setDisplayMessage162kph(boolean enabled) { getSettingsStore().set162kphMessageEnabled(enabled); }
    public static void setDisplayMessage130kph(boolean enabled) { getSettingsStore().set130kphMessageEnabled(enabled); }
    public static void setDisplayMessageAcceleration(boolean enabled) { getSettingsStore().setAccelerationMessageEnabled(enabled); }
    public static void setDisplayMessageBraking(boolean enabled) { getSettingsStore().setBrakingMessageEnabled(enabled); }
    public static void setDisplayMessageLong(boolean enabled) { getSettingsStore().setLongMessageEnabled(enabled); }
    public static void setDisplayMessageGood(boolean enabled) { getSettingsStore().setGoodMessageEnabled(enabled); }
    public static void setDisplayMessageCongested(boolean enabled) { getSettingsStore().setCongestedMessageEnabled(enabled); }

    public static boolean isConnectionRestricted() {
        return DriveSdk.instance().core.isConnectionRestricted();
    }

    public static float getScore() {
        return DriveSdk.instance().core.getScore();
    }

    public static Observable<List<Trip>> getTrips(int start, int end, String userId) {
        // The start and end indexes and the user id go to core unchanged. The trips arrive as one
        // list per emission.
        return DriveSdk.instance().core.getTrips(start,end,userId);
    }

    public static Observable<TripImpact> getTripImpact() {
        return DriveSdk.instance().core.getTripImpact();
    }

    public static synchronized int countTrips(String calendarStructure) {
        // Synchronized on the DriveSdk class, so two countTrips calls never run into core at the
        // same time; other forwarding methods have no such lock.
        return DriveSdk.instance().core.countTrips(calendarStructure);
    }

    public static void setGpsEnabled(boolean isGpsEnabled) {
        DriveSdk.instance().core.setGpsEnabled(isGpsEnabled);
    }

    public static void setBluetoothEnabled(boolean isBlueToothEnabled) {
        DriveSdk.instance().core.setBluetoothEnabled(isBlueToothEnabled);
    }

    public static void setMotionEnabled(boolean isMotionEnabled) {
        DriveSdk.instance().core.setMotionEnabled(isMotionEnabled);
    }

    public static void setNotificationsEnabled(boolean notificationStatus) {
        DriveSdk.instance().core.setNotificationsEnabled(notificationStatus);
    }

    public static void setUploadOnWifi(boolean useMobile) {
        DriveSdk.instance().core.setUploadOnWifi(useMobile);
    }

    public static void setDebugMode(boolean debugModeOn) {
        DriveSdk.instance().core.setDebugMode(debugModeOn);
    }

    public static void setBackgroundEnabled(boolean launchInBackground) {
        DriveSdk.instance().core.setBackgroundEnabled(launchInBackground);
    }

    public static boolean isTripSaved() {
        return DriveSdk.instance().core.isTripSaved();
    }

    public static void setSubscriptionFlag(boolean useSubscription) {
        DriveSdk.instance().core.setSubscriptionFlag(useSubscription);
    }

    public static void setTelematicsName(String name) {
        DriveSdk.instance().core.setTelematicsName(name);
    }

    public static String getAppId() {
        return DriveSdk.instance().core.getAppId();
    }

    public static boolean isSuspended() {
        // Blocks the calling thread until the Single for the current subscription emits;
        // checkSuspended below gives the same answer without blocking.
        return (Boolean) DriveSdk.instance().core.checkSuspended(getSubscriptionId()).toBlocking().value();
    }

    public static Single<Boolean> checkSuspended(String userId) {
        return DriveSdk.instance().core.checkSuspended(userId);
    }

    public static boolean isRegistered() {
        return DriveSdk.instance().core.isRegistered();
    }

    public static void setTripFlag(boolean tripFlag) {
        DriveSdk.instance().core.setTripFlag(tripFlag);
    }

    public static boolean isEnabled() {
        return DriveSdk.instance().core.isEnabled();
    }

    public static Observable<UserProfile> getProfile() {
        return DriveSdk.instance().core.getProfile();
    }

    public static Observable<List<ProfileHistory>> getProfileHistory() {
        return DriveSdk.instance().core.getProfileHistory();
    }

    public static Observable<LatestPeriodicProfileComparison> getComparison() {
        return DriveSdk.instance().core.getComparison();
    }

    public static Observable<List<ProfileDistanceInPeriods>> getProfileDistance(String calendarStructure) {
        return DriveSdk.instance().core.getProfileDistance(calendarStructure);
    }

    public static Observable<List<ProfileRank>> getProfileRanking() {
        return DriveSdk.instance().core.getProfileRanking();
    }

    public static Observable<List<Subscription>> getSubscriptions() {
        return DriveSdk.instance().core.getSubscriptions();
    }

    public static Observable<Subscription> getSubscription(String subscriptionId) {
        return DriveSdk.instance().core.getSubscription(subscriptionId);
    }

    /** The current subscription's messages, in the given language, go out on the subjects facade. */
    public static void fetchSubscriptionMessages(String lang) {
        DriveSdk.instance().core.fetchSubscriptionMessages(lang);
    }

    public static boolean isTrackingRunning() {
        return DriveSdk.instance().core.isTrackingRunning();
    }

    public static void setTrackingRunning(boolean tracking) {
        DriveSdk.instance().core.setTrackingRunning(tracking);
    }

    public static void setStoredKey(String replacedKey) {
        DriveSdk.instance().core.setStoredKey(replacedKey);
    }

    public static String getStoredKey() {
        return DriveSdk.instance().core.getStoredKey();
    }

    public static void setPreference(boolean isHeaderPreferred) {
        DriveSdk.instance().core.setPreference(isHeaderPreferred);
    }

    public static boolean isConfigured() {
        return DriveSdk.instance().core.isConfigured();
    }

    public static Observable<ErrorBody> getEventResult(String authorization, String appId, String appSecret) {
        return DriveSdk.instance().core.getEventResult(authorization,appId,appSecret);
    }

    public static void setListener(SdkListener listener) {
        DriveSdk.instance().core.setListener(listener);
    }

    public static void configure(User user, String duration) {
        DriveSdk.instance().core.configure(user, duration);
    }

    public static void uploadTrips(String userId) {
        DriveSdk.instance().core.uploadTrips(userId);
    }

    public static SettingsStore getSettingsStore() {
        // Null before initialize, and several static setters here dereference it without checking.
        return DriveSdk.instance().settingsStore;
    }

    public static void dispatchNotification(NotificationReceiver notificationReceiver, int notificationId) {
        DriveSdk.instance().core.dispatchNotification(notificationReceiver,notificationId);
    }

    public static void dispatchNotificationAlt(NotificationReceiver notificationReceiver, int notificationId) {
        DriveSdk.instance().core.dispatchNotificationAlt(notificationReceiver,notificationId);
    }

    public static void handleIntent(NotificationReceiver notificationReceiver, Intent intent) {
        DriveSdk.instance().core.handleIntent(notificationReceiver,intent);
    }

    public static boolean wakeUpTripUploader() {
        return DriveSdk.instance().core.wakeUpTripUploader();
    }

    public static String getBluetoothTag() {
        return DriveSdk.instance().core.getBluetoothTag();
    }

    public static String getTelematicsId() {
        return DriveSdk.instance().core.getTelematicsId();
    }

    public static void setBluetoothTag(String telematicsId, BluetoothTag bluetoothTag) {
        DriveSdk.instance().core.setBluetoothTag(telematicsId, bluetoothTag);
    }

    public static boolean isInitialised() {
        // True once initializeInstance has assigned core. Nothing in this class sets it back to
        // null.
        return DriveSdk.instance().core != null;
    }

    public static Completable uploadTrip(Trip trip, String correlationId) {
        // INSTANCE is the same object instance() returns.
        return DriveSdk.INSTANCE.core.uploadTrip(trip, correlationId);
    }

    public static Completable uploadPendingTrips(List<NotRecordedTrip> list, String apiKey){
        return DriveSdk.INSTANCE.core.uploadPendingTrips(list,apiKey);
    }

    public static Completable refreshSubscription(String authorization){
        return DriveSdk.INSTANCE.core.refreshSubscription(authorization);
    }

    public static void startService() {
        // Passes the provider stored at initialization, which may be null.
        DriveSdk.INSTANCE.core.startService(DriveSdk.INSTANCE.authorisationProvider);
    }

    public static List<String> getPolicyKeys() {
        // endOfPolicyWorker is the last field set in initializeInstance, so this and
        // removePolicyKey need initialization to have finished.
        return instance().endOfPolicyWorker.getEndPolicyIds();
    }

    public static void removePolicyKey(String key) {
        instance().endOfPolicyWorker.clearEndPolicyId(key);
    }

    // Builds the graph in dependency order: database-backed stores first, then services that take
    // those stores, then TelematicsCore, which receives nearly all of them. The subjects facade,
    // the ApiClient user store and the end-of-policy worker are set only after core. The returned
    // status is decided right after the database opens, before any wiring.
    private SdkStatus initializeInstance(Context context, String appId, SubscriptionAuthorisationProvider authorisationProvider, ConnectivityMonitor connectivityChecker,
                                      NotificationCompat.Builder listener, Mode env, SdkConfiguration config,
                                      ConnectivityChecker syncconnectivityChecker) {

        // One LogAdapter is shared by the message fetcher and core.
        LogAdapter logAdapter = new LogAdapter();
        this.authorisationProvider = authorisationProvider;
        this.connectivityChecker = connectivityChecker;
        mode = env;
        callback = listener;
        // The settings store is created before the database and doesn't depend on it.
        settingsStore = new DefaultSettingsStore();
        // Replaces the static device status, which wraps the context and the synchronous
        // connectivity checker.
        deviceStatus = new DeviceStatusImpl(context,syncconnectivityChecker);
            // constructing module dependencies

        database = DatabaseProvider.create(context);
        // This step has to follow database creation, because the migration check reads database.
        // The stores below are still built whatever the result, so a caller that gets
        // RE_REGISTRATION_REQUIRED still has a fully wired SDK.
        SdkStatus sdkStatus = isReRegistrationRequired() ? SdkStatus.RE_REGISTRATION_REQUIRED : SdkStatus.SUCCESS;

        // Separate workers over the same database. TripDataWorker backs the trip repository, and
        // TripStore backs the profile cache.
        TripWorker tripStore = new TripDataWorker(database);
        TripStore profileTripStore = new TripStore(database);

        UserDataSource userDataSource = new UserDataSource(database);

        // Backs notRecordedTripData, which both the uploader service and core receive.
        NotRecordedTripDataWorker worker = new NotRecordedTripDataWorker(database);

            userStore = new RealmUserStore(userDataSource);
            // The message callback forwards to the authorisation provider only when one was given,
            // because the argument may be null.
            preferenceStore = new SessionHandler(database, userDataSource, message->{
                if(authorisationProvider!=null) authorisationProvider.onMessage(message);
            });

            // The hidden-trip repository gets a system clock. The filter and the trip repository
            // share this one repository instance.
            HiddenTripRepository hiddenTripRepository = new HiddenTripRepository(
                    database,
                    new SystemClock()
            );
            HiddenTripFilter hiddenTripFilter = new HiddenTripFilter(hiddenTripRepository);
            tripRepository = new TripRepository(tripStore,hiddenTripRepository,hiddenTripFilter);
            profileCache = new TripProfileCache(profileTripStore);

            // The default environment gets real subjects and any other mode the empty kind.
            // applyRecordingEnabled later tests for the empty kind.
            profileSubjects = env == Environment.DEFAULT ?
                    new DefaultProfileSubjects() : new EmptyProfileSubjects();

            ApiVersionChecker apiVersionChecker = new ApiVersionChecker();
            ConfigDiffer configDiffer = new ConfigDiffer();
            // The dynamic config service has to exist before registration, which takes it as its
            // first argument.
            dynamicConfigService = new DynamicConfigService(userStore,
                    settingsStore, apiVersionChecker,configDiffer);

            registrationService = new RegistrationService(dynamicConfigService,
                    settingsStore, userStore, preferenceStore);

            // One SessionErrorHandler goes to both the message fetcher and core.
            SessionErrorHandler sessionErrorHandler = new SessionErrorHandler(
                    preferenceStore, userStore);

            subscriptionMessageFetcher = new SubscriptionMessageFetcher(
                    sessionErrorHandler,logAdapter);

            forgotPasswordService = new ForgotPasswordService(context,
                    settingsStore,userStore,profileSubjects);

            profileScoreReader = new ProfileScoreReader(profileCache);

            notificationSender = new NotificationSender(context, tripRepository,
                    userStore, settingsStore);

            // Both streams come from the notification sender, so they can only be read after it is
            // constructed.
            tripCounts = notificationSender.tripCounts();
            tripEvents = notificationSender.tripEvents();

            DurationFormatter durationFormatter = new DurationFormatter();
            ElapsedTimeFormatter formatter = new ElapsedTimeFormatter(durationFormatter);
            // The notification handler formats elapsed times through the duration formatter built
            // just above.
            notificationHandler = new NotificationHandler(context,userStore,formatter);

            // Overwrites any configuration left by an earlier call.
            DriveSdk.config = config;

            // The default shared preferences back the settings holder given to core, and the same
            // preferences are passed to the deleter that removes old databases.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            PreferencesStore preferenceProvider = new PreferencesStore(sharedPreferences);
            DatabasesDeleterFactory.getDeleteOldDatabases(context, sharedPreferences).delete();

            notRecordedTripData = new NotRecordedTripProvider(worker);

            // The uploader does its work on the io scheduler and delivers results on the Android
            // main thread.
            NotRecordedTripsUploaderService uploaderService = new NotRecordedTripsUploaderService(notRecordedTripData, Schedulers.io(),
                    AndroidSchedulers.mainThread());

            // core is assigned only after every collaborator exists, so isInitialised turns true
            // at this point. A throw earlier in this method leaves core as it was.
            core = new TelematicsCore(context, appId, notificationSender, registrationService,
                    dynamicConfigService, subscriptionMessageFetcher, forgotPasswordService,
                    profileScoreReader, tripRepository,userStore,
                    profileCache, notRecordedTripData, uploaderService,
                    preferenceStore, settingsStore, notificationHandler,
                    deviceStatus, new SettingsHolder(preferenceProvider), new TripImpactStore(database),
                    new com.zennevel.telematics.trip.TripRepository.ApiClientProvider(), new SubscriptionProvider.SubscriptionServiceProvider(), sessionErrorHandler,
                    logAdapter, Schedulers.io(), profileSubjects);

            // The facade gets the same subjects instance core received, which is what
            // applyRecordingEnabled inspects.
            ProfileSubjectsFacade.setSubjects(profileSubjects);

            // ApiClient gets the user store through a static setter, so it always holds the most
            // recently wired store.
            ApiClient.setDataStore(userStore);

            // Fetched last. getPolicyKeys and removePolicyKey depend on it.
            endOfPolicyWorker = EndPolicyWorkerProvider.get(context);

        return sdkStatus;
    }

    public ConnectivityMonitor getConnectivityChecker() {
        return connectivityChecker;
    }

    public Mode getMode() {
        return mode;
    }

    public static DeviceStatus getDeviceStatus(){
        return deviceStatus;
    }

    public static UserStore getUserStore() {
        return instance().userStore;
    }

    public static PreferenceStore getPreferenceStore() {
        return instance().preferenceStore;
    }

    public static TripStore2 getTripStore() {
        // The trip repository is handed out under the TripStore2 type.
        return instance().tripRepository;
    }

    /** An event of the data service (fix, activity, geofence exit) goes to the trip recording. */
    public static void submitEvent(SdkEvent event) {
        // Goes straight to the notification sender, not through core.
        instance().notificationSender.send(event);
    }

    /** A trip started by hand, or by the app's tag. */
    public static void startTrip(RecordingReason reason) {
        // Recording starts through core with the reason passed in.
        instance().core.startRecording(reason);
    }

    public static void onServiceStartRequested() {
        // Tells the notification sender directly that the service has started.
        instance().notificationSender.onServiceStarted();
    }

    /** The recording state the geofence trigger starts from. */
    public static Observable<Integer> getGeofenceConfig() {
        // Exposes the notification sender's states stream unchanged.
        return instance().notificationSender.states();
    }

    /** On a new connection, a logged-in user's heartbeat and server commands run again. */
    public static void refresh() {
        // The order matters: isInitialised is tested first, so isLoggedIn never dereferences a
        // null core.
        if (isInitialised() && isLoggedIn()) {
            startService();
        }
    }

    public static boolean isDataReceiverEnabled() {
        // Gives the same answer as isRecordingActive.
        return isRecordingActive();
    }

    public static void onTripEnded() {
        // Ending a trip wakes the uploader; its boolean result is discarded here.
        wakeUpTripUploader();
    }

    /** Trips come with their enhanced messages, as the app's SyncConfig asked. */
    public static boolean isReportingEnabled() {
        // Gives the same answer as isConfigured.
        return isConfigured();
    }

    public static Trip getCurrentTrip() {
        // Looks up the current trip id from the settings store within the current subscription.
        // getTripStartTime treats a null result as no trip.
        return instance().tripRepository.getTripById(getSubscriptionId(), instance().settingsStore.getCurrentTripId());
    }

    /** The server released the subscription: its session and data go. */
    public static void releaseSubscription(String subscriptionId) {
        // Removes the session for that id from the preference store.
        instance().preferenceStore.removeSession(subscriptionId);
    }

    /** A config the server sent is applied by fetching the user's dynamic config again. */
    public static void applyConfig(String sdkKey, String subscriptionId) {
        // Does nothing when no user is stored for the id. Otherwise configure runs with the user's
        // active locale as its second argument.
        User user = getUser(subscriptionId);
        if (user != null) {
            configure(user, user.getActiveLocale());
        }
    }

    /** The subscription the server now holds for this user. */
    public static Observable<Subscription> renewSession(String subscriptionId) {
        // Forwards to getSubscription with the same id.
        return getSubscription(subscriptionId);
    }

    private static User currentUser() {
        String subscriptionId = getSubscriptionId();
        // A null subscription id gives no user without calling core.getUser.
        return subscriptionId == null ? null : getUser(subscriptionId);
    }

    public static String getClientId() {
        User user = currentUser();
        // Null when there is no current user; getContractNumber below works the same way with the
        // contract id.
        return user == null ? null : user.getClientId();
    }

    public static String getContractNumber() {
        User user = currentUser();
        return user == null ? null : user.getContractId();
    }

    /** The customer group the server gave the user ("contract", "telematics_possible", ...). */
    public static String getContractStatus() {
        User user = currentUser();
        // Never null: a missing user or a missing customer group both give the empty string.
        return user == null || user.getCustomerGroup() == null ? "" : user.getCustomerGroup();
    }

    public static boolean isUsingMiles() {
        User user = currentUser();
        // Boolean.TRUE.equals reads an unset unit as false instead of unboxing null, which would
        // throw.
        return user != null && Boolean.TRUE.equals(user.getUnitInMiles());
    }

    public static boolean isWifiOnly() {
        User user = currentUser();
        // Same null handling: no user, or a null flag, reads as false.
        return user != null && Boolean.TRUE.equals(user.getWifiOnly());
    }

    public static boolean isNotificationsMuted() {
        User user = currentUser();
        // Same null handling as isWifiOnly.
        return user != null && Boolean.TRUE.equals(user.getNotificationsMuted());
    }

    /** The battery level below which autostart stays off, in percent. */
    public static int getMinBatteryLevel() {
        User user = currentUser();
        // No user, or no stored threshold, gives 0; a stored threshold of 20 returns 20.
        return user == null || user.getAutostartBatteryThreshold() == null ? 0 : user.getAutostartBatteryThreshold();
    }

    public static void setMinBatteryLevel(int level) {
        // Skipped when there is no current user. The level is saved without a range check.
        User user = currentUser();
        if (user != null) {
            instance().userStore.saveUser(user.withAutostartBatteryThreshold(level));
        }
    }

    public static void setWifiOnly(boolean wifiOnly) {
        User user = currentUser();
        // With no current user the change is dropped; setNotificationsMuted below works the same
        // way.
        if (user != null) instance().userStore.saveUser(user.withWifiOnly(wifiOnly));
    }

    public static void setNotificationsMuted(boolean muted) {
        User user = currentUser();
        if (user != null) instance().userStore.saveUser(user.withNotificationsMuted(muted));
    }

    public static void setCommitPromillage(boolean enabled) {
        // Writes the flag into the settings store under a string key rather than through a
        // dedicated setter.
        instance().settingsStore.setFlag("mydrive_commit_promillage", enabled);
    }

    /** The recording state (10001 idle, 10002 recording, 10005 stationary). */
    public static int getStatus() {
        // Read from the settings store, not from core.
        return instance().settingsStore.getCurrentStateMachine();
    }

    public static long getTripStartTime() {
        Trip trip = getCurrentTrip();
        // Falls back to UtcDateFormatter.now() when getCurrentTrip finds no trip.
        return trip == null ? com.zennevel.drivekit.UtcDateFormatter.now() : trip.getStartTimeMillis();
    }

    public static long getStationaryStartTime() {
        // Read straight from the settings store.
        return instance().settingsStore.getStationaryTime();
    }

    /** Without a usable connection the parts that need the server are left out. */
    public static boolean isConnectionInvalid() {
        // Combines the static deviceStatus with the instance's user store. Both are set by
        // initializeInstance, so calling this earlier throws.
        return deviceStatus.isRestricted(instance().userStore);
    }
}
