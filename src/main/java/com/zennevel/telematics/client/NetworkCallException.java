package com.zennevel.telematics.client;

/**
 * A failed server call with its HTTP status (0 when no answer came).
 */
public class NetworkCallException extends Exception {
    private final int httpStatus;

    private NetworkCallException(String message, int httpStatus) {
        super(message);
        this.httpStatus = httpStatus;
    }

    public static NetworkCallException create(CallResult result, String message, int httpStatus) {
        return new NetworkCallException(result + ": " + message, httpStatus);
    }

    public int getHttpStatus() {
        return httpStatus;
    }
}
