/*
 * Returns the subscription-messages service from ApiClient through an instance method, which
 * SubscriptionMessageFetcher calls on each fetch.
 */
package com.zennevel.telematics.subscriptionmessages;

import com.zennevel.telematics.client.ApiClient;
import com.zennevel.telematics.client.SubscriptionMessagesService;

class ClientProvider {
    SubscriptionMessagesService getClient() {
        return ApiClient.getSubscriptionMessagesService();
    }
}
