// Stands in for the video engine SDK's VideoInfo: one playable stream (clarity) of a video,
// read from one entry of the play-info "video_list".
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class VideoInfo {
    // Keys of getValueStr/getValueInt, as the app's callers use them.
    public static final int VALUE_VIDEO_INFO_VWIDTH = 1;
    public static final int VALUE_VIDEO_INFO_VHEIGHT = 2;
    public static final int VALUE_VIDEO_INFO_MAIN_URL = 3;
    public static final int VALUE_VIDEO_INFO_SIZE = 4;
    public static final int VALUE_VIDEO_INFO_FORMAT_TYPE = 6;
    public static final int VALUE_VIDEO_INFO_DEFINITION = 7;
    public static final int VALUE_VIDEO_INFO_CODEC_TYPE = 8;
    public static final int VALUE_VIDEO_INFO_BITRATE = 9;
    public static final int VALUE_VIDEO_INFO_QUALITY_DESC = 32;

    private final Map<Integer, Object> values = new HashMap<>();
    private Resolution resolution = Resolution.Undefine;

    public VideoInfo() {
    }

    public void extractFields(JSONObject json) {
        if (json == null) {
            return;
        }
        values.put(VALUE_VIDEO_INFO_VWIDTH, json.optInt("vwidth"));
        values.put(VALUE_VIDEO_INFO_VHEIGHT, json.optInt("vheight"));
        values.put(VALUE_VIDEO_INFO_MAIN_URL, json.optString("main_url"));
        values.put(VALUE_VIDEO_INFO_SIZE, json.optInt("size"));
        values.put(VALUE_VIDEO_INFO_FORMAT_TYPE, json.optString("vtype", "mp4"));
        values.put(VALUE_VIDEO_INFO_DEFINITION, json.optString("definition"));
        values.put(VALUE_VIDEO_INFO_CODEC_TYPE, json.optString("codec_type", "h264"));
        values.put(VALUE_VIDEO_INFO_BITRATE, json.optInt("bitrate"));
        values.put(VALUE_VIDEO_INFO_QUALITY_DESC, json.optString("quality"));
        resolution = resolutionOf(json.optString("definition"));
    }

    static Resolution resolutionOf(String definition) {
        for (Resolution r : Resolution.values()) {
            if (r.toString().equalsIgnoreCase(definition)) {
                return r;
            }
        }
        return Resolution.Undefine;
    }

    public String getValueStr(int key) {
        Object v = values.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public int getValueInt(int key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public Resolution getResolution() {
        return resolution;
    }
}
