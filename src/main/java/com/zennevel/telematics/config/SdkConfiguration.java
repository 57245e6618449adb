package com.zennevel.telematics.config;

/**
 * The SDK's server: its base URL is the setting named by serverSetting, read on every call, so a
 * run points the SDK at its server before or after the SDK starts.
 */
public class SdkConfiguration {
    private final String serverSetting;

    SdkConfiguration(String serverSetting) {
        this.serverSetting = serverSetting;
    }

    public String getServerUrl() {
        return System.getProperty(serverSetting);
    }
}
