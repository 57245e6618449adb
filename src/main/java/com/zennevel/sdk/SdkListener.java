package com.zennevel.sdk;

/**
 * Listener the app may hand to the SDK.
 */
public interface SdkListener {
}
