package com.alvabex.framework.entity.study;

import org.json.JSONObject;

/**
 * The study-hard (learning content) info of a video. Kept as the server sent it, so the item is written back to the cache unchanged.
 */
public class StudyHardInfo {
    public final JSONObject raw;

    public StudyHardInfo(JSONObject raw) {
        this.raw = raw;
    }

    /**
     * Null when json is null.
     */
    public static StudyHardInfo parseFromJson(JSONObject json) {
        return json == null ? null : new StudyHardInfo(json);
    }

    public static JSONObject toJson(StudyHardInfo info) {
        return info == null ? null : info.raw;
    }
}
