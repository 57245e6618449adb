package com.zennevel.telematics.client;

/**
 * How a server call failed.
 */
public enum CallResult {
    FAILED_UNAUTHORIZED,
    FAILED_HTTP,
    FAILED_NETWORK
}
