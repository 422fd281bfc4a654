// Stands in for the share SDK's channel list (com.bytedance.ug.sdk.share.api.panel.ShareChannelType).
package com.bytedance.ug.sdk.share.api.panel;

public enum ShareChannelType {
    WX, WX_TIMELINE, QQ, QZONE, WEIBO, SYSTEM, COPY_LINK
}
