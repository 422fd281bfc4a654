package com.alvabex.feature.video.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Builds the JSON bodies of the player's log events.
 */
public class JsonUtil {
    /**
     * Puts the key/value pairs (key at even positions, value after it) into json, a new object
     * when json is null, and returns it. A null key or value is skipped; a key without a value
     * is ignored.
     */
    public static JSONObject appendJsonObject(JSONObject json, Object... keyValues) {
        if (json == null) {
            json = new JSONObject();
        }
        if (keyValues != null) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (keyValues[i] != null) {
                    put(json, String.valueOf(keyValues[i]), keyValues[i + 1]);
                }
            }
        }
        return json;
    }

    /** Puts one value; a null key or value leaves json as it was. */
    public static JSONObject put(JSONObject json, String key, Object value) {
        if (json != null && key != null && value != null) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
                // a NaN or infinite number is not stored
            }
        }
        return json;
    }

    /** Copies every key of extra into json, replacing same-named keys, and returns json. */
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
}
