/*
 * Gson model of the device configuration, read both from the dynamic config reply and from the
 * device_configuration field of a password reply. Each field names its JSON key. In this code only
 * the trip key and trip URL are copied onto users, and SettingsStore.saveDynamicConfig stores the
 * whole object.
 */
package com.zennevel.telematics.registration;

import com.google.gson.annotations.SerializedName;

public class DeviceConfig {
    /**
     * The boxed types stay null when a key is absent.
     */
    @SerializedName("mydrive_timeout_stop")
    private Integer timeoutStop;
    @SerializedName("mydrive_timeout_start")
    private Integer timeoutStart;
    @SerializedName("mydrive_speed_start")
    private Float speedStart;
    @SerializedName("mydrive_speed_stop")
    private Float speedStop;
    @SerializedName("mydrive_trip_url")
    private String tripUrl;
    @SerializedName("mydrive_trip_key")
    private String tripKey;
    @SerializedName("mydrive_host_page")
    private String hostPage;

    public Integer getTimeoutStop() {
        return timeoutStop;
    }

    public Integer getTimeoutStart() {
        return timeoutStart;
    }

    public Float getSpeedStart() {
        return speedStart;
    }

    public Float getSpeedStop() {
        return speedStop;
    }

    public String getTripUrl() {
        return tripUrl;
    }

    public String getTripKey() {
        return tripKey;
    }

    public String getHostPage() {
        return hostPage;
    }
}
