package com.alvabex.longvideo.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user-made video inside a long-video list (episode types 21 to 23), read from the episode's raw
 * JSON data.
 */
public class UgcVideo {
    public JSONObject rawData;

    public void parseFromRawData(String rawData) {
        try {
            this.rawData = new JSONObject(rawData);
        } catch (JSONException ignored) {
            // Malformed data keeps the previous value.
        }
    }
}
