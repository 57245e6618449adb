/*
 * Start/stop contract for a background service, implemented with Android intents by
 * MicroBoxServiceController.
 */
package com.zennevel.mydriveapp.bluetooth;

public interface ServiceControl {

    void start();

    void stop();
}
