/*
 * Keeps the GPS row in step with location permission and the GPS provider. start subscribes to the
 * checker and to the provider stream, and every result passes through one handler that picks the
 * row's look and its click action. A missing permission gets a click that requests it, and a
 * switched-off provider gets a click that opens location settings. A passing status clears the
 * click. stop ends both subscriptions and drops the click.
 */
package com.zennevel.mydriveapp.status.gps;

import android.content.ActivityNotFoundException;

import com.zennevel.mydriveapp.status.SettingsNavigator;
import com.zennevel.mydriveapp.status.StatusChecker;
import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusProvider;
import com.zennevel.mydriveapp.utils.AppLogger;

import rx.subscriptions.CompositeSubscription;

public class GpsStatusPresenter {
    private final GpsStatusDisplayer displayer;
    private final StatusChecker source;
    private final StatusProvider provider;
    private final SettingsNavigator settings;
    private final PermissionRequester permissionRequester;
    private final AppLogger logger;

    private final CompositeSubscription subscriptions;

    public GpsStatusPresenter(GpsStatusDisplayer displayer, StatusChecker source,
                              StatusProvider provider,
                              SettingsNavigator settings,
                              PermissionRequester permissionRequester,
                              AppLogger logger) {
        this.displayer = displayer;
        this.source = source;
        this.provider = provider;
        this.settings = settings;
        this.permissionRequester = permissionRequester;
        this.logger = logger;
        this.subscriptions = new CompositeSubscription();
    }

    public void start() {
        subscribeSource();
        subscribeProvider();
    }

    private void subscribeSource() {
        subscriptions.add(source.checkStatus()
                .subscribe(status -> {
                    handleStatus(status);
                }, error -> {
                    handleError(error);
                }));
    }

    private void subscribeProvider() {
        subscriptions.add(provider.observeStatus()
                .subscribe(status -> {
                    handleStatus(status);
                }, error -> {
                    handleError(error);
                }));
    }

    private void handleStatus(StatusCheck.StatusResult status) {
        if (status.isOk()) {
            showEnabled();
        } else if (status instanceof CombinedGpsStatus) {
            // Only a combined result says which part failed. For example, permission denied with
            // GPS on makes getFailure return the permission part, which leads to the permission
            // look.
            handleFailedStatus(((CombinedGpsStatus) status).getFailure());
        } else {
            // Any other failing result, such as the provider-only one the receiver emits, is
            // treated as GPS switched off.
            showDisabled();
        }
    }

    private void handleFailedStatus(StatusCheck.StatusResult status) {
        // Tells the two failure kinds apart by type; a result matching neither branch changes
        // nothing.
        if (status instanceof GpsPermissionStatus) {
            requestPermission();
        } else if (status instanceof GpsProviderStatus) {
            showDisabled();
        }
    }

    private void showEnabled() {
        displayer.showEnabled();
        displayer.clearClickAction();
    }

    private void showDisabled() {
        displayer.showProviderDisabled();
        displayer.setClickAction(this::openLocationSettings);
    }

    /**
     * Does not request at once; it only shows the permission look and waits for a click.
     */
    private void requestPermission() {
        displayer.showDisabled();
        displayer.setClickAction(PermissionRequestAction.of(permissionRequester));
    }

    private void openLocationSettings() {
        // startActivity throws when no location settings screen exists; logging it keeps the click
        // handler from propagating the exception.
        try {
            settings.openLocationSettings();
        } catch (ActivityNotFoundException e) {
            logger.error(e, "Failed to open system location settings");
        }
    }

    private void handleError(Throwable error) {
        logger.error(error, "Error while checking gps status");
    }

    public void stop() {
        subscriptions.clear();
        displayer.clearClickAction();
    }
}
