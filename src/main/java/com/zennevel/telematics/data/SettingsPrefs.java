/*
 * Static key-value settings layer over one PreferenceStore instance that initialise creates. Every
 * method that touches the store checks for initialisation first, directly or through the is*
 * getters, and throws a RuntimeException if initialise has not run. Getters pass their own
 * defaults for missing keys, so unset values read as those defaults. The message-type switches
 * default to true, and getMessageTypes combines them into a list of type ids. The configuration
 * URL is cleaned on each read, and saveDynamicConfig writes several values through one editor and
 * a single commit.
 */
package com.zennevel.telematics.data;

import android.content.Context;

import com.zennevel.drivekit.PreferenceStore;
import com.zennevel.telematics.registration.DeviceConfig;

import logging.log.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class SettingsPrefs
{
  /**
   * To be called by the application sub-class on creation
   */
  public static void initialise(Context context, boolean activityDetectionDefault)
  {
    // Only the first call takes effect; later calls keep the existing store and ignore their
    // activityDetectionDefault.
    if (agent == null)
    {
      SettingsPrefs.activityDetectionDefault = activityDetectionDefault;
      agent = PreferenceStore.getInstance(context);
    }
  }

  private static void ensureInitialised()
  {
    if (agent == null)
    {
      // The exception is unchecked, so a wrong initialisation order crashes instead of quietly
      // returning defaults.
      throw new RuntimeException("The Key-Value Database Agent hasn't been initialised. This should be done in the Application sub-class for this app.");
    }
  }

  static boolean isActivityDetectionEnabled()
  {
    ensureInitialised();

    // Falls back to the default captured by initialise, which stays true unless the application
    // passed false.
    return agent.getBoolean("mydrive_activity_detection_enabled", activityDetectionDefault);
  }

  static void setActivityDetectionEnabled(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_activity_detection_enabled", isEnabled);
  }


  static int getAutoStartConfidence()
  {
    ensureInitialised();

    return agent.getInt("mydrive_auto_start_confidence", 65);
  }


  static int getAutoStopConfidenceBicycle()
  {
    ensureInitialised();

    return agent.getInt("mydrive_auto_stop_confidence_bicycle", 100);
  }


  static int getAutoStopConfidenceFoot()
  {
    ensureInitialised();

    return agent.getInt("mydrive_auto_stop_confidence_foot", 50);
  }


  static int getAutoStopSamplesBicycle()
  {
    ensureInitialised();

    // Both sample counts read 0 when unset.
    return agent.getInt("mydrive_auto_stop_samples_bicycle", 0);
  }

  static void setAutoStopSamplesBicycle(int value)
  {
    ensureInitialised();

    agent.putInt("mydrive_auto_stop_samples_bicycle", value);
  }

  static int getAutoStopSamplesFoot()
  {
    ensureInitialised();

    return agent.getInt("mydrive_auto_stop_samples_foot", 0);
  }

  static void setAutoStopSamplesFoot(int value)
  {
    ensureInitialised();

    agent.putInt("mydrive_auto_stop_samples_foot", value);
  }

  static void setStopRecordingOnTimeout(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_stop_recording_on_timeout", isEnabled);
  }

  static boolean isStopRecordingOnTimeout()
  {
    ensureInitialised();

    // Defaults to true, so stopping on timeout is on until it is explicitly disabled.
    return agent.getBoolean("mydrive_stop_recording_on_timeout", true);
  }


  static boolean is162kphMessageEnabled()
  {
    ensureInitialised();

    // Every message-type switch defaults to true, so all types count as enabled until turned off.
    return agent.getBoolean("mydrive_message_type_162kph", true);
  }

  static void set162kphMessageEnabled(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_message_type_162kph", isEnabled);
  }


  static void set130kphMessageEnabled(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_message_type_130kph", isEnabled);
  }

  static void setAccelerationMessageEnabled(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_message_type_acceleration", isEnabled);
  }

  static void setBrakingMessageEnabled(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_message_type_braking", isEnabled);
  }

  static void setLongMessageEnabled(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_message_type_long", isEnabled);
  }

  static void setGoodMessageEnabled(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_message_type_good", isEnabled);
  }

  static void setCongestedMessageEnabled(boolean isEnabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_message_type_congested", isEnabled);
  }

  static boolean is130kphMessageEnabled()
  {
    ensureInitialised();

    return agent.getBoolean("mydrive_message_type_130kph", true);
  }


  static boolean isAccelerationMessageEnabled()
  {
    ensureInitialised();

    return agent.getBoolean("mydrive_message_type_acceleration", true);
  }


  static boolean isBrakingMessageEnabled()
  {
    ensureInitialised();

    return agent.getBoolean("mydrive_message_type_braking", true);
  }


  static boolean isLongMessageEnabled()
  {
    ensureInitialised();

    return agent.getBoolean("mydrive_message_type_long", true);
  }


  static boolean isGoodMessageEnabled()
  {
    ensureInitialised();

    return agent.getBoolean("mydrive_message_type_good", true);
  }


  static boolean isCongestedMessageEnabled()
  {
    ensureInitialised();

    return agent.getBoolean("mydrive_message_type_congested", true);
  }


  static int getCurrentStateMachine()
  {
    ensureInitialised();

    // Value returned when no state machine was ever stored.
    return agent.getInt("mydrive_current_state_machine", 10001);
  }

  static void setCurrentStateMachine(int stateMachineToCurrentTrip)
  {
    ensureInitialised();

    agent.putInt("mydrive_current_state_machine", stateMachineToCurrentTrip);
  }


  static long getStationaryTime()
  {
    ensureInitialised();

    return agent.getLong("mydrive_stationary_time", 0);
  }

  static void setStationaryTime(long currentTimeMs)
  {
    ensureInitialised();

    agent.putLong("mydrive_stationary_time", currentTimeMs);
  }


  static int getMinSpeedCount()
  {
    ensureInitialised();

    return agent.getInt("mydrive_min_speed_count", 0);
  }

  static void setMinSpeedCount(int numSpeeds)
  {
    ensureInitialised();

    agent.putInt("mydrive_min_speed_count", numSpeeds);
  }


  static int getCurrentTripId()
  {
    ensureInitialised();

    return agent.getInt("mydrive_current_trip_id", 0);
  }

  static void setCurrentTripId(int stateMachineToCurrentTrip)
  {
    ensureInitialised();

    agent.putInt("mydrive_current_trip_id", stateMachineToCurrentTrip);
  }


  static long getStartMovingTime()
  {
    ensureInitialised();

    return agent.getLong("mydrive_start_moving_time", 0);
  }

  static void setStartMovingTime(long currentTimeMs)
  {
    ensureInitialised();

    agent.putLong("mydrive_start_moving_time", currentTimeMs);
  }


  static void setKeySslPinningActivated(boolean enabled)
  {
    ensureInitialised();

    agent.putBoolean("mydrive_key_ssl_pinning_activated", enabled);
  }

  static boolean isKeySslPinningActivated()
  {
    ensureInitialised();

    return agent.getBoolean("mydrive_key_ssl_pinning_activated", false);
  }


  static void setKeySslCertificateHash(String hash)
  {
    ensureInitialised();

    agent.putString("mydrive_key_ssl_certificate_hash", hash);
  }

  static String getKeySslCertificateHash()
  {
    ensureInitialised();

    // Empty string, not null, when no hash was stored.
    return agent.getString("mydrive_key_ssl_certificate_hash", "");
  }


// TEE Service-related methods.

  static void setTeeEnabled(Boolean enabled)
  {
    ensureInitialised();

    agent.putBoolean("tee_enabled", enabled);
  }

  static Boolean getTeeEnabled()
  {
    ensureInitialised();

    // Boxed on return; false when unset.
    return agent.getBoolean("tee_enabled", false);
  }


  /**
   * Returns the ids of the message types that are enabled.
   */
  static List<Integer> getMessageTypes()
  {
    // Ids are appended in a fixed order, 2, 1, 3, 4, 8, 10, 20, and only when their switch is on;
    // the list is not sorted. Example: with braking and long turned off, the list is 2, 1, 3, 10,
    // 20.
    List<Integer> list = new ArrayList<>();

    // There is no direct ensureInitialised call here; each is* call below performs the check.
    if (is162kphMessageEnabled())
    {
      list.add(2);
    }

    if (is130kphMessageEnabled())
    {
      list.add(1);
    }

    if (isAccelerationMessageEnabled())
    {
      list.add(3);
    }

    if (isBrakingMessageEnabled())
    {
      list.add(4);
    }

    if (isLongMessageEnabled())
    {
      list.add(8);
    }

    if (isGoodMessageEnabled())
    {
      list.add(10);
    }

    if (isCongestedMessageEnabled())
    {
      list.add(20);
    }

    return list;
  }


  static String getConfigUrl()
  {
    ensureInitialised();

    // Cleaned on every read; the stored text itself is left unchanged.
    return cleanUrl2(agent.getString("x-mydrive-link", ""));
  }

  static void setConfigUrl(String url)
  {
    ensureInitialised();

    // A false return from putString is only logged; the caller is not told.
    if (!agent.putString("x-mydrive-link", url))
    {
      Logger.error("Failed to save configuration URL");
    }
  }

  static void saveDynamicConfig(DeviceConfig config)
  {
    ensureInitialised();

    // Unlike the single-value setters, these five writes go through one editor and are saved by
    // one commit.
    PreferenceStore.PreferenceEditor preferenceEditor = agent.edit();

    // Only the trip URL is logged, and it is not among the values saved.
    Logger.debug("Saving dynamic config: trip URL = '" + config.getTripUrl() + "', ...");

    preferenceEditor.putInt("mydrive_timeout_start", config.getTimeoutStart());
    preferenceEditor.putInt("mydrive_timeout_stop", config.getTimeoutStop());
    preferenceEditor.putFloat("mydrive_speed_start", config.getSpeedStart());
    preferenceEditor.putFloat("mydrive_speed_stop", config.getSpeedStop());
    preferenceEditor.putString("mydrive_host_page", config.getHostPage());
    preferenceEditor.commit();
  }


  static void setGpsTimeNs(long value)
  {
    ensureInitialised();

    agent.putLong("mydrive_key_gps_time_ns", value);
  }

  static long getGpsTimeNs()
  {
    ensureInitialised();

    return agent.getLong("mydrive_key_gps_time_ns", 0);
  }


  /**
   * If the URL doesn't parse, strips the leading character and everything from the first ">" on;
   * one with no ">" is returned as it is.
   */
  private static String cleanUrl2(String input)
  {
    Logger.debug("cleanUrl()");

    try
    {
      // The URI is built only to validate the text; the parsed object is discarded.
      new URI(input);   // throws URISyntaxException
    }
    catch (URISyntaxException e)
    {
      Logger.debug("Bogus URL format, reformatting");

      String firstStripped = input.substring(1);
      int closeIndex = firstStripped.indexOf(">", 0);
      String secondStripped = closeIndex < 0 ? input : firstStripped.substring(0, closeIndex);

      Logger.debug("URL is: " + secondStripped);

      return secondStripped;
    }

    return input;
  }

  static int getSchemaVersion()
  {
    // Fixed value that does not depend on the store, so it needs no initialisation.
    return 2;
  }


  // By default, activity detection is enabled. Can switch this off in the Application sub-class by calling
  //  initialise().
  private static boolean activityDetectionDefault = true;

  /**
   * Package-visible and set once by initialise; null means not yet initialised, which
   * ensureInitialised checks.
   */
  static PreferenceStore agent;

  /**
   * Generic helpers that serve any key; DefaultSettingsStore uses them for flags, timestamps and
   * text that have no dedicated accessor.
   */
  static boolean getFlag(String key, boolean defaultValue)
  {
    ensureInitialised();

    return agent.getBoolean(key, defaultValue);
  }

  static void setFlag(String key, boolean value)
  {
    ensureInitialised();

    agent.putBoolean(key, value);
  }

  static long getTime(String key)
  {
    ensureInitialised();

    // Reads 0 when the key is missing.
    return agent.getLong(key, 0L);
  }

  static void setTime(String key, long value)
  {
    ensureInitialised();

    agent.putLong(key, value);
  }

  static String getText(String key)
  {
    ensureInitialised();

    // Null, not empty, when the key is missing.
    return agent.getString(key, null);
  }

  static void setText(String key, String value)
  {
    ensureInitialised();

    agent.putString(key, value);
  }
}
