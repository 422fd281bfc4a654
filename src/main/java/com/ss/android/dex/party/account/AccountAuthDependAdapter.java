/*
 * Bridges the app's account-login contract to two Weibo login paths: an SSO authorizer held in
 * mWeibo and an SDK helper held in mWeiboSdk. registerWeiboAuthListener must run first, because it
 * creates both objects and the three listeners that the other methods pass along. Until then those
 * fields are null, so the other Weibo methods do nothing and isSsoAvailableAndAuthorize returns
 * false. Results from either path reach the caller's IWeiboAuthListener as the same access token,
 * expiry and uid strings. The Flyme and HwId methods have empty bodies.
 */
package com.ss.android.dex.party.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.article.dex.account.AccountAuthDependency;
import com.bytedance.article.dex.account.FlymeImplicitCallback;
import com.bytedance.article.dex.account.HwIdCallback;
import com.bytedance.article.dex.account.IWeiboAuthListener;
import com.bytedance.article.dex.account.IWeiboSsoResolveListener;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.sina.sso.WeiboAuthHelper;
import com.sina.sso.WeiboSsoAuthorizer;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;

public class AccountAuthDependAdapter implements AccountAuthDependency {
    /**
     * Each method first hands its name, signature, receiver and arguments to this hook when it is
     * set. A non-null result replaces the method's own work: its value is returned, or a void
     * method returns at once. Each anonymous listener below has its own field of the same name.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * These five fields stay null until registerWeiboAuthListener runs, and each later call
     * replaces all of them.
     */
    WeiboSsoAuthorizer mWeibo;
    WeiboAuthHelper mWeiboSdk;
    WeiboSsoAuthorizer.AuthListener mWeiboListener;
    WbAuthListener mWeiboAuthListener;
    WeiboSsoAuthorizer.SsoReadyCallback mWeiboSsoResolveListener;


    @Override
    public boolean isSsoAvailableAndAuthorize(Activity activity, int requestCode) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("isSsoAvailableAndAuthorize", "(Landroid/app/Activity;I)Z", this, new Object[]{activity, Integer.valueOf(requestCode)});
            if (fix != null) {
                // The hook's value is cast to Boolean and unboxed, so it must hold a Boolean.
                return ((Boolean) fix.value).booleanValue();
            }
        }
        // Short-circuit order matters: canResolveSso must pass before authorizeByActivity is called. The result is
        // false before registration.
        return this.mWeibo != null && this.mWeibo.canResolveSso(activity) && this.mWeibo.authorizeByActivity(activity, requestCode, null);
    }

    @Override
    public void weiboAuthorize(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        // Results arrive later on mWeiboAuthListener, and activity results reach mWeiboSdk only
        // through ssoAuthorizeCallBack.
        if ((iFixer == null || iFixer.fix("weiboAuthorize", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) && this.mWeiboSdk != null) {
            this.mWeiboSdk.authorize(activity, this.mWeiboAuthListener);
        }
    }

    @Override
    public void weiboBindRemoteSSOService(Activity activity) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("weiboBindRemoteSSOService", "(Landroid/app/Activity;)V", this, new Object[]{activity}) == null) && this.mWeibo != null) {
            // When the service side reports it is ready, mWeiboSsoResolveListener calls the
            // caller's ssoCallback.refresh().
            this.mWeibo.authorizeByService(activity, this.mWeiboSsoResolveListener);
        }
    }

    @Override
    public void registerWeiboAuthListener(Context context, IWeiboAuthListener authCallback, IWeiboSsoResolveListener ssoCallback) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null && iFixer.fix("registerWeiboAuthListener", "(Landroid/content/Context;Lcom/bytedance/article/dex/account/IWeiboAuthListener;Lcom/bytedance/article/dex/account/IWeiboSsoResolveListener;)V", this, new Object[]{context, authCallback, ssoCallback}) != null) {
            return;
        }
        // The anonymous listeners capture authCallback and ssoCallback from this call, so
        // registering again switches results to the new callbacks.
        this.mWeibo = WeiboSsoAuthorizer.getInstance(context);
        this.mWeiboSdk = new WeiboAuthHelper(context);
        // The SSO path delivers the three strings as they are. A null authCallback turns every
        // event into a no-op.
        this.mWeiboListener = new WeiboSsoAuthorizer.AuthListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onComplete(String accessToken, String expiresIn, String uid) {
                IFixer iFixer2 = __fixer_ly06__;
                if ((iFixer2 == null || iFixer2.fix("onComplete", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{accessToken, expiresIn, uid}) == null) && authCallback != null) {
                    authCallback.onComplete(accessToken, expiresIn, uid);
                }
            }

            @Override
            public void onError(String code, String msg) {
                IFixer iFixer2 = __fixer_ly06__;
                if ((iFixer2 == null || iFixer2.fix("onError", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{code, msg}) == null) && authCallback != null) {
                    authCallback.onError(code, msg);
                }
            }

            @Override
            public void onCancel() {
                IFixer iFixer2 = __fixer_ly06__;
                if ((iFixer2 == null || iFixer2.fix("onCancel", "()V", this, new Object[0]) == null) && authCallback != null) {
                    authCallback.onCancel();
                }
            }
        };
        // The SDK path delivers a token object, which this listener flattens into the same three
        // strings the SSO listener passes.
        this.mWeiboAuthListener = new WbAuthListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onCancel() {
                IFixer iFixer2 = __fixer_ly06__;
                if ((iFixer2 == null || iFixer2.fix("onCancel", "()V", this, new Object[0]) == null) && authCallback != null) {
                    authCallback.onCancel();
                }
            }

            @Override
            public void onComplete(Oauth2AccessToken response) {
                IFixer iFixer2 = __fixer_ly06__;
                if (iFixer2 == null || iFixer2.fix("onComplete", "(Lcom/sina/weibo/sdk/auth/Oauth2AccessToken;)V", this, new Object[]{response}) == null) {
                    String accessToken = response.getAccessToken();
                    // The expiry is divided by 1000 with integer division before it becomes a
                    // string, so 7200500 becomes "7200".
                    String expiresIn = String.valueOf(response.getExpiresTime() / 1000);
                    String uid = response.getUid();
                    if (authCallback != null) {
                        authCallback.onComplete(accessToken, expiresIn, uid);
                    }
                }
            }

            @Override
            public void onError(UiError uiError) {
                IFixer iFixer2 = __fixer_ly06__;
                if ((iFixer2 == null || iFixer2.fix("onError", "(Lcom/sina/weibo/sdk/common/UiError;)V", this, new Object[]{uiError}) == null) && authCallback != null) {
                    IWeiboAuthListener authCallback2 = authCallback;
                    String errorMessage = null;
                    // A null uiError gives a null code and a null message, so the caller still
                    // gets onError. A code of 5 becomes "5".
                    String errorCode = uiError == null ? null : String.valueOf(uiError.errorCode);
                    if (uiError != null) {
                        errorMessage = uiError.errorMessage;
                    }
                    authCallback2.onError(errorCode, errorMessage);
                }
            }
        };
        this.mWeiboSsoResolveListener = new WeiboSsoAuthorizer.SsoReadyCallback() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onConnected() {
                IFixer iFixer2 = __fixer_ly06__;
                if ((iFixer2 == null || iFixer2.fix("onSsoActivityResolved", "()V", this, new Object[0]) == null) && ssoCallback != null) {
                    ssoCallback.refresh();
                }
            }
        };
    }

    @Override
    public void ssoAuthorizeCallBack(int requestCode, int resultCode, Intent data) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("ssoAuthorizeCallBack", "(IILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}) == null) && this.mWeiboSdk != null) {
            // Activity results from mWeiboAuthorize reach the SDK helper here. Before registration
            // they are dropped.
            this.mWeiboSdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void authorizeCallBack(int requestCode, Intent data) {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("authorizeCallBack", "(ILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), data}) == null) && this.mWeibo != null) {
            // mWeibo reads the SSO result intent and reports to mWeiboListener, which forwards to
            // the registered authCallback.
            this.mWeibo.onAuthResult(requestCode, data, this.mWeiboListener);
        }
    }

    /**
     * The Flyme and HwId entry points do nothing, so their callbacks are never invoked.
     */
    public void registerFlymeImplictCallback(FlymeImplicitCallback callback) {
    }

    public void doFlymeLogin(Activity activity, String appId, String runtimespLoginToken, String fromWhere) {
    }

    public void registerHwIdCallback(HwIdCallback callback) {
    }

    public void doHwLogin(Bundle bundle) {
    }

    public void setHwLoginProxy(Activity activity, String appId, Bundle bundle) {
    }
}
