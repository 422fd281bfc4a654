package com.bytedance.crash.util;

import org.json.JSONObject;

/**
 * JSON helpers for crash reports that never throw.
 */
public final class JSONUtils {
    private JSONUtils() {
    }

    public static void jsonPutWithCatch(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (Throwable ignored) {
        }
    }
}
