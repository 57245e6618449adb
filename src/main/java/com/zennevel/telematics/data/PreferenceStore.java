package com.zennevel.telematics.data;

/**
 * The session of each user: its telematics id, and what happens when the server ends, replaces or
 * refuses it.
 */
public interface PreferenceStore {
    void storeTelematicsId(String telematicsId);

    void removeSession(String subscriptionId);

    void replaceSession(String subscriptionId, String newSubscriptionId);

    void onUnauthorized(String subscriptionId);
}
