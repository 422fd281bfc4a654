package com.alvabex.account.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Whether the user has passed the real-name verification.
 */
public class ZhimaQueryResult {
    @SerializedName("is_verified")
    public boolean isVerified;
}
