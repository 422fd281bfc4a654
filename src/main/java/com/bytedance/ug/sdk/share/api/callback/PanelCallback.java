package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.SharePanelItem;

/**
 * Panel分享面板的回调
 */
public interface PanelCallback {
    /**
     *
     * @param shareChannel 分享渠道
     * @param shareContent 分享内容
     * @return 如果返回true则表示拦截本次事件，宿主自行处理事件，返回false则进行默认流程
     */
    boolean onItemClick(SharePanelItem shareChannel, ShareContent shareContent, InterceptCallback callback);

    /**
     * 分享面板显示时的处理
     */
    void onShow();
}
