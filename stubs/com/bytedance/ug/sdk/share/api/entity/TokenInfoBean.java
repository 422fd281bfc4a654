// Stands in for the share SDK's recognized token (com.bytedance.ug.sdk.share.api.entity.TokenInfoBean), filled from the
// token server's JSON by Gson.
package com.bytedance.ug.sdk.share.api.entity;

import java.util.List;

public class TokenInfoBean {
    private String title;
    private int mediaType;
    private int tokenType;
    private String openUrl;
    private String clientExtra;
    private List<TokenImageInfoBean> pics;
    private TokenUserInfoBean shareUserInfo;
    private AuthorInfo authorInfo;
    private TokenLogInfoBean logInfo;

    public String getTitle() {
        return title;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getClientExtra() {
        return clientExtra;
    }

    public List<TokenImageInfoBean> getPics() {
        return pics;
    }

    public TokenUserInfoBean getShareUserInfo() {
        return shareUserInfo;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public TokenLogInfoBean getLogInfo() {
        return logInfo;
    }

    public int getTokenType() {
        return tokenType;
    }
}
