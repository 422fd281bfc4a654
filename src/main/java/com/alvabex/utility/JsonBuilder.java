package com.alvabex.utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSONObject by chained puts.
 */
public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JSONObject create() {
        return json;
    }
}
