/*
 * Timber tree that drops DEBUG and VERBOSE messages and writes every other priority to logcat
 * under the given tag. A throwable is printed as a stack trace only for ERROR and WARN; for INFO
 * or ASSERT only the message is logged.
 */
package com.zennevel.mydriveapp.mydriveclasses;

import android.util.Log;

import timber.log.Timber;

public class LogcatTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        switch (priority) {
            case Log.DEBUG:
            case Log.VERBOSE:
                break;
            default:
                LogSink.logToLogcat(priority, tag, message);
                if (t != null) {
                    switch (priority) {
                        case Log.ERROR:
                            LogSink.reportThrowable(t);
                            break;
                        case Log.WARN:
                            LogSink.printThrowable(t);
                            break;
                    }
                }
        }
    }

    /**
     * Thin wrappers over android.util.Log.println and Throwable.printStackTrace.
     */
    private static final class LogSink {

        public static void logToLogcat(int priority, String tag, String message) {
            Log.println(priority, tag, message);
        }

        public static void printThrowable(Throwable t) {
            t.printStackTrace();
        }

        public static void reportThrowable(Throwable t) {
            t.printStackTrace();
        }
    }
}
