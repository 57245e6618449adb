/*
 * Gson model of one message: the message text plus its message_code, which the MessageCode adapter
 * converts so that unrecognised code strings arrive as UNKNOWN.
 */
package com.zennevel.telematics.subscriptionmessages;

public class SubscriptionMessage {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "message")
    public String message;
    /**
     * Stays null when the JSON has no message_code key, since Gson runs the adapter only for
     * values present.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "message_code")
    public MessageCode messageCode;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MessageCode getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(MessageCode messageCode) {
        this.messageCode = messageCode;
    }
}
