package com.zennevel.telematics.support;

import java.security.SecureRandom;

/**
 * The 64-byte key the realms are encrypted with. It is made once per process; the store that uses
 * it lives as long as the process does.
 */
public final class SecretKeyProvider {
    private static byte[] key;

    private SecretKeyProvider() {
    }

    public static synchronized byte[] getSecretKey() {
        if (key == null) {
            key = new byte[64];
            new SecureRandom().nextBytes(key);
        }
        return key.clone();
    }
}
