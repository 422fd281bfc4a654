package com.bytedance.ug.sdk.deeplink.util;

import org.json.JSONObject;

/** JSON helpers that never throw: a failed put is ignored, a missing value reads as "". */
public class JsonUtils {
    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (Throwable ignored) {
        }
    }

    /** Puts only a non-null value. */
    public static void safePut(JSONObject json, String key, Object value) {
        if (value != null) {
            put(json, key, value);
        }
    }

    public static String optString(JSONObject json, String key) {
        return json == null || key == null ? "" : json.optString(key);
    }
}
