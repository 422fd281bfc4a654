// Stands in for the share SDK's download states (com.bytedance.ug.sdk.share.api.entity.DownloadStatus).
package com.bytedance.ug.sdk.share.api.entity;

public enum DownloadStatus {
    START, SUCCESS, FAILED, CANCELED
}
