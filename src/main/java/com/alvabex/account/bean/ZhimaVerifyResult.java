package com.alvabex.account.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A started verification: the page to open and the keys to poll it with.
 */
public class ZhimaVerifyResult {
    public String url;
    @SerializedName("zhima_token")
    public String zhimaToken;
    @SerializedName("transaction_id")
    public String transactionId;
}
