/*
 * Bundles a link with its auto-clear-clipboard flag and an optional app-link callback; only the
 * callback can change after construction, which lets DeepLinkCache detach it while keeping the
 * link queued.
 */
package com.bytedance.ug.sdk.deeplink;

import android.net.Uri;

class UriCallPair {
    private Uri uri;
    private CallBackForAppLink callBack;
    private boolean autoClearClipboard;

    public UriCallPair(Uri uri, boolean autoClearClipboard, CallBackForAppLink callBack) {
        this.uri = uri;
        this.autoClearClipboard = autoClearClipboard;
        this.callBack = callBack;
    }

    public Uri getUri() {
        return uri;
    }

    public void setCallBackForAppLink(CallBackForAppLink callBack) {
        this.callBack = callBack;
    }

    public boolean isAutoClearClipboard() {
        return autoClearClipboard;
    }

    public CallBackForAppLink getCallBackForAppLink() {
        return callBack;
    }
}
