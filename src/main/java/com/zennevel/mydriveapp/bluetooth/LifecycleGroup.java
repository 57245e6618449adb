/*
 * Fans start and stop out to a fixed array of Lifecycle children, in array order both ways, and
 * keeps a started flag so that repeated start or stop calls do nothing.
 */
package com.zennevel.mydriveapp.bluetooth;

public class LifecycleGroup implements Lifecycle {

    private final Lifecycle[] children;
    private boolean started;

    public LifecycleGroup(Lifecycle... children) {
        this.children = children;
    }

    @Override
    public void start() {
        if (!started) {
            for (Lifecycle child : children) {
                child.start();
            }
            // The flag is set only after every child has started; if one throws, it stays false
            // and the next start re-runs the earlier children.
            started = true;
        }
    }

    @Override
    public void stop() {
        if (started) {
            for (Lifecycle child : children) {
                child.stop();
            }
            started = false;
        }
    }
}
