package com.alvabex.framework.entity.user;

import com.google.gson.annotations.SerializedName;

/**
 * Decorations of a user's avatar (read with Gson).
 */
public class UserPendants {
    @SerializedName("avatar_addition")
    public AvatarAddition avatarAddition;

    public static class AvatarAddition {
        @SerializedName("url")
        public String url;
    }

    public boolean isEmpty() {
        return avatarAddition == null || avatarAddition.url == null || avatarAddition.url.isEmpty();
    }
}
