package com.zennevel.telematics.subscriptionmessages;

public class SubscriptionMessage {
    @com.google.gson.a.a_2
    @com.google.gson.a.c_2(a = "message")
    public String message;
    @com.google.gson.a.a_2
    @com.google.gson.a.c_2(a = "message_code")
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
