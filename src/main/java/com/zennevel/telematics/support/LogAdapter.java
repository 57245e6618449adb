package com.zennevel.telematics.support;

import timber.log.Timber;

/**
 * Logger that writes to Timber.
 */
public class LogAdapter implements Logger {
    @Override
    public void log(String message) {
        Timber.d(message);
    }

    @Override
    public void log(String message, Throwable throwable) {
        Timber.e(throwable, message);
    }
}
