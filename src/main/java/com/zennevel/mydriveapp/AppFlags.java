/*
 * Holds one process-wide flag, false at start, that is read and set atomically.
 */
package com.zennevel.mydriveapp;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppFlags {

    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
