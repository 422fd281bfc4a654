// Stands in for the share SDK's share strategy (com.bytedance.ug.sdk.share.api.entity.ShareStrategy).
package com.bytedance.ug.sdk.share.api.entity;

public enum ShareStrategy {
    NORMAL, SHARE_WITH_TOKEN, SHARE_WITH_IMAGE_TOKEN, SHARE_WITH_VIDEO
}
