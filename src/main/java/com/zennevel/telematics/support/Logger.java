package com.zennevel.telematics.support;

public interface Logger {
    void log(String message);

    void log(String message, Throwable throwable);
}
