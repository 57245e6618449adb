package com.zennevel.telematics.data;

import android.content.Context;
import android.os.Build;

/**
 * The SDK's global settings, given once by DriveSdk.initialize: debug flag, client credentials,
 * the app's target activity and the log file name. The heartbeat and the trip upload name the
 * device by getAgent().
 */
public final class TelematicsConfig {
    private static final String WAKE_ACTION = "com.zennevel.telematics.core.ServiceWakingReceiver.WAKE";
    private static final String TRIP_UPLOAD_ACTION = "com.zennevel.telematics.core.ServiceWakingReceiver.TRIP_UPLOAD";

    private static TelematicsConfig config = new TelematicsConfig(null, null, null, null);
    private static boolean debug;

    private final String packageName;
    private final String clientId;
    private final Class<?> targetClass;
    private final String logFileName;

    private TelematicsConfig(String packageName, String clientId, Class<?> targetClass, String logFileName) {
        this.packageName = packageName;
        this.clientId = clientId;
        this.targetClass = targetClass;
        this.logFileName = logFileName;
    }

    public static void initialise(Context context, boolean isDebug, String clientId, String clientSecret, Class<?> targetClass, String logFileName) {
        config = new TelematicsConfig(context.getPackageName(), clientId, targetClass, logFileName);
        debug = isDebug;
    }

    public static TelematicsConfig getDefault() {
        return config;
    }

    public static String getAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + "; " + config.packageName;
    }

    public static String getWakeAction() {
        return WAKE_ACTION;
    }

    public static String getTripUploadAction() {
        return TRIP_UPLOAD_ACTION;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public String getClientId() {
        return clientId;
    }
}
