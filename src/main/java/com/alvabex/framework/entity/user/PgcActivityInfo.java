package com.alvabex.framework.entity.user;

import org.json.JSONObject;

/**
 * An activity (campaign) an author takes part in.
 */
public class PgcActivityInfo {
    public long activityId;
    public String name;
    public String schema;

    public void extractFromJson(JSONObject json) {
        activityId = json.optLong("activity_id");
        name = json.optString("name");
        schema = json.optString("schema");
    }
}
