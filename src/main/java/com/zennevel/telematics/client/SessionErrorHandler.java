package com.zennevel.telematics.client;

import com.zennevel.telematics.data.PreferenceStore;
import com.zennevel.telematics.data.UserStore;

/**
 * Turns a server's 401 into an unauthorised session for that subscription; other failures leave
 * the session as it is.
 */
public class SessionErrorHandler {
    private final PreferenceStore sessionStore;

    public SessionErrorHandler(PreferenceStore sessionStore, UserStore userStore) {
        this.sessionStore = sessionStore;
    }

    public void onError(String subscriptionId, Throwable e) {
        if (e instanceof NetworkCallException && ((NetworkCallException) e).getHttpStatus() == 401) {
            sessionStore.onUnauthorized(subscriptionId);
        }
    }
}
