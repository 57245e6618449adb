/*
 * Registration reply headers, mapped by their names. RegistrationService copies the subscription
 * id and authorization token onto the new user and stores Link as the URL for the dynamic config
 * fetch.
 */
package com.zennevel.telematics.registration;

import com.google.gson.annotations.SerializedName;

public class RegistrationHeaders {
    @SerializedName("X-MyDrive-SubscriptionID")
    private String subscriptionId;

    @SerializedName("X-MyDrive-DeviceAuthorizationToken")
    private String authorizationToken;

    @SerializedName("Link")
    private String link;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public String getLink() {
        return link;
    }
}
