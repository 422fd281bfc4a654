// Stands in for the share SDK's share content (com.bytedance.ug.sdk.share.api.entity.ShareContent):
// the channel, the strategy, the origin, extras and token info, which the app reads back. What is
// shared (title, text, link, image, video) and the callbacks are taken and not kept: no
// third-party app here receives a share.
package com.bytedance.ug.sdk.share.api.entity;

import android.graphics.Bitmap;

import com.bytedance.ug.sdk.share.api.callback.k;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public class ShareContent {
    private ShareChannelType shareChanelType;
    private ShareStrategy shareStrategy = ShareStrategy.NORMAL;
    private String from;
    private String panelId;
    private String resourceId;
    private com.bytedance.ug.sdk.share.api.entity.a extraParams;
    private e tokenShareInfo;

    public ShareChannelType getShareChanelType() {
        return shareChanelType;
    }

    public ShareStrategy getShareStrategy() {
        return shareStrategy;
    }

    public void setShareStrategy(ShareStrategy strategy) {
        this.shareStrategy = strategy;
    }

    public void setShareContentType(ShareContentType type) { }

    public void setTitle(String title) { }

    public void setText(String text) { }

    public void setTargetUrl(String targetUrl) { }

    public void setImageUrl(String imageUrl) { }

    public void setVideoUrl(String videoUrl) { }

    public void setVideoName(String videoName) { }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public com.bytedance.ug.sdk.share.api.entity.a getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(com.bytedance.ug.sdk.share.api.entity.a extraParams) {
        this.extraParams = extraParams;
    }

    public e getTokenShareInfo() {
        return tokenShareInfo;
    }

    public void setTokenShareInfo(e tokenShareInfo) {
        this.tokenShareInfo = tokenShareInfo;
    }

    public void setEventCallBack(k eventCallBack) { }

    public void setVideoDialogCallback(com.bytedance.ug.sdk.share.impl.b.f.a callback) { }

    /** Builds a share content: channel, title, text, link, image, extras and event callback. */
    public static class a {
        private final ShareContent content = new ShareContent();

        public a a(ShareChannelType type) {
            content.shareChanelType = type;
            return this;
        }

        public a a(String title) { return this; }

        public a c(String text) { return this; }

        public a b(String targetUrl) { return this; }

        public a a(Bitmap image) { return this; }

        public a a(com.bytedance.ug.sdk.share.api.entity.a extraParams) {
            content.extraParams = extraParams;
            return this;
        }

        public a a(k eventCallBack) { return this; }

        public ShareContent a() {
            return content;
        }
    }
}
