/*
 * Body of the new-password reply: subscription id, authorization token and a nested DeviceConfig,
 * from which ForgotPasswordService builds and saves a user. deviceConfig is null when
 * device_configuration is absent.
 */
package com.zennevel.telematics.registration;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    @SerializedName("subscription_id")
    private String subscriptionId;

    @SerializedName("authorization_token")
    private String authorizationToken;

    @SerializedName("device_configuration")
    private DeviceConfig deviceConfig;


    public DeviceConfig getDeviceConfig() {
        return deviceConfig;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }
}
