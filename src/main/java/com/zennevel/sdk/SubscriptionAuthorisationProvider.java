package com.zennevel.sdk;

import java.util.Map;

/**
 * The app's side of the session: the headers that authorise calls for a subscription, and the
 * session messages the SDK sends it.
 */
public interface SubscriptionAuthorisationProvider {
    void onMessage(String message);

    Map<String, String> getAuthorisationHeaders(String subscriptionId);
}
