package com.zennevel.network.monitor;

import com.zennevel.network.ConnectivityChecker;

/**
 * Watches the connection for the SDK.
 */
public interface ConnectivityMonitor extends ConnectivityChecker {
}
