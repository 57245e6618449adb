/*
 * Contract for device-side settings: state-machine progress and timings, message-type switches,
 * auto-start and auto-stop thresholds, certificate pinning values, the configuration URL and
 * assorted on/off flags. DefaultSettingsStore implements it by forwarding each call to static
 * preference helpers, so callers never touch storage directly.
 */
package com.zennevel.telematics.data;

import com.zennevel.telematics.registration.DeviceConfig;

import java.util.List;

public interface SettingsStore
{
  boolean isTeeEnabled();

  void setTeeEnabled(boolean enabled);

  boolean isKeySslPinningActivated();

  void setKeySslPinningActivated(boolean enabled);

  void setKeySslCertificateHash(String hash);

  String getKeySslCertificateHash();

  int getCurrentStateMachine();

  void setCurrentStateMachine(int stateMachineToCurrentTrip);

  long getStartMovingTime();

  void setStartMovingTime(long currentTimeMs);

  long getStationaryTime();

  void setStationaryTime(long currentTimeMs);

  int getMinSpeedCount();

  void setMinSpeedCount(int numSpeeds);

  boolean isActivityDetectionEnabled();

  void setActivityDetectionEnabled(boolean isEnabled);

  void set162kphMessageEnabled(boolean isEnabled);

  void set130kphMessageEnabled(boolean isEnabled);

  void setAccelerationMessageEnabled(boolean isEnabled);

  void setBrakingMessageEnabled(boolean isEnabled);

  void setLongMessageEnabled(boolean isEnabled);

  void setGoodMessageEnabled(boolean isEnabled);

  void setCongestedMessageEnabled(boolean isEnabled);

  int getAutoStartConfidence();

  int getAutoStopConfidenceBicycle();

  int getAutoStopConfidenceFoot();

  int getAutoStopSamplesBicycle();

  void setAutoStopSamplesBicycle(int value);

  int getAutoStopSamplesFoot();

  void setAutoStopSamplesFoot(int value);

  /**
   * Takes the configuration URL that getConfigUrl later returns, after cleaning in
   * DefaultSettingsStore.
   */
  void setConfigUrl(String idString);

  int getCurrentTripId();

  void setCurrentTripId(int tripId);

  int getSchemaVersion();

  String getConfigUrl();

  void saveDynamicConfig(DeviceConfig dynamicConfig);

  /**
   * Ids of the message types whose switches are on.
   */
  List<Integer> getMessageTypes();

  void setStopRecordingOnTimeout(boolean isEnabled);

  boolean isStopRecordingOnTimeout();

  long getGpsTimeNs();

  void setGpsTimeNs(long gpsTimeNs);

  // When the state machine last changed state, and for how long it has stayed in it
  long getStateTimestamp();
  /**
   * In DefaultSettingsStore this is now minus getStateTimestamp, in milliseconds.
   */
  long getStateDuration();
  boolean isRecordingActive();
  void setRecordingEnabled(boolean enabled);
  void setBluetoothEnabled(boolean enabled);
  void setGpsEnabled(boolean enabled);
  void setMotionEnabled(boolean enabled);
  void setNotificationsEnabled(boolean enabled);
  void setUploadOnWifi(boolean enabled);
  void setDebugMode(boolean enabled);
  void setBackgroundEnabled(boolean enabled);
  boolean isTrackingRunning();
  void setTrackingRunning(boolean running);
  void setStoredKey(String key);
  String getStoredKey();
  /**
   * In DefaultSettingsStore, the value set here is what isConfigured reports.
   */
  void setPreference(boolean preferred);
  boolean isConfigured();
  /**
   * In DefaultSettingsStore this writes the same flag that isRecordingActive reads.
   */
  void setStatusFlag(boolean status);
  /**
   * Writes a boolean under any key the caller names.
   */
  void setFlag(String key, boolean value);
}
