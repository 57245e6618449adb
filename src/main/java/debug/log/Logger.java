package debug.log;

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
}
