// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); hears how a share to Weibo ended.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
