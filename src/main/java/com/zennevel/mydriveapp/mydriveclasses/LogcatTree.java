package com.zennevel.mydriveapp.mydriveclasses;

import android.util.Log;

/**
 * Drops DEBUG and VERBOSE entries; every other priority goes to logcat.
 */
public class LogcatTree extends d.a.a_2.b_2 {

    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        switch (priority) {
            case Log.DEBUG:
            case Log.VERBOSE:
                break;
            default:
                LogSink.logToLogcat(priority, tag, message);
                // A throwable is printed only for ERROR and WARN; for other priorities only the
                // message is logged.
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

    private static final class LogSink {

        public static void logToLogcat(int priority, String tag, String message) {
            Log.e(tag, message);
        }

        public static void printThrowable(Throwable t) {
            t.printStackTrace();
        }

        public static void reportThrowable(Throwable t) {
            t.printStackTrace();
        }
    }
}
