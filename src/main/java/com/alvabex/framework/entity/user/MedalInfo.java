package com.alvabex.framework.entity.user;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * A medal shown on a user's profile ("medals").
 */
public class MedalInfo {
    public String name;
    public String iconUrl;
    public String schema;

    public void parseFromJson(JSONObject json) {
        name = json.optString("name");
        iconUrl = json.optString("icon_url");
        schema = json.optString("schema");
    }

    /**
     * A medal without an icon cannot be shown.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(iconUrl);
    }
}
