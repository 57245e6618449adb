/*
 * Builds a rewards link of the form base + "extauth/" + token. The token is the Base64 of a
 * dot-joined payload followed by a SHA-256 hex signature over that payload plus the API key.
 */
package com.zennevel.mydriveapp.rewards;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class RewardsUrlBuilder {

    private final String clientId;
    private final String userId;
    private final String apiKey;
    private final long timestampMillis;

    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    RewardsUrlBuilder(String clientId, String userId, String apiKey, long timestampMillis) {
        this.clientId = clientId;
        this.userId = userId;
        this.apiKey = apiKey;
        this.timestampMillis = timestampMillis;
    }

    /**
     * No separator is added, so baseUrl needs its own trailing slash: "X/" gives
     * "X/extauth/<token>".
     */
    String buildUrl(String baseUrl) {

        String token = createToken();

        return baseUrl + "extauth/" + token;
    }

    private String createToken() {

        String tokenPayload = createTokenPayload();
        String sig = sha256Hex(tokenPayload);
        String tokenUnencoded = tokenPayload + "." + sig;
        String tokenEncoded = base64Encode(tokenUnencoded);

        return tokenEncoded;
    }

    /**
     * Fields are joined with dots in a fixed order, with version "1". For example, clientId "c",
     * timestamp 1000 and userId "u" give "c.1.1000.u".
     */
    private String createTokenPayload() {

        String version = "1";

        return clientId + "." +
                version + "." +
                timestampMillis + "." +
                userId;
    }

    private String sha256Hex(String message) {
        byte[] digest = null;
        // The API key enters only the hashed input, as in "c.1.1000.u.<key>", and never the
        // visible payload.
        message = message + "." + apiKey;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            digest = messageDigest.digest(message.getBytes(UTF8_CHARSET));

        } catch(NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

        StringBuilder hexStringBuilder = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff"). A one-digit
            // result like "a" is padded to "0a", so the 32 digest bytes always give 64 hex
            // characters.
            String hexByte = Integer.toHexString(b & 0xFF);
            if (hexByte.length() == 1) {
                hexStringBuilder.append('0');
            }
            hexStringBuilder.append(hexByte);
        }

        return hexStringBuilder.toString();
    }

    private String base64Encode(String text) {

        String ret = new String(Base64.encode(text.getBytes(UTF8_CHARSET), Base64.DEFAULT), UTF8_CHARSET);
        // Base64.DEFAULT wraps its output into lines, so line separators are stripped to keep the
        // token in one piece.
        ret = ret.replaceAll(System.getProperty("line.separator"), "");

        return ret;
    }
}
