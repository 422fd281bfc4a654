package com.bytedance.ug.sdk.deeplink.util;

import org.json.JSONObject;

/** Puts a value into a JSON object, ignoring a failed put. */
public class JsonUtils2 {
    public static void putValue(JSONObject json, String key, Object value) {
        JsonUtils.put(json, key, value);
    }
}
