package com.zennevel.telematics.config;

public class SdkConfigurations {
    public static final SdkConfiguration DEFAULT = new SdkConfiguration("telematics.server.url");
}
