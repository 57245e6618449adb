/*
 * Drives the phone battery row. start arms the row click and subscribes to the battery monitor,
 * whose results only update the display. Tapping the row opens the threshold dialog. A chosen
 * percentage is saved and a fresh check runs, and if that check fails the info dialog is shown
 * too. All subscriptions share one CompositeSubscription, which stop clears along with the click
 * handler.
 */
package com.zennevel.mydriveapp.status.phonebattery;

import com.zennevel.mydriveapp.settings.BatteryLevelDialog;
import com.zennevel.mydriveapp.settings.InfoDialog;
import com.zennevel.mydriveapp.status.DailyCheckStore;
import com.zennevel.mydriveapp.status.StatusChecker;
import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusProvider;
import com.zennevel.mydriveapp.utils.AppLogger;

import rx.subscriptions.CompositeSubscription;

public class PhoneBatteryPresenter {
    private final PhoneBatteryStatusDisplayer displayer;
    private final BatteryLevelDialog settingsRequester;
    private final InfoDialog settingsNavigator;
    private final StatusChecker statusChecker;
    private final StatusProvider statusMonitor;
    private final DailyCheckStore thresholdProvider;
    private final AppLogger errorLogger;

    private final CompositeSubscription subscriptions;

    public PhoneBatteryPresenter(PhoneBatteryStatusDisplayer displayer,
                                 BatteryLevelDialog settingsRequester,
                                 InfoDialog settingsNavigator,
                                 StatusChecker statusChecker, StatusProvider statusMonitor,
                                 DailyCheckStore thresholdProvider, AppLogger errorLogger) {
        this.displayer = displayer;
        this.settingsRequester = settingsRequester;
        this.settingsNavigator = settingsNavigator;
        this.statusChecker = statusChecker;
        this.statusMonitor = statusMonitor;
        this.thresholdProvider = thresholdProvider;
        this.errorLogger = errorLogger;
        subscriptions = new CompositeSubscription();
    }

    public void start() {
        displayer.setClickCallback(this::requestThresholdSettings);
        observeMonitor();
    }

    private void requestThresholdSettings() {
        settingsRequester.show(this::applyThreshold);
    }

    private void observeMonitor() {
        subscriptions.add(
                statusMonitor.observeStatus()
                        .subscribe(this::handleMonitorResult, this::logError)
        );
    }

    /**
     * Saving comes before the check so the check reads the new threshold. Each call adds another
     * subscription that stays in the composite until stop.
     */
    void applyThreshold(int thresholdPercentage) {
        thresholdProvider.setMinBatteryLevel(thresholdPercentage);
        observeChecker();
    }

    private void observeChecker() {
        subscriptions.add(
                statusChecker.checkStatus()
                        .subscribe(this::handleCheckResult, this::logError)
        );
    }

    private void handleCheckResult(StatusCheck.StatusResult result) {
        applyResult(result, true);
    }

    private void handleMonitorResult(StatusCheck.StatusResult result) {
        applyResult(result, false);
    }

    private void applyResult(StatusCheck.StatusResult result, boolean requestSettings) {
        // Both sources must emit BatteryLevelResult, and any other result type fails this cast
        // with ClassCastException.
        int currentLevel = ((BatteryLevelResult) result).getCurrentLevel();
        int minimumLevel = ((BatteryLevelResult) result).getMinimumLevel();
        if (result.isOk()) {
            displayer.showNormalBattery(currentLevel, minimumLevel);
        } else {
            displayer.showLowBattery(currentLevel, minimumLevel);
            // Only a failing check that runs after a threshold change opens the info dialog.
            // Monitor updates never open it, so repeated broadcasts only refresh the row.
            if (requestSettings) {
                settingsNavigator.show();
            }
        }
    }

    private void logError(Throwable error) {
        errorLogger.error(error, "Error while checking phone battery status");
    }

    public void stop() {
        // clear unsubscribes the monitor and every check but leaves the composite reusable for a
        // later start.
        subscriptions.clear();
        displayer.clearClickCallback();
    }
}
