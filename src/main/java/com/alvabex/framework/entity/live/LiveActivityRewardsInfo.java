package com.alvabex.framework.entity.live;

import com.google.gson.annotations.SerializedName;

/**
 * The rewards of a live activity a user takes part in (read with Gson).
 */
public class LiveActivityRewardsInfo {
    @SerializedName("activity_name")
    public String activityName;
    @SerializedName("url")
    public String url;
}
