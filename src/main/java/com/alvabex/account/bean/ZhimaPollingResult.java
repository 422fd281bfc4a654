package com.alvabex.account.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Result of polling a started verification.
 */
public class ZhimaPollingResult {
    @SerializedName("is_verified")
    public boolean isVerified;
}
