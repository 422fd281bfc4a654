// Stands in for the video engine SDK's VideoRef: the parsed play info of one video (id,
// duration in seconds, dash flag and the streams of its "video_list").
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;
    public static final int VALUE_VIDEO_REF_STATUS = 1;
    public static final int VALUE_VIDEO_REF_VIDEO_ID = 2;
    public static final int VALUE_VIDEO_REF_VIDEO_DURATION = 3;
    public static final int VALUE_VIDEO_REF_MEDIA_TYPE = 4;

    private final Map<Integer, Object> values = new HashMap<>();
    private final List<VideoInfo> videoInfos = new ArrayList<>();
    private final List<VideoThumbInfo> thumbInfos = new ArrayList<>();
    public boolean isDash;
    /** Opening/ending credit marks, or null when the play info has none. */
    public VideoSeekTS videoSeekTS;

    public void extractFields(JSONObject json) {
        if (json == null) {
            return;
        }
        values.put(VALUE_VIDEO_REF_STATUS, json.optInt("status", 10));
        values.put(VALUE_VIDEO_REF_VIDEO_ID, json.optString("video_id"));
        values.put(VALUE_VIDEO_REF_VIDEO_DURATION, json.optDouble("video_duration", 0));
        values.put(VALUE_VIDEO_REF_MEDIA_TYPE, json.optString("media_type", "video"));
        isDash = "dash".equals(json.optString("format_type"));
        JSONObject seekTs = json.optJSONObject("video_seek_ts");
        videoSeekTS = seekTs != null ? new VideoSeekTS(seekTs) : null;
        videoInfos.clear();
        thumbInfos.clear();
        org.json.JSONArray thumbs = json.optJSONArray("big_thumbs");
        if (thumbs != null) {
            for (int i = 0; i < thumbs.length(); i++) {
                thumbInfos.add(new VideoThumbInfo(thumbs.optJSONObject(i)));
            }
        }
        JSONObject list = json.optJSONObject("video_list");
        if (list != null) {
            Iterator<String> keys = list.keys();
            while (keys.hasNext()) {
                JSONObject item = list.optJSONObject(keys.next());
                if (item != null) {
                    VideoInfo info = new VideoInfo();
                    info.extractFields(item);
                    videoInfos.add(info);
                }
            }
        }
    }

    public String getValueStr(int key) {
        Object v = values.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public int getValueInt(int key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public double getValueDouble(int key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    public void setValue(int key, Object value) {
        values.put(key, value);
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfos;
    }

    public VideoInfo getVideoInfo(Resolution resolution) {
        for (VideoInfo info : videoInfos) {
            if (info.getResolution() == resolution) {
                return info;
            }
        }
        return null;
    }

    /** The stream whose definition (e.g. "720p") equals the given name, ignoring case; null if none. */
    public VideoInfo getVideoInfoWithClarity(String definition) {
        if (definition == null) {
            return null;
        }
        for (VideoInfo info : videoInfos) {
            if (definition.equalsIgnoreCase(info.getValueStr(VideoInfo.VALUE_VIDEO_INFO_DEFINITION))) {
                return info;
            }
        }
        return null;
    }

    public boolean isDashSource() {
        return isDash;
    }

    public List<VideoThumbInfo> getThumbInfoList() {
        return thumbInfos;
    }
}
