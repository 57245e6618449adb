/*
 * Wraps SharedPreferences reads and writes for device and app settings under fixed keys, plus two
 * in-memory int maps shared across the process. Setters write through edit().commit(), which
 * writes synchronously before returning. Getters supply a default when the key is absent. Several
 * on/off flags are stored as strings and read as booleans by text comparison. The firmware update
 * value has a guarded setter that only follows listed transitions, and an unguarded one that
 * writes any value.
 */
package it.elvotia.android.microboxlib;

import android.content.SharedPreferences;

import java.util.HashMap;

public class AppPreferences {
	
	/**
	 * Static and in-memory only, so both maps are shared by every caller in the process and are
	 * lost when it ends.
	 */
	private static HashMap<String, Integer> pendingInts = new HashMap<String, Integer>();
	private static HashMap<String, Integer> cachedInts = new HashMap<String, Integer>();

	public static void setPendingInt(String key, int value) {
		pendingInts.put(key, value);
	}

	// ------------- Microbox App Preferences ---------------------
	public static int getCachedInt(String key) {
		// A missing key yields 0, so an absent key cannot be told apart from one cached as 0.
		if (cachedInts.containsKey(key))
			return cachedInts.get(key);
		else
			return 0;
	}

	public static void setCachedInt(String key, int value) {
		cachedInts.put(key, value);
	}

	public static void setVoucherId(SharedPreferences prefs, int voucherId) {
		prefs.edit().putInt("voucherid", voucherId).commit();
	}

	public static void setUboxVersion(SharedPreferences prefs, String uboxVersion) {
		prefs.edit().putString("versione_ubox", uboxVersion).commit();
	}
	
	public static String getUboxVersion(SharedPreferences prefs) {
		return prefs.getString("versione_ubox", "0");
	}
	
	public static int getRssi(SharedPreferences prefs) {
		return prefs.getInt("rssi", -90);
	}

	public static boolean isTrackingEnabled(SharedPreferences prefs) {
		// The flag is kept as text, so only the exact string "true" enables it; any other text,
		// such as "TRUE" or "1", reads as false.
		String val = prefs.getString("tracking", "true");
		return val.equals("true");
	}

	public static boolean isMovingEnabled(SharedPreferences prefs) {
		String val = prefs.getString("moving", "true");
		return val.equals("true");
	}

	public static boolean isCrashEnabled(SharedPreferences prefs) {
		String val = prefs.getString("crash", "true");
		return val.equals("true");
	}

	public static boolean isDetachEnabled(SharedPreferences prefs) {
		String val = prefs.getString("detach", "true");
		return val.equals("true");
	}

	public static int getFirmwareUpdate(SharedPreferences prefs) {
		return prefs.getInt("firmwareupdate", 0);
	}

	// Stores the new value only for the allowed state transitions
	public static void setFirmwareUpdateChecked(SharedPreferences prefs, int update) {
		int alreadyUpdated = prefs.getInt("firmwareupdate", 0);
		// Because && binds tighter than ||, each pair is one allowed move: 0→3, 3→4, 4→0, 4→5,
		// 5→0, 5→4 and 5→5. For example, stored 0 with update 4 leaves 0 unchanged, while stored 3
		// with update 4 writes 4.
		if (alreadyUpdated == 0 && update == 3 || alreadyUpdated == 3 && update == 4 || alreadyUpdated == 4
				&& update == 0 || alreadyUpdated == 4 && update == 5 || alreadyUpdated == 5 && update == 0 || alreadyUpdated == 5
				&& update == 4 || alreadyUpdated == 5 && update == 5)
				prefs.edit().putInt("firmwareupdate", update).commit();
	}

	public static void setFirmwareUpdate(SharedPreferences prefs, int update) {
		// Skips the transition check in setFirmwareUpdateChecked and writes any value as given.
		prefs.edit().putInt("firmwareupdate", update).commit();
	}

	public static void setBatteryLevel(SharedPreferences prefs, int level) {
		prefs.edit().putInt("batterylevel", level).commit();
	}

	public static int getBatteryLevel(SharedPreferences prefs) {
		return prefs.getInt("batterylevel", 100);
	}

	public static void setStartTime(SharedPreferences prefs, int time) {
		prefs.edit().putInt("starttimemb", time).commit();
	}

	public static int getStartTime(SharedPreferences prefs) {
		return prefs.getInt("starttimemb", 0);
	}

	public static void setDetachState(SharedPreferences prefs, int state) {
		prefs.edit().putInt("detach_state", state).commit();
	}

	public static int getDetachState(SharedPreferences prefs) {
		return prefs.getInt("detach_state", 0);
	}


	public static boolean isWifiOnly(SharedPreferences prefs) {
		// Unlike the other string flags, this one defaults to "false", so it stays off until
		// explicitly set to "true".
		String val = prefs.getString("wifionly", "false");
		return val.equals("true");
	}

	public static int getEnvironment(SharedPreferences prefs) {
		// Falls back to 1 when no environment has been stored.
		return prefs.getInt("environment", 1);
	}

	/** The server's address set by the app (e.g. http://host:port/); when set it replaces the environment's host. */
	public static String getServerUrl(SharedPreferences prefs) {
		// The null default lets callers tell an unset URL apart from any stored one.
		return prefs.getString("serverurl", null);
	}

	public static void setServerUrl(SharedPreferences prefs, String url) {
		prefs.edit().putString("serverurl", url).commit();
	}
}
