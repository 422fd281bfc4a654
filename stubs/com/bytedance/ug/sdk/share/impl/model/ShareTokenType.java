// Stands in for the share SDK's token kinds (com.bytedance.ug.sdk.share.impl.model.ShareTokenType).
package com.bytedance.ug.sdk.share.impl.model;

public enum ShareTokenType {
    TEXT, IMAGE, VIDEO
}
