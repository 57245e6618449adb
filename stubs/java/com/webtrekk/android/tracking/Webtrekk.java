// Stand-in for the Webtrekk tracker (analytics service, not served): keeps its settings and records
// the pages and actions it is asked to track; sends nothing.
package com.webtrekk.android.tracking;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Webtrekk {
    public static String serverUrl;
    public static String trackId;
    public static boolean loggingEnabled;
    public static int samplingRate;
    public static long sendDelay;
    public static String appVersionParameter;
    public static final List<String> tracked = new ArrayList<>();

    private Webtrekk() {
    }

    public static void setContext(Context context) {
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static void setTrackId(String id) {
        trackId = id;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setSamplingRate(int rate) {
        samplingRate = rate;
    }

    public static void setSendDelay(long millis) {
        sendDelay = millis;
    }

    public static void setAppVersionParameter(String parameter) {
        appVersionParameter = parameter;
    }

    public static void activityStart(Activity activity) {
        tracked.add("start " + activity.getClass().getSimpleName());
    }

    public static void activityStop(Activity activity) {
        tracked.add("stop " + activity.getClass().getSimpleName());
    }

    public static void trackPage(String page) {
        tracked.add(page);
    }

    public static void trackAction(String page, String action) {
        tracked.add(page + " " + action);
    }
}
