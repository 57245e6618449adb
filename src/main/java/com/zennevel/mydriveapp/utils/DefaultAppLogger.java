/*
 * AppLogger that passes every call straight to Timber at the matching level, with the same message
 * and arguments. Output depends on whatever Timber trees the app has planted.
 */
package com.zennevel.mydriveapp.utils;

import timber.log.Timber;

public class DefaultAppLogger implements AppLogger {
    @Override
    public void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    @Override
    public void info(String message, Object... args) {
        Timber.i(message, args);
    }

    @Override
    public void error(Throwable even, String message, Object... args) {
        Timber.e(even, message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        Timber.w(message, args);
    }
}
