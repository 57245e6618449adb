/*
 * Sends password requests to an activation service built from the given url, credentials and key,
 * and reports the outcome as a registration status through ProfileSubjects. The status is 100 on
 * success, 101 for an HTTP 403 and 102 for any other failure. requestNewPassword also turns the
 * reply into a stored, inactive user with an active subscription, while sendPasswordReset only
 * reports status. Both requests subscribe and observe on the SchedulerProvider scheduler, and
 * completion is only logged.
 */
package com.zennevel.telematics.registration;

import android.content.Context;

import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.ProfileSubjects;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.NetworkCallException;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.SchedulerProvider;

import java.util.Map;

import logging.core.Logger;
import okhttp3.ResponseBody;

public class ForgotPasswordService {
    private final SettingsStore userStore;
    private final UserStore dataStore;
    private final ProfileSubjects sdkEvents;
    private final Context context;

    public ForgotPasswordService(Context context, SettingsStore userStore, UserStore dataStore,
                                 ProfileSubjects sdkEvents) {
        this.userStore = userStore;
        this.dataStore = dataStore;
        this.sdkEvents = sdkEvents;
        this.context = context;
    }

    public void requestNewPassword(String url, String user, String password,
                                   String key, Map<String, Object> requestBody, String locale) {
        // The same requestBody is sent and later read again for the user's name and email.
        ApiClient.getActivationService(url, user, password, key)
                .setNewPassword("", requestBody)
                .subscribeOn(SchedulerProvider.getScheduler())
                .observeOn(SchedulerProvider.getScheduler())
                .subscribe(
                        registrationData -> onNewPasswordData(requestBody, locale, registrationData),
                        this::handlePasswordError,
                        this::onRequestCompleted);
    }

    private void onNewPasswordData(Map requestBody, String locale, RegistrationResponse response) {
        handleNewPassword(response, requestBody, locale);
    }

    public void sendPasswordReset(String url, String user, String password, String key, Map<String, Object> requestBody) {
        ApiClient.getActivationService(url, user, password, key)
                .requestPasswordReset("", requestBody)
                .subscribeOn(SchedulerProvider.getScheduler())
                .observeOn(SchedulerProvider.getScheduler())
                .subscribe(
                        this::onPasswordResetSent,
                        this::handlePasswordError,
                        this::onRequestCompleted);
    }

    /**
     * The user is built from the response alone, with no config fetch; a reply without a device
     * config throws. Status 100 is set once the user is saved and its subscription is active.
     */
    private void handleNewPassword(RegistrationResponse registrationData, Map<String, Object> requestBody, String locale) {
        Logger.log("Process the registrationData");
        User user = new User();
        // name and email are optional but must be Strings when present, otherwise the cast throws.
        // A body without email leaves that field unset.
        if (requestBody.containsKey("name")) {
            user.withName((String) requestBody.get("name"));
        }
        if (requestBody.containsKey("email")) {
            user.withEmailAddress((String) requestBody.get("email"));
        }

        DeviceConfig deviceConfig = registrationData.getDeviceConfig();
        // Nothing is stored before the device config is read, so a reply missing it leaves all
        // stores untouched.
        user.withActive(false);
        user.withSubscriptionId(registrationData.getSubscriptionId());
        user.withAuthorizationToken(registrationData.getAuthorizationToken());
        user.withActiveLocale(locale);
        user.withTripKey(deviceConfig.getTripKey());
        user.withTripUrl(deviceConfig.getTripUrl());
        userStore.saveDynamicConfig(deviceConfig);
        dataStore.saveUser(user);
        // The active subscription is the same id just written onto the user.
        dataStore.setActiveSubscription(registrationData.getSubscriptionId());
        sdkEvents.setRegistrationStatus(100);
    }

    /**
     * Any successful reply sets status 100; the body is only logged.
     */
    private void onPasswordResetSent(ResponseBody response) {
        Logger.log("Forgotten password completed %s", response);
        sdkEvents.setRegistrationStatus(100);
    }

    private void handlePasswordError(Throwable throwable) {
        Logger.log("Failed to Register", throwable);

        // Only a NetworkCallException with status 403 maps to 101. A 500 or any other exception
        // type falls through to 102.
        if (throwable instanceof NetworkCallException) {
            final NetworkCallException exception = (NetworkCallException) throwable;
            if (exception.getHttpStatus() == 403) {
                sdkEvents.setRegistrationStatus(101);
                return;
            }
        }
        sdkEvents.setRegistrationStatus(102);
    }

    /**
     * Runs after the success callback and does not change the status.
     */
    private void onRequestCompleted() {
        Logger.log("COMPLETED REQUEST");
    }
}
