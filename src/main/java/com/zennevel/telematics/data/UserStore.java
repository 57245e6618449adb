/*
 * Contract for storing users and their per-subscription data. It covers user records, an active
 * subscription, account identifiers, endpoints, flags and scheduling times, plus generic typed
 * get, put, update and replace calls keyed by name. Most subscription-scoped members take the
 * subscription id as their first argument, while the generic members take a key or flag name.
 * ServiceWakingReceiver obtains an instance through DriveSdk.getUserStore and passes it to the
 * uploader waker.
 */
package com.zennevel.telematics.data;

import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;

import java.util.List;

public interface UserStore
{
  String getSessionId();

  void updateBoolean(String userId, Boolean value);

  void updateLong(String id, Long sessionId);

  void updateString(String activationEmail, String activationCode);

  /**
   * The boxed Boolean return type allows null, unlike primitive boolean returns such as isEmpty.
   */
  Boolean getBooleanFlag(String flag);

  Boolean getBooleanValue(String flag);

  void setTeeEnabled(Boolean enabled);

  void setAutoStartConfidence(Integer enabled);

  void removeKey(String deviceToken);

  void setStopOnTimeout(Boolean enabled);

  Integer getConfidence();

  void setDetectionFlag(Boolean enabled);

  Boolean getBooleanOption(String flag);

  void replaceValue(String accelerometerProfileKey, String configuration);

  void replaceString(String accelerometerProfileKey, String configuration);

  boolean isEmpty();

  boolean hasKey(String id);

  User getUser(String id);

  void setUser(User user);

  String getString(String id);

  String getStringOrDefault(String id);

  String getValue(String accelerometerProfileKey);

  Boolean getBoolean();

  Boolean getDetectionFlag();

  String getOptionalString(String userId);

  /**
   * The boxed Long return type allows null.
   */
  Long getLong(String flag);

  List<User> getAllUsers();

  Boolean getStopRecordingOnTimeout();

  Boolean getActivityDetectionEnabled();

  void setFlag(Boolean areTokensSent);

  void putBluetoothTag(String tagId, BluetoothTag bluetoothTag);

  void putString(String id, String mValue);

  void putBoolean(String userId, Boolean mValue);

  void putLong(String id, Long sessionId);

  String getStringOption(String configurationJson);

  boolean isLoggedIn();

  // The current (active) user and the users kept on this device
  String getSubscriptionId();
  /**
   * This overload takes a user id, while the no-argument form above takes none.
   */
  String getSubscriptionId(String userId);
  void setActiveSubscription(String subscriptionId);
  void saveUser(User user);
  List<User> getUsers();
  List<User> users();
  void deleteUser(String subscriptionId);
  int getUserCount();
  boolean isRegistered();
  boolean hasActiveUser();
  boolean isFirstLaunch();
  boolean isDormant();
  boolean isInactive();
  boolean isSuspended(String subscriptionId);
  /**
   * Suspended and terminated states take a subscription id, while setDeactivated takes only a
   * value.
   */
  void setSuspended(String subscriptionId, boolean suspended);
  void setTerminated(String subscriptionId, boolean terminated);
  void setDeactivated(Boolean deactivated);
  boolean isUnauthorised(String subscriptionId);
  boolean isSubscriptionExcluded(String subscriptionId);
  String subscriptionKey(String subscriptionId);
  String getAuthorizationHeader(String subscriptionId);
  String getApiUserId(String subscriptionId);
  String getSdkKey(String subscriptionId);
  String getBaseUrl(String subscriptionId);
  String getTelematicsId(String subscriptionId);
  String getAccountId(String subscriptionId);
  void setTelematicsName(String subscriptionId, String name);
  String getContractId(String subscriptionId);
  void setContractId(String subscriptionId, String contractId);
  String getProfileEndpoint(String subscriptionId);
  void setProfileEndpoint(String subscriptionId, String endpoint);
  String getRequestList(String subscriptionId);
  void setRequestList(String subscriptionId, String requestList);
  void setNextSyncTime(String subscriptionId, long time);
  String getLastMessageId(String subscriptionId);
  void setReminderTime(String subscriptionId, Long time);
  /**
   * The boxed Long return type allows null when no time is kept.
   */
  Long getReminderTime(String subscriptionId);
  void setMaxTripCount(Integer maxTripCount);
  void setTripAutoStart(Boolean autoStart);
  boolean isTripSaved();
  void setTripFlag(Boolean tripFlag);
  boolean isTripResetRequested();
  void setSubscriptionFlag(Boolean subscriptionFlag);
}
