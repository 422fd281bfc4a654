package com.alvabex.utility;

import android.text.TextUtils;

public class MathUtils {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Same as clamp: value kept within [min, max].
     */
    public static int limit(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static float pow(float base, float exponent) {
        return (float) Math.pow(base, exponent);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The smallest value of the array; 0 for an empty one.
     */
    public static int findMin(int[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        int min = values[0];
        for (int v : values) {
            min = Math.min(min, v);
        }
        return min;
    }

    /**
     * The largest value of the array; 0 for an empty one.
     */
    public static int findMax(int[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        int max = values[0];
        for (int v : values) {
            max = Math.max(max, v);
        }
        return max;
    }

    /**
     * Whether text is a whole number, optionally negative.
     */
    public static boolean isNumericString(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        int start = text.charAt(0) == '-' ? 1 : 0;
        if (start == text.length()) {
            return false;
        }
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
