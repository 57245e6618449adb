package com.zennevel.mydriveapp;

/**
 * The app's flavour settings. Registration and login go through the SDK's server, whose address is
 * the system property "telematics.server.url"; the app has no servers of its own here, so their
 * endpoints are "". The debug flag is the system property "mydrive.debug".
 */
public class DefaultAppConfig implements AppConfig {

    @Override
    public boolean isDebug() {
        return Boolean.getBoolean("mydrive.debug");
    }

    @Override
    public String getSdkKey() {
        return "drivesave-android";
    }

    @Override
    public String getConfigString() {
        return "drivesave";
    }

    @Override
    public String getAuthMode() {
        return "REGISTRATION_EMAIL_PASSWORD";
    }

    @Override
    public String getRegistrationType() {
        return "REGISTRATION_EMAIL_PASSWORD";
    }

    @Override
    public String getBaseUrl() {
        return "";
    }

    @Override
    public String getClientKey() {
        return "";
    }

    @Override
    public String getClientSecret() {
        return "";
    }

    @Override
    public String getRedirectUri() {
        return "";
    }

    @Override
    public String getServerUrl() {
        return "";
    }

    @Override
    public String getServerUser() {
        return "";
    }

    @Override
    public String getServerPassword() {
        return "";
    }

    @Override
    public String getServerKey() {
        return "";
    }

    @Override
    public String getClientId() {
        return "";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getAppSecret() {
        return "";
    }

    @Override
    public String getFaqUrl() {
        return "file:///android_asset/faq.html";
    }

    @Override
    public String getClientPortalUrl() {
        return "file:///android_asset/client_portal.html";
    }

    @Override
    public String getEncryptionKey() {
        return "drivesave-user-data";
    }

    @Override
    public boolean getDeviceSettings() {
        return false;
    }

    @Override
    public boolean needsReRegistration() {
        return false;
    }

    @Override
    public String getReRegistrationData() {
        return "";
    }

    /** The tag's server is the SDK's server here. */
    @Override
    public String getBluetoothConfig() {
        return com.zennevel.telematics.config.SdkConfigurations.DEFAULT.getServerUrl();
    }
}
