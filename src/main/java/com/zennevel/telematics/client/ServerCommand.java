package com.zennevel.telematics.client;

import com.google.gson.annotations.SerializedName;
import com.zennevel.telematics.registration.DeviceConfig;

/**
 * A command's body; endpoint is where it is acknowledged.
 */
public class ServerCommand {
    @SerializedName("config")
    private DeviceConfig config;
    @SerializedName("endpoint")
    private String endpoint;
    @SerializedName("trip_id")
    private String tripId;
    @SerializedName("notification_type")
    private String notificationType;
    @SerializedName("contract_id")
    private String contractId;

    public DeviceConfig getConfig() {
        return config;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getTripId() {
        return tripId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getContractId() {
        return contractId;
    }
}
