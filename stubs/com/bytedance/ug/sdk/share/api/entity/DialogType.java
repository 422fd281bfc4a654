// Stands in for the share SDK's dialog kinds (com.bytedance.ug.sdk.share.api.entity.DialogType).
package com.bytedance.ug.sdk.share.api.entity;

public enum DialogType {
    TOKEN, VIDEO, IMAGE
}
