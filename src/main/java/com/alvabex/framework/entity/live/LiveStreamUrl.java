package com.alvabex.framework.entity.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a live room's stream is pulled from (read with Gson from "stream_url").
 */
public class LiveStreamUrl implements Serializable {
    @SerializedName("rtmp_pull_url")
    public String rtmpPullUrl;
    @SerializedName("provider")
    public int provider;
    @SerializedName("id_str")
    public String roomId;
}
