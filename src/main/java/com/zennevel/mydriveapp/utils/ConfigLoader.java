/*
 * Merges JSON config layers into one flat key map and stores every value as a string in the
 * default SharedPreferences, where the static getters read and convert them. loadConfig layers the
 * default, app, per-locale, saved backend and local config in that order; each putAll overwrites
 * earlier keys, so later layers win and local config comes last. Nested objects become dot-joined
 * keys and arrays stay as JSON text, which getStringArray and getIntArray parse back.
 * applyBackendConfig stores new backend JSON together with its raw text under config_backend, and
 * the next loadConfig reads that text again as its backend layer.
 */
package com.zennevel.mydriveapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zennevel.mydriveapp.mydriveclasses.LocalePrefs;
import com.zennevel.mydriveapp.strings.StringUtilsKt;

public final class ConfigLoader {

	/**
	 * Reports parse failures, array warnings and each local override.
	 */
	private static final AppLogger logger = new DefaultAppLogger();

	/**
	 * ConfigLoaderFactory builds instances through this package-private constructor; an instance
	 * is needed only for applyLocaleIdentifier, the single non-static method.
	 */
	ConfigLoader() {
	}

	/**
	 * The getters only see what this stores, so it must run first. The locale step sits between
	 * the app layer and the locale overrides because it reads locale_default from the layers
	 * merged so far and may set the active locale that loadLocaleOverrides then uses.
	 */
	public static void loadConfig(Context context, ConfigReader configReader) {
		final Map<String, Object> overrides = new HashMap<>();
		overrides.putAll(loadDefaultConfig(context, configReader));
		overrides.putAll(loadAppConfig(context, configReader));
		ensureLocale(context, configReader, overrides);
		overrides.putAll(loadLocaleOverrides(context, configReader, overrides));
		overrides.putAll(loadBackendConfig(context));
		// Local config is read into its own map first so each of its keys can be logged before it
		// overrides the merged values.
		final Map<String, Object> localConfig = loadLocalConfig(context, configReader);
		logOverrides(localConfig);
		overrides.putAll(localConfig);

		saveToPreferences(context, overrides);
	}

	/**
	 * Loads default config.
	 *
	 * @param context      Context object, passed to the config reader.
	 * @param configReader Object for reading config file contents.
	 * @return Map of key-value pairs of config values.
	 */
	private static Map<String, Object> loadDefaultConfig(final Context context, final ConfigReader configReader) {
		final String defaultConfigJson = readConfigFile(context, configReader, "default");
		return parseConfigJson(defaultConfigJson);
	}

	private static Map<String, Object> loadAppConfig(final Context context, final ConfigReader configReader) {
		final String appConfigJson = readConfigFile(context, configReader, "app");
		return parseConfigJson(appConfigJson);
	}

	private static void ensureLocale(final Context context, final ConfigReader configReader,
			final Map<String, Object> configValues) {
		// Only fills in a missing active locale; a locale already chosen is kept even when it
		// differs from the default.
		final String defaultLocale = (String) configValues.get("locale_default");
		final String activeLocale = LocalePrefs.getActiveLocale(context);

		if (activeLocale == null) {
			LocalePrefs.setLocale(context, configReader, defaultLocale);
		}
	}

	private static Map<String, Object> loadLocaleOverrides(final Context context, final ConfigReader configReader,
			final Map<String, Object> configValues) {
		final String defaultLocale = (String) configValues.get("locale_default");
		final String activeLocale = LocalePrefs.getActiveLocale(context);

		// When the active locale is the default, the app layer already holds its values and no
		// file is read; otherwise config_app_<locale>.json is read, e.g. config_app_de.json for
		// active locale de.
		if (!defaultLocale.equals(activeLocale)) {
			final String localeConfigJson = readConfigFile(context, configReader, "app_" + activeLocale);

			// A missing locale file resets the active locale to the default, so later loads skip
			// this file, and this layer adds nothing.
			if (localeConfigJson == null) {
				LocalePrefs.setLocale(context, configReader, defaultLocale);
				return Collections.emptyMap();
			}

			return parseConfigJson(localeConfigJson);
		}

		return Collections.emptyMap();
	}

	private static Map<String, Object> loadBackendConfig(final Context context) {
		// The backend JSON saved by applyBackendConfig is read back through getHtmlString, which
		// gives null for a missing or empty preference and otherwise the HTML-decoded text; it is
		// parsed only when the key exists and the text is not empty.
		final boolean backendIsEmpty = StringUtilsKt.isNullOrEmpty(getHtmlString(context, "config_backend"));
		if (hasPreference(context, "config_backend") && !backendIsEmpty) {
			final String backendConfigJson = getHtmlString(context, "config_backend");
			return parseConfigJson(backendConfigJson);
		}

		return Collections.emptyMap();
	}

	private static Map<String, Object> loadLocalConfig(final Context context, final ConfigReader configReader) {
		final String localConfigJson = readConfigFile(context, configReader, "local");
		// A missing or empty local file gives no overrides instead of a logged parse error.
		if (!StringUtilsKt.isNullOrEmpty(localConfigJson)) {
			return parseConfigJson(localConfigJson);
		}

		return Collections.emptyMap();
	}

	private static void logOverrides(final Map<String, Object> localConfig) {
		for (String key : localConfig.keySet()) {
			logger.info("Overriding config key \"%s\" for development", key);
		}
	}

	/**
	 * Applies backend config and saves to preferences.
	 *
	 * @param context      Context object, used to read the local config and save preferences.
	 * @param configReader Object for reading config file contents.
	 * @param data         JSON String containing backend config.
	 */
	public static void applyBackendConfig(final Context context, final ConfigReader configReader, final String data) {
		// Only the backend and local layers are written here; keys saved by an earlier full load
		// stay in preferences unless these maps replace them.
		Map<String, Object> overrides = parseConfigJson(data);
		// loadBackendConfig reads this key on the next loadConfig.
		overrides.put("config_backend", data);

		final Map<String, Object> localConfig = loadLocalConfig(context, configReader);
		logOverrides(localConfig);
		overrides.putAll(localConfig);

		saveToPreferences(context, overrides);
	}

	/**
	 * Converts config String data to a Map.
	 *
	 * @param json String containing JSON config.
	 */
	private static Map<String, Object> parseConfigJson(final String json) {
		// Invalid JSON is logged and gives an empty map, so a bad layer adds nothing instead of
		// stopping the load.
		Map<String, Object> configValues = new HashMap<>();
		try {
			final JSONObject jsonObject = new JSONObject(json);
			// Locales are flattened by their own rule and removed before flattenJson runs, so they
			// don't also become dotted keys; flattenJson's keys are added after and replace any
			// equal locale keys.
			final Map<String, Object> locales = flattenLocales(jsonObject);
			jsonObject.remove("locales");
			configValues.putAll(locales);
			configValues.putAll(flattenJson(jsonObject, ""));
		} catch (JSONException ex) {
			logger.error(ex, "Couldn't parse JSON %s", json);
		}
		return configValues;
	}

	/**
	 * Reads locales from config as Strings, and converts them to a Map.
	 *
	 * @param originalJson JSON object containing the config.
	 */
	private static Map<String, Object> flattenLocales(final JSONObject originalJson) {
		Map<String, Object> configValues = new HashMap<>();
		try {
			// A config without a locales object throws here and gives an empty map.
			final JSONObject localesJSON = originalJson.getJSONObject("locales");
			String obj = "";
			final Iterator<String> keys = localesJSON.keys();
			while (keys.hasNext()) {
				final String key = keys.next();
				final String value = localesJSON.getString(key);
				// Example: {"en":"English","de":"Deutsch"} gives locales.en=English,
				// locales.de=Deutsch and locales=en,de, in the order JSONObject returns its keys.
				obj += key + ",";
				configValues.put("locales." + key, value);
			}
			// Drops the trailing comma; an empty locales object stores locales with no codes.
			configValues.put("locales", obj.isEmpty() ? obj : obj.substring(0, obj.length() - 1));
		} catch (JSONException ignored) {
		}
		return configValues;
	}

	private static Map<String, Object> flattenJson(final JSONObject originalJson, final String parentKey) {
		Map<String, Object> configValues = new HashMap<>(originalJson.length());
		// A JSONException ends the walk but keeps the keys collected so far.
		try {
			final Iterator<String> keys = originalJson.keys();
			while (keys.hasNext()) {
				final String key = keys.next();
				final Object value = originalJson.get(key);
				// Nested keys are joined with dots through the recursion below, so {"a":{"b":1}}
				// gives a.b=1; top-level calls pass an empty prefix.
				final String keyName = (parentKey.isEmpty() ? "" : parentKey + ".") + key;

				// Only scalar JSON types are stored; JSONObject.NULL and any other value add no
				// key.
				if (value instanceof String || value instanceof Boolean || value instanceof Integer
						|| value instanceof Double || value instanceof Long) {
					configValues.put(keyName, value);
				}

				if (value instanceof JSONArray) {
					final JSONArray theArray = (JSONArray) value;
					final boolean arrayEmpty = theArray.length() == 0;
					if (!arrayEmpty && theArray.get(0) instanceof JSONObject) {
						logger.warn("Arrays of JSONObjects are not allowed in the configs!");
					}
					if (!arrayEmpty && theArray.get(0) instanceof JSONArray) {
						logger.warn("Arrays of JSONArrays are not allowed in the configs!");
					}
					// Arrays are kept as JSON text, e.g. [1,2] as "[1,2]", for getIntArray and
					// getStringArray to parse; arrays of objects or of arrays are still stored,
					// only with a warning.
					configValues.put(keyName, theArray.toString());
				}

				if (value instanceof JSONObject) {
					configValues.putAll(flattenJson((JSONObject) value, keyName));
				}
			}
		} catch (JSONException ignored) {
		}
		return configValues;
	}

	/**
	 * Reads a config file such as the default, app, app locale or local config.
	 *
	 * @param context      Context, passed to the config reader.
	 * @param configReader Reads the config file.
	 * @param configName   Name of the desired config.
	 * @return JSON String containing contents of config file.
	 */
	private static String readConfigFile(final Context context, final ConfigReader configReader,
			final String configName) {
		// Example: configName app reads config_app.json; loadLocaleOverrides treats a null result
		// as a missing file.
		return configReader.readConfigValue(context, "config_" + configName + ".json");
	}

	/**
	 * Saves config values as preferences.
	 *
	 * @param context      Context, used to get the default preferences.
	 * @param configValues Map of key-value pairs of config values
	 */
	private static void saveToPreferences(final Context context, final Map<String, Object> configValues) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor editor = preferences.edit();

		for (Map.Entry<String, Object> entry : configValues.entrySet()) {
			putValue(editor, entry.getKey(), entry.getValue());
		}
		// apply() updates the in-memory preferences at once and writes to disk in the background;
		// keys absent from the map keep their stored values.
		editor.apply();
	}

	/**
	 * Converts an Object to a String and adds it as a preference.
	 *
	 * @param editor Used for setting preferences.
	 * @param key    Name of the config value (key).
	 * @param value  Value of the config value.
	 */
	@SuppressWarnings("all")
	private static void putValue(final SharedPreferences.Editor editor, final String key, final Object value) {
		// Every value becomes a string, e.g. Boolean true as "true" and Integer 5 as "5", so the
		// typed getters parse it back.
		String finalValue = String.valueOf(value);
		editor.putString(key, finalValue);
	}

	// ##################################################################################
	//
	// Getters
	//
	// ##################################################################################

	public static String getHtmlString(final Context context, final String key) {
		// A missing key reads as an empty string and returns null; otherwise entities and tags are
		// decoded, e.g. "a &amp; b" gives "a & b".
		final String value = getString(context, key);
		final String string;
		// FROM_HTML_MODE_LEGACY on API 24 and up matches the single-argument form used on older
		// versions.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			string = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY).toString();
		}else{
			string = Html.fromHtml(value).toString();
		}
		return value.isEmpty() ? null : string;
	}

	public static String getString(final Context context, final String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static int getInt(final Context context, final String key) {
		// A missing key gives 0; a stored value that isn't an integer, such as "1.5", makes
		// Integer.parseInt throw NumberFormatException.
		final String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "0");
		return Integer.parseInt(value);
	}

	public static boolean getBoolean(final Context context, final String key) {
		// Anything other than "true" in any letter case, including a missing key, gives false.
		final String value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "false");
		return Boolean.parseBoolean(value);
	}

	public static String[] getStringArray(final Context context, final String key) {
		// A missing key or text that isn't a JSON array is logged and gives an empty array; array
		// elements of other types come back as their string form.
		final String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
		final String[] values;

		try {
			final JSONArray array = new JSONArray(json);
			values = new String[array.length()];

			for (int i = 0; i < values.length; i++) {
				values[i] = array.getString(i);
			}
		} catch (JSONException exception) {
			logger.error(exception, "Couldn't parse saved %s value to a String JSONArray", key);
			return new String[0];
		}
		return values;
	}

	public static int[] getIntArray(final Context context, final String key) {
		final String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
		final int[] values;

		try {
			final JSONArray array = new JSONArray(json);
			values = new int[array.length()];

			for (int i = 0; i < values.length; i++) {
				// getInt accepts numbers and numeric strings; one element it can't convert throws,
				// and the whole result becomes an empty array.
				values[i] = array.getInt(i);
			}
		} catch (JSONException exception) {
			logger.error(exception, "Couldn't parse saved %s value to an integer JSONArray", key);
			return new int[0];
		}
		return values;
	}

	public void applyLocaleIdentifier(final Context context, final ConfigReader configReader, final String localeString) {
		final int identifierLength = getInt(context, "locales_identifier_length");

		// A null, empty or too short string leaves the locale unchanged.
		if(StringUtilsKt.isNullOrEmpty(localeString) || localeString.length() < identifierLength) {
			return;
		}

		// Example: with length 2 and de_CH the prefix is de and the key locales_identifiers.de, a
		// key flattened from a locales_identifiers config object.
		final String localeIdentifier = localeString.substring(0, identifierLength) ;
		final String localeIdentifierKey = "locales_identifiers." + localeIdentifier;
		// An unknown prefix leaves the locale unchanged; a known one sets the active locale to the
		// stored code.
		if (hasPreference(context, localeIdentifierKey)) {
			final String localeCode = getHtmlString(context, localeIdentifierKey);
			LocalePrefs.setLocale(context, configReader, localeCode);
		}
	}

	/**
	 * True for any stored key, even one holding an empty string.
	 */
	private static boolean hasPreference(final Context context, final String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
	}

}
