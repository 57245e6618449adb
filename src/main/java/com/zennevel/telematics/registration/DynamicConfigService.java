/*
 * Fetches the device configuration for a registered user from the stored config URL, maps it onto
 * DeviceConfig and copies its trip key and URL onto the user. fetchConfig only builds the request;
 * processConfig runs on the reply, and saveConfig, called later by RegistrationService, persists
 * the result. The JSON carried in DynamicConfigResult is not the full reply but the part of it
 * that DeviceConfig does not reproduce.
 */
package com.zennevel.telematics.registration;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennevel.drivekit.user.User;
import com.zennevel.sdk.ProfileSubjectsFacade;
import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.data.SettingsStore;
import com.zennevel.telematics.data.UserStore;

import logging.core.Logger;
import rx.Single;

public class DynamicConfigService {

  private final UserStore userData;
  private final SettingsStore configStore;
  private final ApiVersionChecker urlChecker;
  private final ConfigDiffer differ;
  private final Gson gson;

  public DynamicConfigService(
      UserStore userData, SettingsStore configStore,
      ApiVersionChecker urlChecker, ConfigDiffer differ) {
    this.userData = userData;
    this.configStore = configStore;
    this.urlChecker = urlChecker;
    this.differ = differ;
    this.gson = new Gson();
  }

  public Single<DynamicConfigResult> fetchConfig(User user, String locale) {
    Logger.log("Getting the Dynamic Config");
    String retrievedLocale = "";
    String configUrl = configStore.getConfigUrl();
    // For a v2 URL, the locale is sent when one is given; without one, the "v2/" text is cut from
    // the URL. Any other URL always sends an empty locale.
    if (urlChecker.isVersionTwo(configUrl)) {
      if (locale != null) {
        Logger.log("Getting the Dynamic Configs with \"" + locale + "\" locale");
        retrievedLocale = locale;
      } else {
        Logger.log("Locale is not set, getting v1 configs");
        configUrl = configUrl.replace("v2/", "");
      }
    }
    return ApiClient.getFetchService(configUrl + "/")
        .getConfig(user.getAuthorizationToken(), retrievedLocale)
        .map(config -> parseConfig(user, config));
  }

  private DynamicConfigResult parseConfig(User user, String configJson) {
    return processConfig(user, configJson);
  }

  private DynamicConfigResult processConfig(User user, String configJson) {
    Logger.log("Process the Dynamic Config");
    DeviceConfig deviceConfig = gson.fromJson(configJson, DeviceConfig.class);
    // Re-serializing the parsed DeviceConfig and diffing it against the raw reply keeps only
    // unmapped or changed entries. For example, {"mydrive_trip_url":"u","extra":5} yields
    // {"extra":5}.
    String configDiff = diffConfigs(configJson, gson.toJson(deviceConfig));

    // The passed-in user is changed in place and returned inside the result.
    user.withTripKey(deviceConfig.getTripKey());
    user.withTripUrl(deviceConfig.getTripUrl());
    return new DynamicConfigResult(user, deviceConfig, configDiff);
  }

  public void saveConfig(DeviceConfig deviceConfig, String configDiff) {
    configStore.saveDynamicConfig(deviceConfig);
    ProfileSubjectsFacade.setConfigJson(configDiff);
  }

  private String diffConfigs(String oldConfig, String newConfig) {
    JsonObject oldJson = gson.fromJson(oldConfig, JsonObject.class);
    JsonObject newJson = gson.fromJson(newConfig, JsonObject.class);
    JsonObject difference = differ.difference(oldJson, newJson);
    return difference.toString();
  }
}
