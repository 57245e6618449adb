package it.elvotia.android.microboxlib.ota.codec;

import it.elvotia.android.microboxlib.storage.Logger;

/** The firmware update's log, through the library's Logger. */
public class AppLogger {

    public static void log(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void debug(String message) {
        Logger.debug("OTA", message);
    }

    public static void info(String message) {
        Logger.info("OTA", message);
    }
}
