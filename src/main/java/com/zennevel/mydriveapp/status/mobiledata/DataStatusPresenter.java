/*
 * Drives the network status row from two sources, a status check and a status stream, and both
 * feed the same display update. An ok result shows the enabled state with no click action. Any
 * other result shows the disabled state, with a click that opens the system data usage settings.
 * start subscribes to both sources, and stop cancels them and removes the click handler.
 */
package com.zennevel.mydriveapp.status.mobiledata;

import android.content.ActivityNotFoundException;

import com.zennevel.mydriveapp.status.StatusChecker;
import com.zennevel.mydriveapp.status.SettingsNavigator;
import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusProvider;
import com.zennevel.mydriveapp.utils.AppLogger;

import rx.subscriptions.CompositeSubscription;

public class DataStatusPresenter {
    private final DataStatusDisplayer displayer;
    private final StatusChecker statusChecker;
    private final StatusProvider statusMonitor;
    private final SettingsNavigator settingsLauncher;
    private final AppLogger errorLogger;

    /**
     * Holds both subscriptions. clear in stop unsubscribes them but keeps the composite usable, so
     * start can run again after stop.
     */
    private final CompositeSubscription subscriptions;

    public DataStatusPresenter(DataStatusDisplayer displayer, StatusChecker statusChecker,
                               StatusProvider statusMonitor,
                               SettingsNavigator settingsLauncher, AppLogger errorLogger) {
        this.displayer = displayer;
        this.statusChecker = statusChecker;
        this.statusMonitor = statusMonitor;
        this.settingsLauncher = settingsLauncher;
        this.errorLogger = errorLogger;
        this.subscriptions = new CompositeSubscription();
    }

    public void start() {
        observeChecker();
        observeMonitor();
    }

    private void observeChecker() {
        subscriptions.add(
                statusChecker.checkStatus()
                        .subscribe(this::updateDisplay, this::logCheckError)
        );
    }

    private void observeMonitor() {
        subscriptions.add(
                statusMonitor.observeStatus()
                        .subscribe(this::updateDisplay, this::logCheckError)
        );
    }

    private void updateDisplay(StatusCheck.StatusResult result) {
        if (result.isOk()) {
            displayer.showEnabled();
            displayer.clearClickCallback();
        } else {
            displayer.showDisabled();
            // A result that is not ok arms the click handler and an ok result removes it, so the
            // row is clickable only while the latest result is not ok.
            displayer.setClickCallback(this::openDataUsageSettings);
        }
    }

    private void openDataUsageSettings() {
        try {
            settingsLauncher.openDataUsageSettings();
        } catch (ActivityNotFoundException exception) {
            errorLogger.error(exception, "Failed to open system data usage settings");
        }
    }

    private void logCheckError(Throwable error) {
        errorLogger.error(error, "Error while checking mobile data status");
    }

    public void stop() {
        subscriptions.clear();
        displayer.clearClickCallback();
    }
}
