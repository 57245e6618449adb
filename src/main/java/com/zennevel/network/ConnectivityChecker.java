package com.zennevel.network;

/**
 * Tells whether the device has a network connection.
 */
public interface ConnectivityChecker {
    boolean isConnected();
}
