// Stands in for the share SDK's share content (com.bytedance.ug.sdk.share.api.entity.ShareContent):
// what is shared (title, text, link, image, video), the channel, the strategy and its callbacks.
package com.bytedance.ug.sdk.share.api.entity;

import android.graphics.Bitmap;

import com.bytedance.ug.sdk.share.api.callback.k;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public class ShareContent {
    private ShareChannelType shareChanelType;
    private ShareStrategy shareStrategy = ShareStrategy.NORMAL;
    private ShareContentType shareContentType;
    private String title;
    private String text;
    private String targetUrl;
    private String imageUrl;
    private String videoUrl;
    private String videoName;
    private String from;
    private String panelId;
    private String resourceId;
    private com.bytedance.ug.sdk.share.api.entity.a extraParams;
    private e tokenShareInfo;
    private k eventCallBack;
    private com.bytedance.ug.sdk.share.impl.b.f.a videoDialogCallback;
    private Bitmap image;

    public ShareChannelType getShareChanelType() {
        return shareChanelType;
    }

    public void setShareChanelType(ShareChannelType type) {
        this.shareChanelType = type;
    }

    public ShareStrategy getShareStrategy() {
        return shareStrategy;
    }

    public void setShareStrategy(ShareStrategy strategy) {
        this.shareStrategy = strategy;
    }

    public ShareContentType getShareContentType() {
        return shareContentType;
    }

    public void setShareContentType(ShareContentType type) {
        this.shareContentType = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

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

    public k getEventCallBack() {
        return eventCallBack;
    }

    public void setEventCallBack(k eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public com.bytedance.ug.sdk.share.impl.b.f.a getVideoDialogCallback() {
        return videoDialogCallback;
    }

    public void setVideoDialogCallback(com.bytedance.ug.sdk.share.impl.b.f.a callback) {
        this.videoDialogCallback = callback;
    }

    /** Builds a share content: channel, title, text, link, image, extras and event callback. */
    public static class a {
        private final ShareContent content = new ShareContent();

        public a a(ShareChannelType type) {
            content.shareChanelType = type;
            return this;
        }

        public a a(String title) {
            content.title = title;
            return this;
        }

        public a c(String text) {
            content.text = text;
            return this;
        }

        public a b(String targetUrl) {
            content.targetUrl = targetUrl;
            return this;
        }

        public a a(Bitmap image) {
            content.image = image;
            return this;
        }

        public a a(com.bytedance.ug.sdk.share.api.entity.a extraParams) {
            content.extraParams = extraParams;
            return this;
        }

        public a a(k eventCallBack) {
            content.eventCallBack = eventCallBack;
            return this;
        }

        public ShareContent a() {
            return content;
        }
    }
}
