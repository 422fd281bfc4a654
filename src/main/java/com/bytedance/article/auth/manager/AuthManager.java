package com.bytedance.article.auth.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.article.auth.callback.WeiboAuthListener;
import com.bytedance.article.callback.Callback2;
import com.bytedance.article.depend.gson.CallbackRegistry;
import com.bytedance.article.dex.account.AccountAuthDependency;

/**
 * Hands a sign-in screen's Weibo authorization to the host's AccountAuthDependency (registered at
 * startup). Without one, SSO is unavailable and the other calls do nothing.
 */
public final class AuthManager {
    private static final AuthManager sInstance = new AuthManager();

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return sInstance;
    }

    private static AccountAuthDependency depend() {
        return CallbackRegistry.getInstance().getCallback(AccountAuthDependency.class);
    }

    public void registerWeiboAuthListener(Context context, WeiboAuthListener listener, final Callback2 ssoCallback) {
        AccountAuthDependency depend = depend();
        if (depend != null) {
            depend.registerWeiboAuthListener(context, listener, ssoCallback == null ? null : ssoCallback::refresh);
        }
    }

    public boolean isSsoAvailableAndAuthorize(Activity activity, int requestCode) {
        AccountAuthDependency depend = depend();
        return depend != null && depend.isSsoAvailableAndAuthorize(activity, requestCode);
    }

    public void weiboAuthorize(Activity activity) {
        AccountAuthDependency depend = depend();
        if (depend != null) {
            depend.weiboAuthorize(activity);
        }
    }

    public void weiboBindRemoteSSOService(Activity activity) {
        AccountAuthDependency depend = depend();
        if (depend != null) {
            depend.weiboBindRemoteSSOService(activity);
        }
    }

    public void ssoAuthorizeCallBack(int requestCode, int resultCode, Intent data) {
        AccountAuthDependency depend = depend();
        if (depend != null) {
            depend.ssoAuthorizeCallBack(requestCode, resultCode, data);
        }
    }

    public void authorizeCallBack(int resultCode, Intent data) {
        AccountAuthDependency depend = depend();
        if (depend != null) {
            depend.authorizeCallBack(resultCode, data);
        }
    }
}
