package com.zennevel.telematics.support;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, and for an object whose text is empty. */
    public static boolean isNullOrEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }
}
