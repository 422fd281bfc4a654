package com.bytedance.article.dex.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The third-party sign-in the host provides (Weibo SSO and web authorization).
 */
public interface AccountAuthDependency {
    boolean isSsoAvailableAndAuthorize(Activity activity, int requestCode);

    void weiboAuthorize(Activity activity);

    void weiboBindRemoteSSOService(Activity activity);

    void registerWeiboAuthListener(Context context, IWeiboAuthListener authCallback, IWeiboSsoResolveListener ssoCallback);

    void ssoAuthorizeCallBack(int requestCode, int resultCode, Intent data);

    void authorizeCallBack(int requestCode, Intent data);
}
