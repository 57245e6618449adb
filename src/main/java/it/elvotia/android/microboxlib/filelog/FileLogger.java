package it.elvotia.android.microboxlib.filelog;

import android.text.TextUtils;
import android.util.Log;

/**
 * Static entry point for logging. Each message goes to the optional listener and, when configured,
 * to a file via LogStore. Nothing happens until enabled is true, and state must be set before any
 * enabled write.
 */
public class FileLogger {

    /**
     * Volatile so a state or enabled value set on one thread is seen by loggers on other threads.
     */
    private static volatile LoggerState state;
    private static volatile boolean enabled;

    /**
     * Logs a verbose level message
     * @param tag The tag. Can be null to use the default tag
     * @param string format string
     * @param args arguments applied to the format string
     */
    public static void verbose(String tag, String string, Object... args) {
        // The message is formatted before write checks enabled, so formatting still runs when
        // logging is off.
        write(LogLevels.VERBOSE, tag, LogFormat.format(string, args));
    }

    /**
     * Logs a debug level message
     * Uses the default tag
     * @param string format string
     * @param args arguments applied to the format string
     */
    public static void debugNoTag(String string, Object... args) {
        debug(null, string, args);
    }

    /**
     * Logs a debug level message
     * @param tag The tag. Can be null to use the default tag
     * @param string format string
     * @param args arguments applied to the format string
     */
    public static void debug(String tag, String string, Object... args) {
        write(LogLevels.DEBUG, tag, LogFormat.format(string, args));
    }

    /**
     * Logs an info level message
     * @param tag The tag. Can be null to use the default tag
     * @param string format string
     * @param args arguments applied to the format string
     */
    public static void info(String tag, String string, Object... args) {
        write(LogLevels.INFO, tag, LogFormat.format(string, args));
    }

    /**
     * Logs a warning message. Uses default tag.
     * @param string format string
     * @param args arguments applied to the format string
     */
    public static void warnNoTag(String string, Object... args) {
        warning(null, string, args);
    }

    /**
     * Logs a warning message
     * @param tag The tag. Can be null to use the default tag
     * @param string format string
     * @param args arguments applied to the format string
     */
    public static void warning(String tag, String string, Object... args) {
        write(LogLevels.WARNING, tag, LogFormat.format(string, args));
    }

    /**
     * Logs error level message
     * @param tag The tag. Can be null to use the default tag
     * @param string format string
     * @param args arguments applied to the format string
     */
    public static void error(String tag, String string, Object... args) {
        write(LogLevels.ERROR, tag, LogFormat.format(string, args));
    }

    /**
     * Logs an error level log message based on the data in throwable
     * @param tag The tag. Can be null to use the default tag
     * @param throwable the throwable whose stack trace is logged
     */
    public static void errorThrowable(String tag, Throwable throwable) {
        logException(tag, throwable, null);
    }

    /**
     * Logs an error level log message based on the data in throwable and string. Uses default tag.
     * @param throwable the throwable whose stack trace is logged
     * @param string The string to log. May be null
     * @param args arguments applied to the format string
     */
    public static void errorThrowableNoTag(Throwable throwable, String string, Object... args) {
        logException(null, throwable, string, args);

    }

    /**
     * Logs an error level log message based on the data in throwable and string
     * @param tag The tag. Can be null to use the default tag
     * @param throwable the throwable whose stack trace is logged. May be null
     * @param string The string to log. May be null
     * @param args arguments applied to the format string
     */
    public static void logException(String tag, Throwable throwable, String string, Object... args) {
        StringBuilder builder = new StringBuilder();
        // A null or empty string adds no text line. If throwable is also null, an empty ERROR
        // entry is still written.
        if(!TextUtils.isEmpty(string)) {
            builder.append(LogFormat.format(string, args));
            builder.append("\n");
        }
        if(throwable!=null) {
            // The stack trace follows the message, separated by the newline added above.
            builder.append(Log.getStackTraceString(throwable));
        }
        write(LogLevels.ERROR, tag, builder.toString());
    }

    private static void write(int logLevel, String tag, String message) {
        // Checked before ensureInitialized, so a disabled logger never throws, even with no state.
        if(!enabled) {
            return;
        }
        ensureInitialized();
        // Levels compare numerically (VERBOSE 0 to ERROR 4). For example, minLevel 2 drops VERBOSE
        // and DEBUG.
        if(logLevel<state.config.minLevel) {
            return;
        }
        // An empty tag falls back to the default as well, not only null.
        String usedTag = TextUtils.isEmpty(tag)?state.config.defaultTag:tag;
        if(state.config.listener!=null) {
            // A level outside 0..4 reaches no listener method, but it can still be written to file
            // with a null level name.
            switch(logLevel) {
                case LogLevels.VERBOSE: {
                    state.config.listener.onVerbose(usedTag, message);
                    break;
                }

                case LogLevels.DEBUG: {
                    state.config.listener.onDebug(usedTag, message);
                    break;
                }

                case LogLevels.INFO: {
                    state.config.listener.onInfo(usedTag, message);
                    break;
                }

                case LogLevels.WARNING: {
                    state.config.listener.onWarning(usedTag, message);
                    break;
                }

                case LogLevels.ERROR: {
                    state.config.listener.onError(usedTag, message);
                    break;
                }
            }
        }

        // File output needs both the flag and a non-empty directory. The listener above is called
        // either way.
        if (state.config.writeToFile && !TextUtils.isEmpty(state.config.directory)) {
            // A single clock read feeds both the timestamp string and the entry, so they describe
            // the same instant.
            long timestampMillis = System.currentTimeMillis();
            String timestamp = state.config.formatter.formatTimestamp(timestampMillis);
            String entry = state.config.formatter.formatEntry(timestampMillis, LogLevels.levelNames.get(logLevel), usedTag, message);
            // Only ERROR entries are passed as urgent. LogStore decides what that changes.
            boolean urgent =  logLevel==LogLevels.ERROR;


            LogStore.getInstance().append(state.config.context, timestamp, state.config.directory, entry, state.config.maxFileSize, state.config.maxFileCount, state.config.maxFileAge, urgent);
        }

    }

    /**
     * Throws instead of skipping, so logging while enabled but uninitialized fails in the caller.
     */
    private static void ensureInitialized() {
        if(state==null) {
            throw new IllegalStateException("FileLogger is not initialized. Forgot to call FL.init()?");
        }
    }

}
