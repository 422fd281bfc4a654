package com.alvabex.framework.entity.ugc;

import org.json.JSONObject;

/**
 * The activity (campaign) label of a video ("activity_label").
 */
public class ActivityLabel {
    public final JSONObject raw;

    public ActivityLabel(JSONObject raw) {
        this.raw = raw;
    }

    public static class ActivityLabelParser {
        /**
         * Null when json is null.
         */
        public static ActivityLabel fromJson(JSONObject json) {
            return json == null ? null : new ActivityLabel(json);
        }

        public static JSONObject toJson(ActivityLabel label) {
            return label == null ? null : label.raw;
        }
    }
}
