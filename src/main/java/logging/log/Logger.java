package logging.log;

import timber.log.Timber;

/**
 * Static log facade of the SDK; writes to Timber.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void error(String message) {
        Timber.e(message);
    }
}
