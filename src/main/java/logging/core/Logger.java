package logging.core;

import timber.log.Timber;

/**
 * Static log facade of the SDK; writes to Timber.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message, Throwable throwable) {
        Timber.d(throwable, message);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Throwable throwable) {
        Timber.d(throwable, message);
    }

    public static void debug(Throwable throwable, String message) {
        Timber.d(throwable, message);
    }

    public static void error(String message) {
        Timber.e(message);
    }
}
