// Stands in for the share SDK's share event callback (com.bytedance.ug.sdk.share.api.callback.k):
// the share result, the token dialog's events and the download's states; k.a is its empty adapter.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.DialogEventType;
import com.bytedance.ug.sdk.share.api.entity.DialogType;
import com.bytedance.ug.sdk.share.api.entity.DownloadStatus;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.impl.model.ShareTokenType;

public interface k {
    void onShareResultEvent(ShareResult shareResult);

    void onTokenDialogEvent(DialogType dialogType, DialogEventType eventType, ShareTokenType tokenType, ShareContent content);

    void onDownloadEvent(DownloadStatus status, String message, ShareContent content);

    abstract class a implements k {
        @Override
        public void onShareResultEvent(ShareResult shareResult) {
        }

        @Override
        public void onTokenDialogEvent(DialogType dialogType, DialogEventType eventType, ShareTokenType tokenType, ShareContent content) {
        }

        @Override
        public void onDownloadEvent(DownloadStatus status, String message, ShareContent content) {
        }
    }
}
