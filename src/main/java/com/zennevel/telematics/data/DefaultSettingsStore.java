/*
 * Implements the settings store by forwarding calls to the static SettingsPrefs helpers, so
 * SettingsPrefs.initialise must have run first or any call that reaches the store throws. Most
 * members map to a dedicated SettingsPrefs accessor; the rest use the generic flag, time and text
 * helpers with fixed keys. Setting the state machine also stamps the current wall-clock time,
 * which the state timestamp and duration getters read back. Some keys are shared:
 * setRecordingEnabled, setStatusFlag and isRecordingActive use one flag, and setPreference and
 * isConfigured use another.
 */
package com.zennevel.telematics.data;

import com.zennevel.telematics.registration.DeviceConfig;

import java.util.List;

public class DefaultSettingsStore implements SettingsStore
{
  @Override
  public boolean isTeeEnabled()
  {
    // Reads false when nothing was stored.
    return SettingsPrefs.getTeeEnabled();
  }

  @Override
  public void setTeeEnabled(boolean enabled)
  {
    SettingsPrefs.setTeeEnabled(enabled);
  }

  @Override
  public boolean isKeySslPinningActivated()
  {
    return SettingsPrefs.isKeySslPinningActivated();
  }

  @Override
  public void setKeySslPinningActivated(boolean enabled)
  {
    SettingsPrefs.setKeySslPinningActivated(enabled);
  }

  @Override
  public void setKeySslCertificateHash(String hash)
  {
    SettingsPrefs.setKeySslCertificateHash(hash);
  }

  @Override
  public String getKeySslCertificateHash()
  {
    return SettingsPrefs.getKeySslCertificateHash();
  }

  @Override
  public int getCurrentStateMachine()
  {
    return SettingsPrefs.getCurrentStateMachine();
  }

  @Override
  public void setCurrentStateMachine(int stateMachineToCurrentTrip)
  {
    SettingsPrefs.setCurrentStateMachine(stateMachineToCurrentTrip);
    // This stamp is what lets getStateTimestamp and getStateDuration measure how long the current
    // state has lasted; writing the state through SettingsPrefs directly would skip it.
    SettingsPrefs.setTime("mydrive_state_timestamp", System.currentTimeMillis());
  }

  @Override
  public long getStartMovingTime()
  {
    return SettingsPrefs.getStartMovingTime();
  }

  @Override
  public void setStartMovingTime(long currentTimeMs)
  {
    SettingsPrefs.setStartMovingTime(currentTimeMs);
  }

  @Override
  public long getStationaryTime()
  {
    return SettingsPrefs.getStationaryTime();
  }

  @Override
  public void setStationaryTime(long currentTimeMs)
  {
    SettingsPrefs.setStationaryTime(currentTimeMs);
  }

  @Override
  public int getMinSpeedCount()
  {
    return SettingsPrefs.getMinSpeedCount();
  }

  @Override
  public void setMinSpeedCount(int numSpeeds)
  {
    SettingsPrefs.setMinSpeedCount(numSpeeds);
  }

  @Override
  public boolean isActivityDetectionEnabled()
  {
    return SettingsPrefs.isActivityDetectionEnabled();
  }

  @Override
  public void setActivityDetectionEnabled(boolean isEnabled)
  {
    SettingsPrefs.setActivityDetectionEnabled(isEnabled);
  }

  @Override
  public void set162kphMessageEnabled(boolean isEnabled)
  {
    SettingsPrefs.set162kphMessageEnabled(isEnabled);
  }

  @Override
  public void set130kphMessageEnabled(boolean isEnabled)
  {
    SettingsPrefs.set130kphMessageEnabled(isEnabled);
  }

  @Override
  public void setAccelerationMessageEnabled(boolean isEnabled)
  {
    SettingsPrefs.setAccelerationMessageEnabled(isEnabled);
  }

  @Override
  public void setBrakingMessageEnabled(boolean isEnabled)
  {
    SettingsPrefs.setBrakingMessageEnabled(isEnabled);
  }

  @Override
  public void setLongMessageEnabled(boolean isEnabled)
  {
    SettingsPrefs.setLongMessageEnabled(isEnabled);
  }

  @Override
  public void setGoodMessageEnabled(boolean isEnabled)
  {
    SettingsPrefs.setGoodMessageEnabled(isEnabled);
  }

  @Override
  public void setCongestedMessageEnabled(boolean isEnabled)
  {
    SettingsPrefs.setCongestedMessageEnabled(isEnabled);
  }

  @Override
  public int getAutoStartConfidence()
  {
    // When unset, the defaults are 65 for start, 100 for bicycle stop and 50 for foot stop.
    return SettingsPrefs.getAutoStartConfidence();
  }

  @Override
  public int getAutoStopConfidenceBicycle()
  {
    return SettingsPrefs.getAutoStopConfidenceBicycle();
  }

  @Override
  public int getAutoStopConfidenceFoot()
  {
    return SettingsPrefs.getAutoStopConfidenceFoot();
  }

  @Override
  public int getSchemaVersion()
  {
    // Returns SettingsPrefs' fixed value 2, not a stored one, so it needs no initialisation.
    return SettingsPrefs.getSchemaVersion();
  }

  @Override
  public int getAutoStopSamplesBicycle()
  {
    return SettingsPrefs.getAutoStopSamplesBicycle();
  }

  @Override
  public void setAutoStopSamplesBicycle(int value)
  {
    SettingsPrefs.setAutoStopSamplesBicycle(value);
  }

  @Override
  public int getAutoStopSamplesFoot()
  {
    return SettingsPrefs.getAutoStopSamplesFoot();
  }

  @Override
  public void setAutoStopSamplesFoot(int value)
  {
    SettingsPrefs.setAutoStopSamplesFoot(value);
  }

  @Override
  public void setConfigUrl(String url)
  {
    SettingsPrefs.setConfigUrl(url);
  }

  @Override
  public int getCurrentTripId()
  {
    return SettingsPrefs.getCurrentTripId();
  }

  @Override
  public void setCurrentTripId(int tripId)
  {
    SettingsPrefs.setCurrentTripId(tripId);
  }

  @Override
  public String getConfigUrl()
  {
    // The stored URL passes through SettingsPrefs' cleaning step on the way out, so it can differ
    // from what setConfigUrl wrote.
    return SettingsPrefs.getConfigUrl();
  }

  @Override
  public void saveDynamicConfig(DeviceConfig dynamicConfig)
  {
    // Writes the start and stop timeouts, start and stop speeds and host page through one editor
    // and a single commit.
    SettingsPrefs.saveDynamicConfig(dynamicConfig);
  }

  @Override
  public List<Integer> getMessageTypes() { return SettingsPrefs.getMessageTypes(); }

  @Override
  public boolean isStopRecordingOnTimeout()
  {
    return SettingsPrefs.isStopRecordingOnTimeout();
  }

  @Override
  public void setStopRecordingOnTimeout(boolean isEnabled)
  {
    SettingsPrefs.setStopRecordingOnTimeout(isEnabled);
  }

  @Override
  public long getGpsTimeNs()
  {
    return SettingsPrefs.getGpsTimeNs();
  }

  @Override
  public void setGpsTimeNs(long gpsTimeNs)
  {
    SettingsPrefs.setGpsTimeNs(gpsTimeNs);
  }

  @Override
  public long getStateTimestamp()
  {
    // Reads 0 if no state change was ever recorded, since that is the default passed to getTime.
    return SettingsPrefs.getTime("mydrive_state_timestamp");
  }

  @Override
  public long getStateDuration()
  {
    // Example: a state set at 1,000,000 ms and read at 1,060,000 ms gives 60,000 ms. If no state
    // was ever stored, the timestamp is 0 and this returns the whole current epoch time.
    return System.currentTimeMillis() - getStateTimestamp();
  }

  @Override
  public boolean isRecordingActive()
  {
    // Reads false when nothing was stored. Both setRecordingEnabled and setStatusFlag write this
    // key.
    return SettingsPrefs.getFlag("mydrive_recording_enabled", false);
  }

  @Override
  public boolean isTrackingRunning()
  {
    // Reads false when unset; only setTrackingRunning or a generic setFlag with this key changes
    // it.
    return SettingsPrefs.getFlag("mydrive_tracking_running", false);
  }

  @Override
  public void setStoredKey(String key)
  {
    SettingsPrefs.setText("mydrive_stored_key", key);
  }

  @Override
  public String getStoredKey()
  {
    // Null when no key was stored, because getText passes null as its default.
    return SettingsPrefs.getText("mydrive_stored_key");
  }

  /**
   * What setPreference stored: whether trips come with their enhanced messages.
   */
  @Override
  public boolean isConfigured()
  {
    return SettingsPrefs.getFlag("mydrive_header_preferred", false);
  }

  @Override
  public void setRecordingEnabled(boolean enabled)
  {
    // Uses the same key as setStatusFlag, so whichever of the two was called last wins.
    SettingsPrefs.setFlag("mydrive_recording_enabled", enabled);
  }

  @Override
  public void setBluetoothEnabled(boolean enabled)
  {
    // Each of these on/off setters writes one boolean under its own fixed key through
    // SettingsPrefs.setFlag.
    SettingsPrefs.setFlag("mydrive_bluetooth_enabled", enabled);
  }

  @Override
  public void setGpsEnabled(boolean enabled)
  {
    SettingsPrefs.setFlag("mydrive_gps_enabled", enabled);
  }

  @Override
  public void setMotionEnabled(boolean enabled)
  {
    SettingsPrefs.setFlag("mydrive_motion_enabled", enabled);
  }

  @Override
  public void setNotificationsEnabled(boolean enabled)
  {
    SettingsPrefs.setFlag("mydrive_notifications_enabled", enabled);
  }

  @Override
  public void setUploadOnWifi(boolean enabled)
  {
    SettingsPrefs.setFlag("mydrive_upload_on_wifi", enabled);
  }

  @Override
  public void setDebugMode(boolean enabled)
  {
    SettingsPrefs.setFlag("mydrive_debug_mode", enabled);
  }

  @Override
  public void setBackgroundEnabled(boolean enabled)
  {
    SettingsPrefs.setFlag("mydrive_background_enabled", enabled);
  }

  @Override
  public void setTrackingRunning(boolean enabled)
  {
    SettingsPrefs.setFlag("mydrive_tracking_running", enabled);
  }

  @Override
  public void setPreference(boolean enabled)
  {
    // Stored under the key that isConfigured reads.
    SettingsPrefs.setFlag("mydrive_header_preferred", enabled);
  }

  @Override
  public void setStatusFlag(boolean enabled)
  {
    // The SDK's autostart from the app's SyncConfig: the recording flag that isRecordingActive reads
    SettingsPrefs.setFlag("mydrive_recording_enabled", enabled);
  }

  @Override
  public void setFlag(String key, boolean value)
  {
    // Writes any key the caller names, so it can overwrite flags used by the named setters, for
    // example "mydrive_tracking_running".
    SettingsPrefs.setFlag(key, value);
  }
}
