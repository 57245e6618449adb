package com.zennevel.telematics.support;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class CryptoUtils {

    private CryptoUtils() {
    }

    /** HTTP Basic authorisation with the key as the user name and no password. */
    public static String buildBasicAuth(String apiKey) {
        String credentials = (apiKey == null ? "" : apiKey) + ":";
        return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
