package com.zennevel.mydriveapp;

/**
 * Build-flavour settings of the app: debug flag, SDK credentials, auth and registration mode, and
 * the endpoints of the app's own servers ("" where the SDK's server is used).
 */
public interface AppConfig {
    boolean isDebug();

    String getSdkKey();

    String getConfigString();

    String getAuthMode();

    String getRegistrationType();

    String getBaseUrl();

    String getClientKey();

    String getClientSecret();

    String getRedirectUri();

    String getServerUrl();

    String getServerUser();

    String getServerPassword();

    String getServerKey();

    String getClientId();

    String getAppKey();

    String getAppSecret();

    String getFaqUrl();

    String getClientPortalUrl();

    String getEncryptionKey();

    boolean getDeviceSettings();

    boolean needsReRegistration();

    String getReRegistrationData();

    /** The address of the Bluetooth tag's server. */
    String getBluetoothConfig();
}
