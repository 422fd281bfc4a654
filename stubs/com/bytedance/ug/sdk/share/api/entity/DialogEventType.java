// Stands in for the share SDK's dialog events (com.bytedance.ug.sdk.share.api.entity.DialogEventType).
package com.bytedance.ug.sdk.share.api.entity;

public enum DialogEventType {
    SHOW, CLICK, DISMISS
}
