package com.alvabex.framework.entity.user;

import org.json.JSONObject;

/**
 * The likes a user's content got, by kind of content ("user_digg_count"); the profile shows
 * their sum.
 */
public class UserDiggCountInfo {
    public long primaryCount;
    public long secondaryCount;
    public long tertiaryCount;

    public void parseFromJson(JSONObject json) {
        primaryCount = json.optLong("primary_count");
        secondaryCount = json.optLong("secondary_count");
        tertiaryCount = json.optLong("tertiary_count");
    }
}
