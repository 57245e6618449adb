/*
 * Gson model for the response body; its subscription_messages array becomes the list, and the
 * getter returns that field itself, which is null when the key is absent.
 */
package com.zennevel.telematics.subscriptionmessages;

import java.util.List;

public class SubscriptionMessageList {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "subscription_messages")
    public List<SubscriptionMessage> subscriptionMessages;

    public List<SubscriptionMessage> getSubscriptionMessages() {
        return this.subscriptionMessages;
    }
}
