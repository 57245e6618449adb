/*
 * Routes app analytics events to one backend, chosen at creation from an integer resource, and
 * drops them while the user's analytics consent preference is false. The static create factory
 * builds the backend once and hands it to the private constructor, so every call on one manager
 * reaches the same backend. Each send method reads the consent preference again through isEnabled.
 * It forwards to the backend only when consent holds and writes a debug line either way. onStop is
 * the exception: it always forwards.
 */
package com.zennevel.mydriveapp.analytics;

import android.app.Activity;
import android.content.Context;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.utils.AppLogger;
import com.zennevel.mydriveapp.utils.PreferencesHelper;

/**
 * AnalyticsManager
 * Picks the configured analytics backend and forwards events to it
 * while the user has accepted analytics
 */
public final class AnalyticsManager {
    /**
     * Used only to read the consent preference on each call; the backend is built from the context
     * passed to create.
     */
    private final Context context;
    private final AnalyticsBackend backend;
    private final AppLogger logger;


    /**
     * The only way to build a manager, since the constructor is private; the backend is picked
     * here once and never changes for this instance.
     */
    public static AnalyticsManager create(Context context, AppLogger logger) {
        return new AnalyticsManager(context, logger, createBackend(context, logger));
    }

    // chooses which backend should be used based on a configured integer
    private static AnalyticsBackend createBackend(Context context, AppLogger logger) {
        // Mapping: 0 gives a no-op backend, 2 Google Analytics and 3 Webtrekk; any other value,
        // such as 1 or 7, falls to the default branch and gives Fabric.
        int analyticToolChosen = context.getResources().getInteger(R.integer.analytics_tool);
        switch(analyticToolChosen) {
            case 0: return new NoOpAnalyticsBackend();
            case 2: return new GoogleAnalyticsBackend(context);
            case 3:
                logger.debug("Starting webtrekk analytics");
                return new WebtrekkAnalyticsBackend(context);
            default:
                logger.debug("Starting fabric analytics");
                return new FabricAnalyticsBackend(context);
        }
    }

    private AnalyticsManager(Context context, AppLogger logger, AnalyticsBackend backend) {
        this.context = context;
        this.logger = logger;
        this.backend = backend;
    }


    public void onStart (Activity activity) {
        if (isEnabled()) {
            backend.onStart(activity);
            logger.debug("Analytics onStart" + activity.getClass().getName());
        } else {
            logger.debug("Skipping onStart, analytics disabled");
        }
    }

    /**
     * Unlike onStart, this is not gated by the consent check, so the backend's stop hook runs
     * whether or not analytics is enabled.
     */
    public void onStop(Activity activity) {
        backend.onStop(activity);
        logger.debug("Analytics onStop" + activity.getClass().getName());
    }

    public void sendLogin(String details, boolean success) {
        if (isEnabled()) {
            backend.login(details, success);
            logger.debug("Login Attempt pushed to analytics. Status: " + success + "Details:" + details);
        } else {
            logger.debug("Skipping sendLogin, analytics disabled");
        }
    }

    public void sendViewScreen(String screenName, int id) {
        if (isEnabled()) {
            backend.viewScreen(screenName, id);
            logger.debug("Screen viewed:" + screenName + " id:" + id);
        } else {
            logger.debug("Skipping sendViewScreen, analytics disabled");
        }
    }

    /**
     * Alias for sendViewScreen, with the same consent check and backend call.
     */
    public void trackScreen(String screenName, int id) {
        sendViewScreen(screenName, id);
    }

    /**
     * The id reaches only the debug log; the backend receives just the screen name.
     */
    public void sendRefreshScreen(String screen, int id) {
        if (isEnabled()) {
            backend.refreshScreen(screen);
            logger.debug("Screen refreshed:" + screen + " id:" + id);
        } else {
            logger.debug("Skipping sendRefreshScreen, analytics disabled");
        }
    }

    public void sendStartRecording(String screen) {
        if (isEnabled()) {
            backend.startRecording(screen);
            logger.debug("Start recording");
        } else {
            logger.debug("Skipping sendStartRecording, analytics disabled");
        }
    }

    public void sendStopRecording(String screen) {
        if (isEnabled()) {
            backend.stopRecording(screen);
            logger.debug("Stop recording");
        } else {
            logger.debug("Skipping sendStopRecording, analytics disabled");
        }
    }

    public void sendLogout(String screen) {
        if (isEnabled()) {
            backend.logout(screen);
            logger.debug("Logout");
        } else {
            logger.debug("Skipping sendLogout, analytics disabled");
        }
    }

    public void sendPauseAutostart(String screen, int seconds) {
        if (isEnabled()) {
            backend.pauseAutostart(screen, seconds);
            logger.debug("Pause autostart for %d", seconds);
        } else {
            logger.debug("Skipping sendPauseAutostart, analytics disabled");
        }
    }

    public void sendUnitSelection(boolean selectedMiles) {
        if (isEnabled()) {
            backend.unitSelection(selectedMiles);
            logger.debug("Unit changed to :" + (selectedMiles ? "miles" : "kilometers"));
        } else {
            logger.debug("Skipping sendUnitSelection, analytics disabled");
        }
    }

    public void sendAutoStartBattery(int selectedBatteryLevel) {
        if (isEnabled()) {
            backend.autoStartBattery(selectedBatteryLevel);
            logger.debug("AutoStart battery level changed to :" + selectedBatteryLevel + "%");
        } else {
            logger.debug("Skipping sendAutoStartBattery, analytics disabled");
        }
    }

    /**
     * The parameter shares its name with the isEnabled method, as in sendWifiOnly and
     * sendMutedNotifications. The call with parentheses still resolves to the consent check, and
     * the bare name is the user's new setting.
     */
    public void sendAutoStartSelection(boolean isEnabled) {
        if (isEnabled()) {
            backend.autoStartSelection(isEnabled);
            logger.debug("AutoStart changed to :" + (isEnabled ? "enabled" : "disabled"));
        } else {
            logger.debug("Skipping sendAutoStartSelection, analytics disabled");
        }
    }

    public void sendWifiOnly(boolean isEnabled) {
        if (isEnabled()) {
            backend.wifiOnly(isEnabled);
            logger.debug("WifiOnly changed to :" + (isEnabled ? "enabled" : "disabled"));
        } else {
            logger.debug("Skipping WifiOnly, analytics disabled");
        }
    }

    public void sendMutedNotifications(boolean isEnabled) {
        if (isEnabled()) {
            backend.mutedNotifications(isEnabled);
            logger.debug("MutedNotifications changed to :" + (isEnabled ? "enabled" : "disabled"));
        } else {
            logger.debug("Skipping MutedNotifications, analytics disabled");
        }
    }

    /**
     * Defaults to true, so analytics stays on until the analytics_accept preference is stored as
     * false. The preference is read on every call, so a change applies to the next event without
     * recreating the manager.
     */
    private boolean isEnabled() {
        return PreferencesHelper.getBoolean(this.context, "analytics_accept", true);
    }
}
