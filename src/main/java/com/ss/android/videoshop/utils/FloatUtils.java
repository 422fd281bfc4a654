package com.ss.android.videoshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Float comparisons and clamping for view geometry, and the activity behind a context.
 */
public class FloatUtils {
    private static final float EPSILON = 0.0001f;

    public static boolean isEqual(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }

    public static boolean isEqual(float a, float b, float epsilon) {
        return Math.abs(a - b) < epsilon;
    }

    /** Whether a and b are at most range apart. */
    public static boolean isNear(float a, float b, float range) {
        return Math.abs(a - b) <= range;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
