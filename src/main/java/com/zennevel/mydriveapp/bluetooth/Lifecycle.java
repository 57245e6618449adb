/*
 * Start/stop contract that LifecycleGroup fans out across the tag service's runners.
 */
package com.zennevel.mydriveapp.bluetooth;

public interface Lifecycle {

    void start();

    void stop();

}
