package com.alvabex.share.model;

import com.bytedance.ug.sdk.share.api.callback.d;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;

/**
 * What the share SDK's panel hands along with a channel click: the content being shared and the
 * listener told once the share is handed to the target app. Either may be null.
 */
public class ShareItemExtra {
    private final ShareContent shareContent;
    private final d executeListener;

    public ShareItemExtra(ShareContent shareContent, d executeListener) {
        this.shareContent = shareContent;
        this.executeListener = executeListener;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public d getExecuteListener() {
        return executeListener;
    }
}
