package com.zennevel.telematics.subscriptionmessages;

import java.util.List;

public class SubscriptionMessageList {
    @com.google.gson.a.a_2
    @com.google.gson.a.c_2(a = "subscription_messages")
    public List<SubscriptionMessage> subscriptionMessages;

    public List<SubscriptionMessage> getSubscriptionMessages() {
        return this.subscriptionMessages;
    }
}
