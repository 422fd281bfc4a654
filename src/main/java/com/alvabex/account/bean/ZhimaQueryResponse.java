package com.alvabex.account.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the verified-state query.
 */
public class ZhimaQueryResponse {
    @SerializedName("status_code")
    public int statusCode;
    @SerializedName("data")
    public ZhimaQueryResult zhimaQueryResult;
}
