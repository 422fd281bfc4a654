package com.bytedance.ug.sdk.share.api.b;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

/**
 * 唤起分享
 */
public interface ShareLauncher {
    /**
     * 唤起分享
     */
    void launch();

    /**
     * 根据分享内容唤起分享
     * @param callback2 回调
     */
    void launchWithCallback(ShareContent shareContent, Callback2 callback2);

    /**
     * 回调
     */
    interface Callback2 {
    }
}
