/*
 * Logging interface with four levels that take a message and optional format arguments.
 */
package com.zennevel.mydriveapp.utils;

public interface AppLogger {
    void debug(String message, Object... args);

    void info(String message, Object... args);

    /**
     * The error level also carries the throwable that caused it.
     */
    void error(Throwable even, String message, Object... args);

    void warn(String message, Object... args);
}
