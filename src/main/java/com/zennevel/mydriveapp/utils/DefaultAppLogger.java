package com.zennevel.mydriveapp.utils;

import d.a.a_2;

/**
 * Forwards each level straight to a_2 with the same arguments; no filtering or formatting happens
 * here.
 */
public class DefaultAppLogger implements AppLogger {
    @Override
    public void debug(String message, Object... args) {
        a_2.a(message, args);
    }

    @Override
    public void info(String message, Object... args) {
        a_2.c(message, args);
    }

    @Override
    public void error(Throwable even, String message, Object... args) {
        a_2.a(even, message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        a_2.d(message, args);
    }
}
