// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); the token a Weibo authorisation yields.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String uid;
    private String accessToken;
    private long expiresTime;

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
