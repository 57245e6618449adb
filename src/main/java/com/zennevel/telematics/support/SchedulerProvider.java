package com.zennevel.telematics.support;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The scheduler the SDK's server calls run and report on.
 */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
