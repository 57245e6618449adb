/*
 * Registers a user with the activation service and finishes setup with the dynamic config. Both
 * entry points follow one path. The reply headers give the subscription id, token and config URL,
 * and a new inactive user is built from the request body. The Link header is stored as the config
 * URL, then the config is fetched, and finally the config, the updated user and the active
 * subscription are saved. register uses callbacks and raises status 100; registerUser returns a
 * Single that also waits for a caller's Completable and does not set 100. Failures set 101 for
 * HTTP 403 and 102 otherwise.
 */
package com.zennevel.telematics.registration;

import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.NetworkCallException;
import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.support.SchedulerProvider;

import java.util.HashMap;
import java.util.Map;

import logging.core.Logger;
import rx.Completable;
import rx.Observable;
import rx.Single;

public class RegistrationService {

  private final DynamicConfigService dynamicConfigService;
  private final SettingsStore headerStore;
  private final UserStore userStore;
  private final PreferenceStore registrationStore;

  public RegistrationService(
      DynamicConfigService dynamicConfigService,
      SettingsStore headerStore,
      UserStore userStore,
      PreferenceStore registrationStore) {
    this.dynamicConfigService = dynamicConfigService;
    this.headerStore = headerStore;
    this.userStore = userStore;
    this.registrationStore = registrationStore;
  }

  public void register(Map<String, Object> requestBody, String locale) {
    // Results reach callers only through the status values and the stores, since nothing is
    // returned.
    ApiClient.getActivationService()
        .register(requestBody)
        .subscribeOn(SchedulerProvider.getScheduler())
        .observeOn(SchedulerProvider.getScheduler())
        .subscribe(
            registrationData -> onRegistrationData(requestBody, locale, registrationData),
            this::handleRegistrationError);
  }

  private void onRegistrationData(Map requestBody, String locale, RegistrationHeaders registrationData) {
    handleRegistration(registrationData, requestBody, locale);
  }


  private void handleRegistration(RegistrationHeaders registrationData, Map<String, Object> requestBody, String locale) {
    Logger.log("Process the registrationData");
    String subscriptionId = registrationData.getSubscriptionId();
    User user = new User();
    if (requestBody.containsKey("name")) {
      user.withName((String) requestBody.get("name"));
    }
    if (requestBody.containsKey("email")) {
      user.withEmailAddress((String) requestBody.get("email"));
    }
    // client_id goes through String.valueOf, so a number such as 42 becomes "42"; name, email and
    // contract_id are cast and must already be Strings.
    if (requestBody.containsKey("client_id")) {
      user.withClientId(String.valueOf(requestBody.get("client_id")));
    }
    if (requestBody.containsKey("contract_id")) {
      user.withContractId((String) requestBody.get("contract_id"));
    }
    user.withActive(false);
    user.withSubscriptionId(subscriptionId);
    user.withAuthorizationToken(registrationData.getAuthorizationToken());
    user.withActiveLocale(locale);

    // The user is saved once before the config fetch, inactive and without trip key or URL.
    // completeRegistration saves it again with both.
    userStore.saveUser(user);
    // The config URL must be stored before fetchConfig, which reads it from its SettingsStore.
    headerStore.setConfigUrl(registrationData.getLink());
    dynamicConfigService.fetchConfig(user, locale)
        .subscribe(dynamicConfig -> completeRegistration(subscriptionId, dynamicConfig),
            this::handleRegistrationError);
  }

  /**
   * Persists the config first, then the updated user, then marks the subscription active, and only
   * then signals 100. A failing fetch goes to handleRegistrationError instead.
   */
  private void completeRegistration(String subscriptionId, DynamicConfigResult dynamicConfig) {
    dynamicConfigService.saveConfig(dynamicConfig.getDeviceConfig(), dynamicConfig.getConfigJson());
    userStore.saveUser(dynamicConfig.getUser());
    userStore.setActiveSubscription(subscriptionId);
    ProfileSubjectsFacade.setStatus(100);
    Logger.log("Dynamic config completed");
  }

  public Observable<ErrorBody> requestCode(String phoneNumber, String deviceId, String header) {
    Map<String, String> params = new HashMap<>();
    params.put("phone_number", phoneNumber);
    params.put("device_id", deviceId);
    // Sends the phone number and device id as phone_number and device_id with the given header;
    // the caller subscribes to the returned ErrorBody stream.
    return ApiClient.getActivationService().requestCode(header, params);
  }

  private void handleRegistrationError(Throwable throwable) {
    Logger.log("Failed to Register", throwable);

    // Only an HTTP 403 NetworkCallException maps to 101; any other throwable, including a failing
    // config fetch, gives 102.
    if (throwable instanceof NetworkCallException) {
      final NetworkCallException exception = (NetworkCallException) throwable;
      if (exception.getHttpStatus() == 403) {
        ProfileSubjectsFacade.setStatus(101);
        return;
      }
    }
    ProfileSubjectsFacade.setStatus(102);
  }

  public Single<User> registerUser(Map<String, Object> requestBody, String locale, Completable asyncEmitter) {
    // The map, flatMap and doOnSuccess steps run only once the returned Single is subscribed.
    // Unlike register, no user is saved before applyConfig.
    return ApiClient.getActivationService()
        .register(requestBody)
        .map(registrationData -> createUser(requestBody, locale, registrationData))
        .flatMap(user -> {
          return fetchDynamicConfig(locale, user);
        })
        .flatMap(dynamicConfig -> {
          return emitConfig(asyncEmitter, dynamicConfig);
        })
        .doOnSuccess(this::applyConfig)
        .doOnError(this::handleRegistrationError)
        .map(DynamicConfigResult::getUser);
  }

  private User createUser(Map requestBody, String locale, RegistrationHeaders registrationData) {
    return buildUser(registrationData, requestBody, locale);
  }

  private Single<DynamicConfigResult> fetchDynamicConfig(String locale, User user) {
    return dynamicConfigService.fetchConfig(user, locale);
  }

  private static Single<DynamicConfigResult> emitConfig(
      Completable asyncEmitter,
      DynamicConfigResult dynamicConfig) {
    // The config is held back until asyncEmitter completes; if the emitter fails, the chain fails
    // and nothing is saved.
    return asyncEmitter.andThen(Single.just(dynamicConfig));
  }

  private void applyConfig(
      DynamicConfigResult dynamicConfig) {
    dynamicConfigService.saveConfig(dynamicConfig.getDeviceConfig(), dynamicConfig.getConfigJson());
    userStore.saveUser(dynamicConfig.getUser());
    // The subscription made active is read from the user, which buildUser filled from the headers.
    userStore.setActiveSubscription(dynamicConfig.getUser().getSubscriptionId());
  }

  private User buildUser(RegistrationHeaders registrationData, Map<String, Object> requestBody, String locale) {
    Logger.log("Process the registrationData");
    String subscriptionId = registrationData.getSubscriptionId();
    // The config URL is stored here as a side effect, before the chain calls fetchConfig.
    headerStore.setConfigUrl(registrationData.getLink());

    User user = new User();
    if (requestBody.containsKey("name")) {
      user.withName((String) requestBody.get("name"));
    }
    if (requestBody.containsKey("email")) {
      user.withEmailAddress((String) requestBody.get("email"));
    }
    if (requestBody.containsKey("client_id")) {
      user.withClientId(String.valueOf(requestBody.get("client_id")));
    }
    if (requestBody.containsKey("contract_id")) {
      user.withContractId((String) requestBody.get("contract_id"));
    }
    user.withActive(false);
    user.withSubscriptionId(subscriptionId);
    user.withAuthorizationToken(registrationData.getAuthorizationToken());
    user.withActiveLocale(locale);
    return user;
  }
}
