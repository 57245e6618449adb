package com.zennevel.telematics.client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The heartbeat's answer: where to find the profile, the request list, the contract and the
 * server's commands.
 */
public class ServerSettings {
    @SerializedName("profile_endpoint")
    private String profileEndpoint;
    @SerializedName("request_list")
    private String requestList;
    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("subscription_released")
    private boolean subscriptionReleased;
    @SerializedName("commands")
    private List<ServerMessage> commands;

    public String getProfileEndpoint() {
        return profileEndpoint;
    }

    public String getRequestList() {
        return requestList;
    }

    public String getContractId() {
        return contractId;
    }

    public boolean isSubscriptionReleased() {
        return subscriptionReleased;
    }

    public List<ServerMessage> getCommands() {
        return commands;
    }
}
