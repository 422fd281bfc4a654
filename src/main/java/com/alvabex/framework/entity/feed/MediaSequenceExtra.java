package com.alvabex.framework.entity.feed;

import org.json.JSONObject;

/**
 * Extra data of a video that is part of a sequence. Kept as the server sent it, so the item is written back to the cache unchanged.
 */
public class MediaSequenceExtra {
    public final JSONObject raw;

    public MediaSequenceExtra(JSONObject raw) {
        this.raw = raw;
    }

    /**
     * Null when json is null.
     */
    public static MediaSequenceExtra parseFromJson(JSONObject json) {
        return json == null ? null : new MediaSequenceExtra(json);
    }

    public static JSONObject toJson(MediaSequenceExtra info) {
        return info == null ? null : info.raw;
    }
}
