package com.bytedance.ug.sdk.share.api.b;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

/**
 * 图文分享的分享逻辑
 */
public interface ContentShareHandler {
    /**
     * 启动分享
     */
    void launch();

    /**
     * 根据外部传入的内容启动分享
     * @param shareContent 分享传入的内容
     * @param callback 回调
     */
    void launchWithCallback(ShareContent shareContent, Callback2 callback);

    /**
     * 回调
     */
    interface Callback2 {
    }
}
