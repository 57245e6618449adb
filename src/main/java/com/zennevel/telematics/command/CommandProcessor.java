package com.zennevel.telematics.command;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.util.ArrayMap;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.zennevel.drivekit.UtcDateFormatter;
import com.zennevel.drivekit.trip.Trip;
import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.DriveSdk;
import com.zennevel.sdk.ProfileSubjects;
import com.zennevel.sdk.SubscriptionAuthorisationProvider;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.NotRecordedTripsUploader;
import com.zennevel.telematics.client.ServerCommand;
import com.zennevel.telematics.client.ServerMessage;
import com.zennevel.telematics.client.ServerSettings;
import com.zennevel.telematics.client.SessionErrorHandler;
import com.zennevel.telematics.core.ServiceWakingReceiver;
import com.zennevel.telematics.data.EndOfPolicyWorker;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.TelematicsConfig;
import com.zennevel.telematics.data.TripStore2;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.services.DataReceiverService;
import com.zennevel.telematics.services.TripUploaderService;
import com.zennevel.telematics.subscription.Subscription;
import com.zennevel.telematics.support.AlarmScheduler;
import com.zennevel.telematics.support.JsonBodyFactory;
import com.zennevel.telematics.support.SchedulerProvider;
import com.zennevel.telematics.support.ServiceWaker;
import com.zennevel.telematics.support.StringUtils;
import com.zennevel.telematics.support.TripUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import timber.log.Timber;

/**
 * Runs the heartbeat for every stored user and applies the server commands that come back. Each
 * command is acknowledged only after it has been applied.
 */
public class CommandProcessor {

    private final Context context;
    private final PreferenceStore sessionStore;
    private final TripStore2 tripStore;
    private final NotRecordedTripsUploader notRecordedTripsUploader;
    private final UserStore settings;
    private final SettingsStore deviceStore;
    private final AlarmScheduler alarms;
    private final Gson gson;
    private final SessionErrorHandler errorReporter;
    private final SubscriptionAuthorisationProvider subscriptionAuth;
    private final EndOfPolicyWorker endOfPolicyWorker;
    private final ProfileSubjects subjects;

    public CommandProcessor(Context context,
                            PreferenceStore sessionStore,
                            TripStore2 tripStore,
                            NotRecordedTripsUploader notRecordedTripsUploader,
                            UserStore settings,
                            SettingsStore deviceStore,
                            AlarmScheduler alarms,
                            Gson gson,
                            SubscriptionAuthorisationProvider subscriptionAuth,
                            ProfileSubjects subjects,
                            EndOfPolicyWorker endOfPolicyWorker) {
        this.context = context;
        this.sessionStore = sessionStore;
        this.tripStore = tripStore;
        this.notRecordedTripsUploader = notRecordedTripsUploader;
        this.settings = settings;
        this.errorReporter = new SessionErrorHandler(sessionStore, settings);
        this.deviceStore = deviceStore;
        this.alarms = alarms;
        this.gson = gson;
        this.subscriptionAuth = subscriptionAuth;
        this.subjects = subjects;
        this.endOfPolicyWorker = endOfPolicyWorker;
    }


    /**
     * The payload map is built once and the same map is sent for every user, so all users report
     * the same fix and timestamp.
     */
    public void reportLocation() {
        Location location = DataReceiverService.getLastLocation();
        Map<String, Object> data = new ArrayMap<>();
        data.put("version", 5);
        data.put("time", location.getTime());
        data.put("lat", location.getLatitude());
        data.put("lng", location.getLongitude());
        data.put("agent", TelematicsConfig.getAgent());
        // Users with a null or empty auth token get no heartbeat, and so no commands, retry or
        // daily sync. notRecordedTripsUploader.uploadNotRecordedTrips still runs for every user.
        for (User user : settings.getUsers()) {
            final String userId = user.getSubscriptionId();
            String authToken = user.getAuthorizationToken();

            if (!StringUtils.isNullOrEmpty(authToken)) {
                // persistConfig and releaseSubscription run on the response before its commands
                // are taken out. The comparator orders messages by their type string. The three
                // handlers run processCommand for each message, scheduleRetry one hour out on
                // error, and scheduleDailySync one day out.
                ApiClient.getHeartbeatService()
                        .sendHeartbeat(authToken, "application/json; charset=UTF-8", JsonBodyFactory.create(gson.toJson(data)), data)
                        .subscribeOn(SchedulerProvider.getScheduler())
                        .observeOn(SchedulerProvider.getScheduler())
                        .map((ServerSettings serverSettings) -> persistConfig(userId, serverSettings))
                        .map((ServerSettings serverSettings) -> releaseSubscription(userId, serverSettings))
                        .map(ServerSettings::getCommands)
                        .flatMap(Observable::from)
                        .sorted((ServerMessage first, ServerMessage second) -> first.getType().compareTo(second.getType()))
                        .subscribe((ServerMessage serverMessage) -> processCommand(userId, serverMessage),
                                e -> scheduleRetry(userId, e),
                                () -> scheduleDailySync(userId));
            }
            notRecordedTripsUploader.uploadNotRecordedTrips(user);
        }
    }

    /**
     * Writes a field only when the server value is non-empty and differs from the stored one. An
     * empty or missing value from the server never clears what is stored. The settings are
     * returned unchanged so the chain can continue.
     */
    private ServerSettings persistConfig(String userId, ServerSettings serverSettings) {
        String profileEndpoint = serverSettings.getProfileEndpoint();
        String requestList = serverSettings.getRequestList();
        String contractId = serverSettings.getContractId();

        if (!StringUtils.isNullOrEmpty(profileEndpoint) && !profileEndpoint.equals(settings.getProfileEndpoint(userId))) {
            settings.setProfileEndpoint(userId, profileEndpoint);
        }
        if (!StringUtils.isNullOrEmpty(requestList) && !requestList.equals(settings.getRequestList(userId))) {
            settings.setRequestList(userId, requestList);
        }
        if (!StringUtils.isNullOrEmpty(contractId) && !contractId.equals(settings.getContractId(userId))) {
            settings.setContractId(userId, contractId);
        }
        return serverSettings;
    }

    /**
     * Release needs both the server flag and a stored subscription id; if either is missing,
     * nothing happens.
     */
    private ServerSettings releaseSubscription(String userId, ServerSettings serverSettings) {
        String subscriptionId = settings.getSubscriptionId(userId);
        if (serverSettings.isSubscriptionReleased() && subscriptionId != null) {
            DriveSdk.releaseSubscription(subscriptionId);
        }
        return serverSettings;
    }

    /**
     * now() is read twice, so the stored sync time and the alarm time can differ by a few
     * milliseconds. DAY_IN_MILLIS adds 86,400,000 ms.
     */
    private void scheduleDailySync(String userId) {
        settings.setNextSyncTime(userId, UtcDateFormatter.now() + DateUtils.DAY_IN_MILLIS);
        scheduleAlarm(context, UtcDateFormatter.now() + DateUtils.DAY_IN_MILLIS);
        ServiceWaker.wakeService(context, TripUploaderService.class, settings);
    }

    /**
     * The error is reported first. The next attempt is one hour out: now + 3,600,000 ms.
     */
    private void scheduleRetry(String userId, Throwable e) {
        errorReporter.onError(userId, e);
        settings.setNextSyncTime(userId, UtcDateFormatter.now() + DateUtils.HOUR_IN_MILLIS);
        scheduleAlarm(context, UtcDateFormatter.now() + DateUtils.HOUR_IN_MILLIS);
    }

    /**
     * The intent, action and request code 0 are the same on every call and for every user, so each
     * call produces the same PendingIntent. FLAG_UPDATE_CURRENT keeps that one instance rather
     * than creating a new one.
     */
    private void scheduleAlarm(Context context, long milliseconds) {
        Intent intent = new Intent(context, ServiceWakingReceiver.class);
        intent.setAction(TelematicsConfig.getWakeAction());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarms.schedule(milliseconds, pi);
    }

    /**
     * Unknown or null types are skipped without acknowledgement. The trip-reset check still runs
     * after every command, whatever its type.
     */
    private void processCommand(String userId, ServerMessage message) {
        Timber.d("Processing command: " + new Gson().toJson(message));
        if (message.getType() != null) {
            switch (message.getType()) {
                case "config":
                    registerDevice(userId, message.getCommand());
                    break;
                case "terminate":
                    terminateSession(userId, message.getCommand());
                    break;
                // Suspend also suspends the user's trips. Unsuspend below only clears the flag and
                // leaves the trips as they are.
                case "suspend":
                    settings.setSuspended(userId, true);
                    tripStore.suspendTrips(userId);
                    acknowledgeCommand(userId, message.getCommand());
                    break;
                case "unsuspend":
                    settings.setSuspended(userId, false);
                    acknowledgeCommand(userId, message.getCommand());
                    break;
                // Debug mode is global config, not per user, so one user's command affects all
                // users.
                case "debug_on":
                    TelematicsConfig.setDebug(true);
                    acknowledgeCommand(userId, message.getCommand());
                    break;
                case "debug_off":
                    TelematicsConfig.setDebug(false);
                    acknowledgeCommand(userId, message.getCommand());
                    break;
                // The deactivated flag has no user id, so it applies to every user.
                case "deactivate":
                    settings.setDeactivated(Boolean.TRUE);
                    acknowledgeCommand(userId, message.getCommand());
                    break;
                case "reactivate":
                    settings.setDeactivated(Boolean.FALSE);
                    acknowledgeCommand(userId, message.getCommand());
                    break;
                case "delete_trip":
                    deleteTripOnCommand(userId, message.getCommand());
                    break;
                case "notify":
                    handleTerminationPolicy(userId, message.getCommand());
                    break;
                case "renew":
                    handleRenew(userId, message.getCommand());
                    break;
            }
        }
        // Every call, for every command, re-marks the user's recent trips while the reset flag
        // stays set.
        if (settings.isTripResetRequested()) {
            uploadPendingTrips(userId);
        }
    }

    /**
     * This is the only acknowledgement that prefers subscription headers when a provider is
     * present. The headers are read before the user is marked terminated and the session is
     * removed, so they reflect the state before termination.
     */
    private void terminateSession(String userId, ServerCommand command) {
        Map<String, String> authHeaders = subscriptionAuth != null ? subscriptionAuth.getAuthorisationHeaders(userId) : authHeaders(userId);
        settings.setTerminated(userId, true);
        sessionStore.removeSession(userId);
        sendAcknowledgement(userId, authHeaders, command);
    }

    /**
     * Without a command carrying a config, nothing is saved, applied or acknowledged.
     */
    private void registerDevice(String userId, ServerCommand command) {
        if (isNotNull(command) && command.getConfig() != null) {
            deviceStore.saveDynamicConfig(command.getConfig());
            DriveSdk.applyConfig(settings.getSdkKey(userId), settings.getSubscriptionId(userId));
            acknowledgeCommand(userId, command);
        }
    }

    /**
     * Acknowledges only when the command has an endpoint and the trip is marked or needs no
     * marking. A false result from TripUtils.removeDeletedTrip leaves the command unacknowledged.
     */
    private void deleteTripOnCommand(String userId, ServerCommand command) {
        if (hasEndpoint(command)) {
            if (markTripPendingDeletion(userId, command.getTripId())) {
                acknowledgeCommand(userId, command);
            }
        }
    }

    private void acknowledgeCommand(String userId, ServerCommand command) {
        sendAcknowledgement(userId, authHeaders(userId), command);
    }

    private Map<String, String> authHeaders(String userId) {
        Map<String, String> headers = new HashMap<>(1);
        headers.put("Authorization", settings.getAuthorizationHeader(userId));
        return headers;
    }

    /**
     * Does nothing when the command or its endpoint is null. The body map is empty. "/" is
     * appended to the endpoint before it is passed to getUploadService. A failure is reported
     * through errorReporter and is not retried here.
     */
    private void sendAcknowledgement(final String userId, Map<String, String> authHeader, ServerCommand serverCommand) {
        if (hasEndpoint(serverCommand)) {
            String acknowledgeEndpoint = serverCommand.getEndpoint();
            Map<String, String> body = new HashMap<>();
            String json = new Gson().toJson(body);
            ApiClient.getUploadService(acknowledgeEndpoint + "/")
                    .acknowledge(authHeader, JsonBodyFactory.create(json), body, "")
                    .subscribeOn(SchedulerProvider.getScheduler())
                    .observeOn(SchedulerProvider.getScheduler())
                    .subscribe(
                            this::logAckSuccess,
                            (Throwable throwable) -> logAckError(userId, throwable));
        }
    }

    private void logAckError(String userId, Throwable throwable) {
        errorReporter.onError(userId, throwable);
    }

    private void logAckSuccess(Void v) {
        Timber.d("Finished acknowledgeCommand %s", v);
    }

    private void uploadPendingTrips(String userId) {
        // Only the 4 most recent trips are moved to state 110.
        for (Trip trip : tripStore.getRecentTrips(userId, 4)) {
            tripStore.updateTripState(userId, trip, 110);
        }
    }

    /**
     * An empty trip id returns false, so the command is not acknowledged. A trip that is not
     * found, already pending deletion or already deleted returns true, so repeating the command is
     * acknowledged without changing anything.
     */
    private boolean markTripPendingDeletion(String userId, String tripId) {
        if (StringUtils.isNullOrEmpty(tripId)) {
            return false;
        }
        Trip trip = tripStore.getTrip(userId, tripId);
        if (trip != null && !trip.getDeletedState().equals("pending_deletion") && !trip.getDeletedState().equals("deleted")) {
            trip.setDeletedState("pending_deletion");
            return TripUtils.removeDeletedTrip(userId, tripStore, trip);
        }
        return true;
    }

    /**
     * Any notification type is acknowledged, but only auto_termination_policy_end has an effect. A
     * command with no notification type is neither handled nor acknowledged.
     */
    private void handleTerminationPolicy(String userId, ServerCommand command){
        if (hasCommandType(command)) {
            String commandType = command.getNotificationType();
            switch (commandType) {
                case "auto_termination_policy_end":
                    subjects.setNotificationCode(5016);

                    applyContract(userId, command);
                    break;
            }
            acknowledgeCommand(userId, command);
        }
    }

    /**
     * The contract id from the command takes precedence. The stored one is used only when the
     * command carries none.
     */
    private void applyContract(String userId, ServerCommand command) {
        String contractId = resolveContractId(userId, command);
        if (!contractId.isEmpty()) {
            endOfPolicyWorker.addEndPolicyId(contractId);
        } else {
            Timber.d("No contractId sent from backend and database");
        }
    }

    /**
     * Acknowledgement happens in onRenewResult. Errors from the renewal are only printed, so the
     * command is then not acknowledged.
     */
    private void handleRenew(String userId, ServerCommand command){
        if (isValid(command)) {

            DriveSdk.renewSession(userId)
                    .doOnError(Throwable::printStackTrace)
                    .subscribe((Subscription res) -> onRenewResult(userId, command, res));
        }
    }

    private void onRenewResult(String userId, ServerCommand command, Subscription res) {
        switchSession(userId, res.getSubscriptionId(), command);
    }

    /**
     * When the renewal returns the same user id, nothing is replaced and the command is not
     * acknowledged. The acknowledgement uses the old user id's headers, read after the session was
     * replaced.
     */
    private void switchSession(String user, String newUserId, ServerCommand command) {
        if (!user.equals(newUserId)) {
            sessionStore.replaceSession(user, newUserId);
            // the renewed user starts unsuspended
            settings.setSuspended(newUserId, false);
            acknowledgeCommand(user, command);
        }
    }

    private String resolveContractId(String userId, ServerCommand command) {
        return command.getContractId() != null ? command.getContractId() : settings.getContractId(userId);
    }

    private boolean hasEndpoint(ServerCommand serverCommand) {
        return isNotNull(serverCommand) && serverCommand.getEndpoint() != null;
    }

    private boolean hasCommandType(ServerCommand serverCommand) {
        return isNotNull(serverCommand) && serverCommand.getNotificationType() != null;
    }

    private boolean isValid(ServerCommand serverCommand) {
        return isNotNull(serverCommand);
    }

    private boolean isNotNull(ServerCommand command) {
        return command != null;
    }
}
