// Stands in for the share SDK's token picture (com.bytedance.ug.sdk.share.api.entity.TokenImageInfoBean), filled from the
// token server's JSON by Gson.
package com.bytedance.ug.sdk.share.api.entity;

public class TokenImageInfoBean {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
