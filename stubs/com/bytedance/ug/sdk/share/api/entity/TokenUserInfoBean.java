// Stands in for the share SDK's sharing user of a token (com.bytedance.ug.sdk.share.api.entity.TokenUserInfoBean), filled from the
// token server's JSON by Gson.
package com.bytedance.ug.sdk.share.api.entity;

public class TokenUserInfoBean {
    private String name;
    private String sourceOpenUrl;

    public String getName() {
        return name;
    }

    public String getSourceOpenUrl() {
        return sourceOpenUrl;
    }
}
