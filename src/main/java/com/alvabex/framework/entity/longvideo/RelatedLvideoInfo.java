package com.alvabex.framework.entity.longvideo;

import org.json.JSONObject;

/**
 * The long video a short video belongs to ("homo_lvideo_info"): where its entry shows
 * ("show_type", a bit per place) and when its bubble starts (seconds into the video).
 */
public class RelatedLvideoInfo {
    public final JSONObject raw;
    public int mShowType;
    public long mBubbleStarttime;

    public RelatedLvideoInfo(JSONObject raw) {
        this.raw = raw;
        mShowType = raw.optInt("show_type");
        mBubbleStarttime = raw.optLong("bubble_starttime");
    }

    public boolean needShow(int place) {
        return (mShowType & place) != 0;
    }

    /**
     * Null when json is null.
     */
    public static RelatedLvideoInfo parseFromJson(JSONObject json) {
        return json == null ? null : new RelatedLvideoInfo(json);
    }

    public static JSONObject toJson(RelatedLvideoInfo info) {
        return info == null ? null : info.raw;
    }
}
