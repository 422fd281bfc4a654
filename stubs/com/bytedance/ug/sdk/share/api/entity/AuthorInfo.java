// Stands in for the share SDK's token's author (com.bytedance.ug.sdk.share.api.entity.AuthorInfo), filled from the
// token server's JSON by Gson.
package com.bytedance.ug.sdk.share.api.entity;

import com.google.gson.JsonObject;

public class AuthorInfo {
    private String name;
    private String avatarUrl;
    private JsonObject extra;

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public JsonObject getExtra() {
        return extra;
    }
}
