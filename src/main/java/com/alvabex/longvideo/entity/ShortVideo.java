package com.alvabex.longvideo.entity;

import com.alvabex.longvideo.entity.pb.LvideoCommon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A short video inside a long-video list: either its LvideoCommon.ShortVideo message or, for an
 * episode of type 60, the episode's raw JSON data.
 */
public class ShortVideo {
    public LvideoCommon.ShortVideo pb;
    public JSONObject rawData;

    public void parseFromPb(LvideoCommon.ShortVideo shortVideo) {
        this.pb = shortVideo;
    }

    public void parseFromRawData(String rawData) {
        try {
            this.rawData = new JSONObject(rawData);
        } catch (JSONException ignored) {
            // Malformed data keeps the previous value.
        }
    }
}
