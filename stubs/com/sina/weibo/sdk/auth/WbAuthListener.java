// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, outside code no registry serves); hears how a Weibo authorisation ended.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {
    void onComplete(Oauth2AccessToken token);

    void onError(UiError error);

    void onCancel();
}
