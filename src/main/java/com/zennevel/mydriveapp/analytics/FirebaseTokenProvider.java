/*
 * Adapts a FirebaseInstanceId to TokenProvider by delegating getToken to it. The instance is
 * injected through the constructor, so callers choose which one supplies tokens.
 */
package com.zennevel.mydriveapp.analytics;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * FirebaseTokenProvider
 * An implementation of the TokenProvider based on FirebaseInstanceId
 */

public class FirebaseTokenProvider implements TokenProvider {

    private final FirebaseInstanceId instanceId;

    public FirebaseTokenProvider(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }

    @Override
    public String getToken() {
        return instanceId.getToken();
    }
}
