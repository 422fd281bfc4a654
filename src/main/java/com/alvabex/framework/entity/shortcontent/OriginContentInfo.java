package com.alvabex.framework.entity.shortcontent;

import org.json.JSONObject;

/**
 * The post a short post forwards ("origin_thread").
 */
public class OriginContentInfo {
    public long threadId;
    public String content;
    public long userId;
    public String userName;

    public void extractFields(JSONObject json) {
        if (json == null) {
            return;
        }
        threadId = json.optLong("thread_id");
        content = json.optString("content");
        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            userId = user.optLong("user_id");
            userName = user.optString("name");
        }
    }
}
