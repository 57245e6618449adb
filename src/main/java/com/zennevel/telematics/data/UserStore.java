package com.zennevel.telematics.data;

import com.zennevel.drivekit.user.BluetoothTag;
import com.zennevel.drivekit.user.User;

import java.util.List;

/**
 * Access to stored user values and User records. Getters return boxed types, so callers must
 * handle null before unboxing.
 */
public interface UserStore
{
  String getSessionId();

  void updateBoolean(String userId, Boolean value);

  void updateLong(String id, Long sessionId);

  void updateString(String activationEmail, String activationCode);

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

  /**
   * Looks up one User record by id.
   */
  User getUser(String id);

  void setUser(User user);

  String getString(String id);

  String getStringOrDefault(String id);

  String getValue(String accelerometerProfileKey);

  Boolean getBoolean();

  Boolean getDetectionFlag();

  String getOptionalString(String userId);

  Long getLong(String flag);

  /**
   * Returns every stored User record.
   */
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
}
