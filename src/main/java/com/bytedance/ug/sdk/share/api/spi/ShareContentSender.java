package com.bytedance.ug.sdk.share.api.spi;

import com.bytedance.ug.sdk.share.api.callback.ShareSendCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

/**
 * Sends share content.
 */
public interface ShareContentSender {
    /**
     * Sends a share request.
     */
    void send(ShareContent shareContent, String panelId, String filterKey, String secondPanelId);

    /**
     * Sends a share request with a callback.
     */
    void send(ShareContent shareContent, String panelId, String filterKey, String secondPanelId, ShareSendCallback shareCallback);
}
