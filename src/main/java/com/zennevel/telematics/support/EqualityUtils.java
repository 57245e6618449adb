package com.zennevel.telematics.support;

/**
 * Equality helpers for the models' equals and hashCode.
 */
public final class EqualityUtils {
    private static final float EPSILON = 0.00001f;

    private EqualityUtils() {
    }

    public static boolean nearlyEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
