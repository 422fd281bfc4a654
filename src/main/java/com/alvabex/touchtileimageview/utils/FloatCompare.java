package com.alvabex.touchtileimageview.utils;

/**
 * Float comparisons that treat values closer than a small tolerance as equal.
 */
public final class FloatCompare {
    private static final float EPSILON = 0.001f;

    private FloatCompare() {
    }

    public static boolean equal(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean greaterThan(float a, float b) {
        return a - b >= EPSILON;
    }

    public static boolean lessThan(float a, float b) {
        return b - a >= EPSILON;
    }

    public static boolean greaterOrEqual(float a, float b) {
        return !lessThan(a, b);
    }

    public static boolean lessOrEqual(float a, float b) {
        return !greaterThan(a, b);
    }
}
