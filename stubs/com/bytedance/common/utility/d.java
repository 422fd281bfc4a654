// Stands in for the vendor base library's JSON reader (com.bytedance.common.utility.d): a(json,
// key, fallback) reads key with the fallback's type; a missing key, JSON null or a value of
// another type gives the fallback.
package com.bytedance.common.utility;

import org.json.JSONObject;

public final class d {
    public static long a(JSONObject json, String key, long fallback) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return fallback;
        }
        return json.optLong(key, fallback);
    }

    public static int a(JSONObject json, String key, int fallback) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return fallback;
        }
        return json.optInt(key, fallback);
    }

    public static boolean a(JSONObject json, String key, boolean fallback) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return fallback;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return json.optBoolean(key, fallback);
    }

    public static String a(JSONObject json, String key, String fallback) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return fallback;
        }
        return json.optString(key, fallback);
    }
}
