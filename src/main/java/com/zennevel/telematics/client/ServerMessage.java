package com.zennevel.telematics.client;

import com.google.gson.annotations.SerializedName;

public class ServerMessage {
    @SerializedName("type")
    private String type;
    @SerializedName("command")
    private ServerCommand command;

    public String getType() {
        return type;
    }

    public ServerCommand getCommand() {
        return command;
    }
}
