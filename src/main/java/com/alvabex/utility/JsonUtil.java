package com.alvabex.utility;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Small JSON helpers for event params and server fields. Key/value lists are read in pairs; an odd
 * last key is left out.
 */
public class JsonUtil {

    public static JSONObject buildJsonObject(String... keyValues) {
        return appendJsonObject(new JSONObject(), (Object[]) keyValues);
    }

    public static JSONObject buildJsonObject(Map<String, String> params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                put(json, entry.getKey(), entry.getValue());
            }
        }
        return json;
    }

    public static JSONObject getJsonObject(String key, String value) {
        return buildJsonObject(key, value);
    }

    /**
     * Puts the pairs into json (a new object when it is null) and returns it.
     */
    public static JSONObject appendJsonObject(JSONObject json, Object... keyValues) {
        if (json == null) {
            json = new JSONObject();
        }
        if (keyValues != null) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (keyValues[i] != null) {
                    put(json, keyValues[i].toString(), keyValues[i + 1]);
                }
            }
        }
        return json;
    }

    /**
     * Copies every key of extra into json, replacing same-named keys, and returns json.
     */
    public static JSONObject mergeJsonObject(JSONObject json, JSONObject extra) {
        if (json == null) {
            json = new JSONObject();
        }
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(json, key, extra.opt(key));
            }
        }
        return json;
    }

    public static JSONObject put(JSONObject json, String key, Object value) {
        if (json != null && !TextUtils.isEmpty(key)) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    /**
     * Parses text into an object; null for empty or invalid text.
     */
    public static JSONObject toJSONObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * The strings of the array under key; null when there is no such array.
     */
    public static List<String> jsonArrayToStringList(JSONObject json, String key) {
        JSONArray array = json == null ? null : json.optJSONArray(key);
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            String item = array.optString(i);
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Reads a boolean that the server may send as true/false or as 1/0.
     */
    public static boolean optBoolean(JSONObject json, String key, boolean fallback) {
        if (json == null || !json.has(key)) {
            return fallback;
        }
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String s = (String) value;
            if ("true".equalsIgnoreCase(s) || "1".equals(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s) || "0".equals(s)) {
                return false;
            }
        }
        return fallback;
    }
}
