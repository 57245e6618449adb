/*
 * Keeps the Bluetooth row in step with the adapter state. start subscribes to the checker's stream
 * and to the provider's stream, and both feed the same handler, so whichever emits last decides
 * what is shown. A failing result shows the disabled look with a click that asks the enabler to
 * turn Bluetooth on. A passing one shows the enabled look with no click. stop drops both
 * subscriptions and the click.
 */
package com.zennevel.mydriveapp.status.bluetooth;

import com.zennevel.mydriveapp.status.StatusChecker;
import com.zennevel.mydriveapp.status.StatusCheck;
import com.zennevel.mydriveapp.status.StatusProvider;
import com.zennevel.mydriveapp.utils.AppLogger;

import rx.subscriptions.CompositeSubscription;

public class BluetoothStatusPresenter {
    private final BluetoothStatusDisplayer displayer;
    private final StatusChecker source;
    private final StatusProvider provider;
    private final BluetoothEnabler enabler;
    private final AppLogger logger;

    /**
     * Holds both subscriptions so stop can end them together. clear leaves it reusable, so start
     * may run again after stop.
     */
    private final CompositeSubscription subscriptions;

    public BluetoothStatusPresenter(BluetoothStatusDisplayer displayer, StatusChecker source,
                                    StatusProvider provider,
                                    BluetoothEnabler enabler,
                                    AppLogger logger) {
        this.displayer = displayer;
        this.source = source;
        this.provider = provider;
        this.enabler = enabler;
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
            displayer.showEnabled();
            displayer.clearClickAction();
        } else {
            displayer.showDisabled();
            displayer.setClickAction(EnableBluetoothAction.of(enabler));
        }
    }

    /**
     * An error ends that stream under the Rx contract, so afterwards the row changes only through
     * the other subscription.
     */
    private void handleError(Throwable error) {
        logger.error(error, "Error while checking bluetooth status");
    }

    public void stop() {
        subscriptions.clear();
        displayer.clearClickAction();
    }
}
