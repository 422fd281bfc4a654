package com.alvabex.framework.entity.ad;

import com.google.gson.annotations.SerializedName;

/**
 * An ad woven into content (read with Gson from "raw_ad_data").
 */
public class SoftAd {
    @SerializedName("is_soft_ad")
    public int softAd;

    public boolean isSoftAd() {
        return softAd > 0;
    }
}
