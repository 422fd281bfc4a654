/*
 * Runs one third-party authorization for the platform named in the launching intent ("sina_weibo",
 * "qzone_sns", "weixin", "aweme" or any other platform SpipeData accepts) and closes itself when
 * the outcome is known. init reads the intent extras and registers the listeners, and the first
 * onResume starts the platform's own flow or falls back to the web OAuth screen opened by
 * startOAuth. Results come back through onActivityResult, the message bus or the SDK callbacks
 * into the listener fields. In token mode (notifyByToken or LoginParams.sLogoutJsbridgeAuth) the
 * raw code goes to authListener; otherwise it is sent to SpipeData, whose refresh reply arrives in
 * onAccountRefresh, which sets the activity result. The static listeners are shared by every
 * instance, and onDestroy reports the bind outcome to bindThirdPartListener once.
 */
package com.ss.android.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bytedance.article.callback.Callback2;
import com.bytedance.article.auth.callback.WeiboAuthListener;
import com.bytedance.article.auth.manager.AuthManager;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.sdk.account.api.model.ApiBase;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileCallback;
import com.bytedance.sdk.account.information.method.oauth_profile.OauthProfileResponse;
import com.bytedance.sdk.account.monitor.AccountMonitor;
import com.bytedance.sdk.account.platform.AwemePlatform;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.services.apm.api.EnsureManager;
import com.alvabex.account.IAccountService;
import com.alvabex.account.LoginDialogState;
import com.alvabex.account.constants.AccountLoginType;
import com.alvabex.account.constants.LoginParams;
import com.alvabex.account.protocol.IAccountDialogBindingCalback;
import com.alvabex.account.protocol.IAuthListener;
import com.alvabex.account.protocol.IBindThirdPartListener;
import com.alvabex.account.protocol.IWebOAuthListener;
import com.alvabex.account.protocol.OnAccountRefreshListener;
import com.alvabex.account.protocol.PlatformItem;
import com.alvabex.accountevent.AccountEventInfo;
import com.alvabex.accountquality.AccountQualityEvent;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.auth.QZoneAuthorizer;
import com.alvabex.base.constants.CommonConstants;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.base.utils.ToastUtils;
import com.alvabex.commonui.uikit.dialog.LandscapeDialog;
import com.alvabex.framework.ui.TitleBarActivity;
import com.alvabex.intent.SafeIntentUtils;
import com.alvabex.oauth.AuthListenerAdapter;
import com.alvabex.share.wechat.WxAuthorizer;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.AccountResponseHandler;
import com.ss.android.account.ConflictTipsDialogs;
import com.ss.android.account.SpipeData;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.auth.DouyinAuthHelper;
import com.ss.android.account.bind.AccountBindingDialogs;
import com.ss.android.account.bus.event.AccountBindExistEvent;
import com.ss.android.account.bus.event.AccountMustBindEvent;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.event.ThirdPartyAppChecker;
import com.ss.android.account.v2.model.AccountModel;
import com.ss.android.article.video.landscape.R;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own WeakHandler target, account-refresh listener and WeChat auth host, so SDK
 * callbacks, delayed messages and SpipeData replies all land on this instance and share its
 * fields.
 */
public class AuthorizeActivity extends TitleBarActivity implements Callback2,WeakHandler.IHandler,OnAccountRefreshListener,WxAuthorizer.WxAuthActivity{
    /**
     * When this is set and returns a non-null result for a method, every method here returns that
     * result instead of running its own body; nothing in this class assigns it, so it stays null
     * unless set from outside.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Set by exchangeAccessToken just before an SSO code is sent to SpipeData. onAccountRefresh
     * reads it when the platform is still not bound and falls back to the web OAuth screen once,
     * or closes for "weixin" and "qzone_sns". onBindExistEvent clears it, so a bind-conflict
     * refresh is not taken for a retry.
     */
    private boolean awaitingAuthRetry = false;
    /**
     * Starts true so that the first onResume launches the authorization. onResume clears it before
     * launching, and onActivityResult clears it too, so returning from an auth screen never starts
     * a second flow.
     */
    private boolean needsAuthorize = true;
    /**
     * Only read in onResume and never changed here, so the "weixin" early return there behaves
     * like the general !needsAuthorize check that follows it.
     */
    private int  weixinState = -1;
    /*
    授权统一回调,此处采用静态保存
     */
    private static IAuthListener outsideAuthListener;

    /**
     * Static, so it can be set before the activity is created. onDestroy reports the bind result
     * to it once and then nulls it, so each registration hears about only one bind attempt.
     */
    private static IBindThirdPartListener bindThirdPartListener;

    /**
     * The SpipeData singleton, taken in init; null until then, which is why the SDK callbacks
     * check it before use.
     */
    SpipeData spipeData;
    /**
     * Holds the platform key from the intent; init rewrites any case of "aweme_v2" to "aweme", so
     * every later comparison uses "aweme".
     */
    String platform;
    boolean bindAccepted;
    /**
     * Marks that this activity itself asked SpipeData for a refresh. onAccountRefresh ignores a
     * reply that arrives while it is false (no result, no close), because such a refresh was
     * started elsewhere.
     */
    boolean refreshRequested;
    /**
     * Created in init only for "weixin" with a non-empty app id; onResume treats a null value the
     * same as the app not being installed.
     */
    private IWXAPI wxApi;
    /**
     * Kept so that onDestroy can release the bind callback and stop a late server reply from
     * reaching a finished activity.
     */
    private AccountResponseHandler bindMobileCallback;
    /**
     * Kept, like bindConflictDialog below, so onDestroy can dismiss a dialog still showing and
     * avoid leaking its window.
     */
    Dialog bindDialog;
    Dialog bindConflictDialog;
    /**
     * The "source" and "position" extras feed the event reports; sendLoginResultEvent only reports
     * when position equals LoginParams.Position.WEB.
     */
    String source;
    String position;
    //只扫抖音授权，不要手机号
    private boolean profileAuthDouyin;
    /**
     * Holds the Douyin callback object that doDouyinAuth hands to DouyinAuthHelper; onDestroy
     * nulls it along with calling the helper's onDestroy.
     */
    private AwemePlatform douyinPlatform;

    /**
     * Created in init with this activity; it performs the bindMobile and getOauthProfileByCode
     * requests whose callbacks come back to this class.
     */
    private AccountModel accountModel;

    /**
     * Built in init; routes the profile request sent by checkProfileWithAuthCode to
     * onOauthProfileSuccess or onOauthProfileError, both of which set the result and finish.
     */
    private OauthProfileCallback profileListener;

    /**
     * Supplies the layout resource to TitleBarActivity.
     */
    @Override
    protected int getLayout(){
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult fix = fixer.fix("getLayout", "()I", this, new Object[0]);
            if(fix != null) {
                return ((Integer)fix.value).intValue();
            }
        }
        return R.layout.ku;
    }
    /**
     * Builds an intent that sets only "profile_auth_douyin", which switches a successful Douyin
     * authorization to a profile fetch returned through setResult. init still reads "platform" and
     * the other extras from the same intent, so the caller must add any it needs before starting
     * the activity.
     */
    public static Intent getProfileAuthIntent(Context context) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            Object[] args = new Object[]{context};
            FixerResult fix = fixer.fix("getProfileAuthIntent", "(Landroid/content/Context;)Landroid/content/Intent;", (Object)null, args);
            if(fix != null) {
                return (Intent)fix.value;
            }
        }

        Intent authIntent = new Intent(context, AuthorizeActivity.class);
        SafeIntentUtils.putBooleanExtra(authIntent, "profile_auth_douyin", true);
        return authIntent;
    }


    /**
     * Returns the text between the first 「 and the last 」. For "abc「Tom」x", start is 3 and end is
     * 7, so "Tom" is returned. When either mark is missing or they appear in the wrong order, it
     * returns null. A null msg throws inside the try, is logged and also gives null.
     */
    private String extractUserOriginName(String msg) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            Object[] args = new Object[]{msg};
            FixerResult fix = fixer.fix("extractUserOriginName", "(Ljava/lang/String;)Ljava/lang/String;", this, args);
            if(fix != null) {
                return (String)fix.value;
            }
        }

        try {
            int start = msg.indexOf("「");
            int end = msg.lastIndexOf("」");
            // start < end excludes "」「" orderings and the case where both are missing (both -1);
            // start + 1 skips the opening mark itself.
            if (start >= 0 && start < end && end < msg.length()) {
                return msg.substring(start + 1, end);
            }
        } catch (Exception e) {
            Logger.e("AuthorizeActivity", e.getMessage());
        }
        return null;
    }

    /**
     * Handles the result of SpipeAuthActivity (request 32972). RESULT_OK carries the "code",
     * "state" and "redirect_uri" extras into webOAuthListener.onComplete; any other result code,
     * including a back press on that screen, goes to onCancel.
     */
    private void onWebOAuthCallBack(int resultCode, Intent data) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onWebOAuthCallBack", "(ILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(resultCode), data}) != null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            String code = SafeIntentUtils.getStringExtraSafe(data, "code");
            String state = SafeIntentUtils.getStringExtraSafe(data, "state");
            String redirectUri = SafeIntentUtils.getStringExtraSafe(data, "redirect_uri");
            webOAuthListener.onComplete(code, state, redirectUri);
        } else {
            webOAuthListener.onCancel();
        }
    }

    /**
     * Shows nothing itself: it puts the message into the "content" extra of a RESULT_CANCELED
     * result, so the launching screen receives the text. A positive msg is read as a string
     * resource; zero or below uses msgStr.
     */
    private void notifyToast(int msg, String msgStr) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("notifyToast", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(msg), msgStr}) != null) {
            return;
        }
        Intent intent = new Intent();
        SafeIntentUtils.putStringExtra(intent, "content", msg > 0 ? this.getResources().getString(msg) : msgStr);
        this.setResult(RESULT_CANCELED, intent);
    }

    /**
     * Static; only activities whose init runs afterwards pick up the listener through
     * getAuthListener. It is never cleared here, so it stays in effect for later launches.
     */
    public static void setOutsideCallBack(IAuthListener outsideAuthListener) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("setOutsideCallBack", "(Lcom/alvabex/account/protocol/IAuthListener;)V", (Object)null, new Object[]{outsideAuthListener}) != null) {
            return;
        }
        AuthorizeActivity.outsideAuthListener = outsideAuthListener;
    }

    /**
     * Forwards the outcome only if a static bind listener is registered; it is called from
     * onDestroy.
     */
    private void onBindThirdPartResult(IBindThirdPartListener.Result result, int errorCode, String errorMsg) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onBindThirdPartResult", "(Lcom/alvabex/account/protocol/IBindThirdPartListener$Result;ILjava/lang/String;)V", this, new Object[]{result, Integer.valueOf(errorCode), errorMsg}) != null) {
            return;
        }
        if(bindThirdPartListener != null) {
            bindThirdPartListener.bindResult(result, errorCode, errorMsg);
        }
    }

    /**
     * Static; the listener receives one result from the next onDestroy and is then dropped.
     */
    public static void setBindThirdPartCallback(IBindThirdPartListener bindThirdPartListener) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("setBindThirdPartCallback", "(Lcom/alvabex/account/protocol/IBindThirdPartListener;)V", (Object)null, new Object[]{bindThirdPartListener}) != null) {
            return;
        }
        AuthorizeActivity.bindThirdPartListener = bindThirdPartListener;
    }

    /**
     * Dialog variant used when getDialogStyleAndLogic returns 1. When the conflict text contains a
     * 「name」, the name is formatted into the R.string.d4 template; otherwise the raw mediaName is
     * shown. The cancel button calls callback.onCancel, the confirm button sets bindAccepted and
     * calls callback.onBind, and both log "confirm_bind_account" with the button chosen.
     */
    private void showBindThirdPartyExistDialogForSyncAweme(Activity activity, String mediaName, String
                                                                   mediaId, final IAccountDialogBindingCalback callback) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("showBindThirdPartyExistDialogForSyncAweme", "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V", this, new Object[]{activity, mediaName, mediaId, callback}) != null) {
            return;
        }

        String msg = null;
        // For example, for "xx「Tom」yy" the extracted name is "Tom", which goes into the template;
        // for text with no marks, null is returned and the whole string is shown as is.
        final String userOriginName = extractUserOriginName(mediaName);
        if (!StringUtils.isEmpty(userOriginName)) {
            msg = activity.getResources().getString(R.string.d4, userOriginName);
        } else {
            msg = mediaName;
        }
        LandscapeDialog.Builder builder = new LandscapeDialog.Builder(activity);
        builder.setTitle(R.string.d6).setMessage(msg, 3)
                .setButtonOrientation(LinearLayout.HORIZONTAL)
                .addButton(3, R.string.lv, new DialogInterface.OnClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IFixer fixer = __fixer_ly06__;
                        if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                            return;
                        }
                        // The click is logged before dismissing so that the event records the user
                        // id even if the callback then closes the activity.
                        AppLogNewUtils.onEventV3("confirm_bind_account", generateConfirmBindAccountParams(false));
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }).addButton(2, R.string.d5, new DialogInterface.OnClickListener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IFixer fixer = __fixer_ly06__;
                if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                    return;
                }
                AppLogNewUtils.onEventV3("confirm_bind_account", generateConfirmBindAccountParams(true));
                dialog.dismiss();
                bindAccepted = true;
                if (callback != null) {
                    callback.onBind();
                }

            }
        }).create().show();
    }

    /**
     * Reports the third-party login result only for the WEB entry position; all other positions
     * return at once. Success sends result 1 with error 0, and failure sends result 0 with error
     * -2.
     */
    private void sendLoginResultEvent(boolean success) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("sendLoginResultEvent", "(Z)V", this, new Object[]{Boolean.valueOf(success)}) != null) {
            return;
        }
        if(!LoginParams.Position.WEB.toString().equals(position)) {
            return;
        }
        AccountEventInfo.Builder builder = AccountEventInfo.Builder.anAccountEventInfo();
        if(success) {
            builder.setEnterFrom(source).setEnterMethod(position).setTrigger("user").setLoginMethod(AccountEventReporter.getThirdLoginMethod(platform)).setResult(1).setErrCode(0).setFailInfo((String)null).setIsThird(true).setIsAuthSuccess(true).setIsNative(false).setMobile("");
        } else {
            builder.setEnterFrom(source).setEnterMethod(position).setTrigger("user").setLoginMethod(AccountEventReporter.getThirdLoginMethod(platform)).setResult(0).setErrCode(-2).setIsThird(true).setIsAuthSuccess(false).setIsNative(false).setMobile("");
        }

        AccountEventReporter.loginSubmitResultEvent(builder.build());
    }

    /**
     * Sets refreshRequested first so that onAccountRefresh treats SpipeData's reply as this
     * activity's own. The SSO code, state and third value (the redirect uri passed in by
     * exchangeAccessToken) go to the server through refreshUserInfo.
     */
    private void checkBindingForSso(String code, String state, String authCode) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("checkBindingForSso", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{code, state, authCode}) != null) {
            return;
        }
        refreshRequested = true;
        spipeData.refreshUserInfo(this, platform, code, state, authCode);
    }

    /**
     * Prefers the static outside listener; without one, it returns a fresh AuthListenerAdapter so
     * callers never receive null.
     */
    public static IAuthListener getAuthListener(){
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult fix = fixer.fix("getAuthListener", "()Lcom/alvabex/account/protocol/IAuthListener;", (Object)null, new Object[0]);
            if(fix != null) {
                return (IAuthListener)fix.value;
            }
        }

        return outsideAuthListener != null ? outsideAuthListener : new AuthListenerAdapter();
    }

    /**
     *  相同的一个XGAlertDialog
     *  一个逻辑不同
     * @return 0 为原XGAlertDialog 1 为新的样式和逻辑
     */
    private int getDialogStyleAndLogic() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult fix = fixer.fix("getDialogStyleAndLogic", "()I", this, new Object[0]);
            if(fix != null) {
                return ((Integer)fix.value).intValue();
            }
        }
        return getIntent() == null || !"PublishLoginDepend".equals(SafeIntentUtils.getStringExtraSafe(getIntent(), "auth_activity_launched_by"))?0:1;

    }

    /**
     * Creates the Douyin callback and starts authorization through DouyinAuthHelper, returning
     * whatever authorize returns. onResume finishes the activity when this is false. The two
     * booleans passed depend on the mode: token mode uses (false, false), a logged-out user (true,
     * true), a logged-in user with a mobile bound (false, false), and one without (false, true).
     */
    private boolean doDouyinAuth() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult fix = fixer.fix("doDouyinAuth", "()Z", this, new Object[0]);
            if(fix != null) {
                return ((Boolean)fix.value).booleanValue();
            }
        }

        douyinPlatform = new AwemePlatform("aweme") {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onAuthSuccess(Bundle mBundle) {

                IFixer fixer = __fixer_ly06__;
                if(fixer != null && fixer.fix("onAuthSuccess", "(Landroid/os/Bundle;)V", this, new Object[]{mBundle}) != null) {
                    return;
                }
                // An empty auth code from the returned bundle is treated as a failed authorization
                // and handled by the else branch below.
                String authCode = DouyinAuthHelper.getInstance().getAuthCode(mBundle);
                if (!TextUtils.isEmpty(authCode)) {
                    // In token mode the code is handed straight to authListener, passed as the
                    // third argument with empty code and state, and the screen closes without any
                    // server call.
                    if (LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                        onThirdAuthComplete("", "", authCode);
                    } else {
                        if (spipeData != null) {
                            spipeData.notifyThirdAuthListeners("aweme", 1, 0, null);
                        }

                        String accountPlatformKey = SpipeData.instance().getDouyinPlatformId();
                        // profileAuthDouyin picks between only reading the Douyin profile (the
                        // result goes back through setResult) and binding or logging in with the
                        // account's mobile.
                        if (profileAuthDouyin) {
                            checkProfileWithAuthCode(accountPlatformKey, authCode);
                        } else {
                            checkBindingMobileWithAuthCode(accountPlatformKey, authCode);
                        }
                        try {
                            AccountQualityEvent.sendLoginSlardarEvent(
                                    "third_platform_login", 0, new JSONObject().put("platform", "aweme_v2"));
                        } catch (JSONException e) {
                            EnsureManager.ensureNotReachHere(e, "doDouyinAuth");
                        }
                    }
                } else {
                    // Failure: token mode reports -1001 to authListener; normal mode shows a toast
                    // instead. Platform listeners are told of the failure in both modes, and the
                    // screen then closes.
                    if (LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                        if (authListener != null) {
                            authListener.onError(-1001);
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), R.string.a8o);
                    }
                    if (spipeData != null) {
                        spipeData.notifyThirdAuthListeners("aweme", 0, -1, null);
                    }
                    try {
                        AccountQualityEvent.sendLoginSlardarEvent(
                                "third_platform_login", -1, new JSONObject().put("platform", "aweme_v2").put("reason", "auth aweme fail"));
                    } catch (JSONException e) {
                        EnsureManager.ensureNotReachHere(e, "doDouyinAuth");
                    }
                    onBackPressed();
                }
            }

            @Override
            public void onAuthError(AuthorizeErrorResponse object){

                IFixer fixer = __fixer_ly06__;
                if(fixer != null && fixer.fix("onAuthError", "(Lcom/bytedance/sdk/account/platform/base/AuthorizeErrorResponse;)V", this, new Object[]{object}) != null) {
                    return;
                }
                if(object != null && object.errorCode != null) {
                    try {
                        int errorCode = Integer.parseInt(object.errorCode);
                        AuthorizeActivity.this.errorCode = errorCode;
                        AuthorizeActivity.this.errorMessage = object.errorMessage;
                        AccountQualityEvent.sendLoginSlardarEvent(
                                "third_platform_login",
                                errorCode,
                                new JSONObject().put("platform", "aweme_v2").put("reason", object.errorMessage)
                        );
                        if (errorCode != -2) {
                            if (LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                                if (authListener != null) {
                                    authListener.onError(-1001);
                                }
                            } else {
                                ToastUtils.showToast(getApplicationContext(), R.string.a8o);
                                if (spipeData != null) {
                                    spipeData.notifyThirdAuthListeners("aweme", 0, errorCode, object.errorMessage);
                                }
                            }
                        } else {
                            if (LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                                if (authListener != null) {
                                    authListener.onCancel();
                                }
                            } else {
                                if (spipeData != null) {
                                    spipeData.notifyThirdAuthListeners(
                                            "aweme", -1, 0, null);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                onBackPressed();
            }
        };

        // Token mode never asks for the mobile; in normal mode the flags depend on login state and
        // whether a mobile is already bound.
        if((LoginParams.sLogoutJsbridgeAuth) || notifyByToken) {
            return DouyinAuthHelper.getInstance().authorize(false, false, douyinPlatform);
        } else {
            //只有当用户未登录的情况下，才会通过授权来注册一枚抖音帐号，此时需要手机号。
            if (!spipeData.isLogin()) {
                return DouyinAuthHelper.getInstance().authorize(true, true, douyinPlatform);
            } else {
                if (SpipeData.instance().isPlatformBinded(PlatformItem.MOBILE.mName)) {
                    return DouyinAuthHelper.getInstance().authorize(false, false, douyinPlatform);
                } else {
                    return DouyinAuthHelper.getInstance().authorize(false, true, douyinPlatform);
                }
            }
        }
    }

    /**
     * Builds the "confirm_bind_account" event payload: a fixed "bind_continue" enter_from,
     * "confirm" or "cancel" for the button, and the user id as a string when SpipeData is
     * available. A JSON failure is logged and the partly filled object is still returned.
     */
    JSONObject generateConfirmBindAccountParams(boolean confirm) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null) {
            FixerResult fix = fixer.fix("generateConfirmBindAccountParams", "(Z)Lorg/json/JSONObject;", this, new Object[]{Boolean.valueOf(confirm)});
            if(fix != null) {
                return (JSONObject)fix.value;
            }
        }
        JSONObject params = new JSONObject();
        try {
            params.put("enter_from", "bind_continue");
            params.put("button", confirm?"confirm":"cancel");
            if (spipeData != null) {
                params.put("user_id", "" + spipeData.getUserId());
            }
        } catch (Exception e) {
            Logger.e("AuthorizeActivity", e.getMessage());
        }
        return params;
    }

    /**
     * Token-mode failure: passes the code to authListener and closes. Callers use -1000 and -1001
     * to separate the two failure kinds seen in onResume and the Weibo listener.
     */
    void onThirdAuthFail(int errorCode) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onThirdAuthFail", "(I)V", this, new Object[]{Integer.valueOf(errorCode)}) != null) {
            return;
        }
        if (authListener != null) {
            authListener.onError(errorCode);
        }
        onBackPressed();
    }

    /**
     * Second-step confirmation shown after the user chooses to give up the existing account.
     * Confirm sets bindAccepted, dismisses and calls onBind; the cancel button and any dialog
     * cancel (back press or touch outside) both call onCancel. Nothing is shown for a null
     * activity, and then the callback is never called.
     */
    void showConfirmBindExistDialog(Activity activity, String message, final IAccountDialogBindingCalback callback) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("showConfirmBindExistDialog", "(Landroid/app/Activity;Ljava/lang/String;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V", this, new Object[]{activity, message, callback}) != null) {
            return;
        }
        if(activity != null) {
            LandscapeDialog dialog = (new LandscapeDialog.Builder(activity)).setMessage(message).addButton(3, R.string.lv, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                        return;
                    }
                    AccountEventReporter.thirdPartyBindPopupClickEvent(true, "account_safe", platform, "冲突二次确认", "操作确认", "取消");
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }).addButton(2, R.string.pu, new DialogInterface.OnClickListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                        return;
                    }
                    bindAccepted = true;
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onBind();
                    }

                    AccountEventReporter.thirdPartyBindPopupClickEvent(true, "account_safe", platform, "冲突二次确认", "操作确认", "确定");
                }
            }).setButtonOrientation(LinearLayout.HORIZONTAL).create();
            // Without this, dismissing the dialog by back press would leave the callback
            // unanswered and the activity open with nothing on screen.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onCancel(DialogInterface dialog) {
                    IFixer fixer = __fixer_ly06__;
                    if(fixer != null && fixer.fix("onCancel", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
                        return;
                    }
                    if(callback != null) {
                        callback.onCancel();
                    }

                }
            });
            dialog.show();
            // The popup-shown event is sent after show(), so it is only logged when a dialog was
            // actually displayed.
            AccountEventReporter.thirdPartyBindTipsEvent(false, "account_safe", platform, "popup", "冲突二次确认", "操作确认");
        }
    }

    /**
     * First conflict dialog. Style 1 delegates to the sync variant. Otherwise mediaName is the
     * message, cancel or dialog cancel calls callback.onCancel, and the other button opens
     * showConfirmBindExistDialog with mediaId as its message, so binding needs two confirmations.
     */
    void showBindThirdPartyExistDialog(Activity activity, String mediaName, String mediaId, final IAccountDialogBindingCalback callback) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("showBindThirdPartyExistDialog", "(Landroid/app/Activity;Ljava/lang/String;Ljava/lang/String;Lcom/alvabex/account/protocol/IAccountDialogBindingCalback;)V", this, new Object[]{activity, mediaName, mediaId, callback}) != null) {
            return;
        }
        if(activity != null) {
            if (getDialogStyleAndLogic() == 1) {
                showBindThirdPartyExistDialogForSyncAweme(activity, mediaName, mediaId, callback);
            } else {
                LandscapeDialog dialog = (new LandscapeDialog.Builder(activity)).setMessage(mediaName).setButtonOrientation(LinearLayout.HORIZONTAL).addButton(3, R.string.lv, new DialogInterface.OnClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IFixer fixer = __fixer_ly06__;
                        if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                            return;
                        }
                        AccountEventReporter.thirdPartyBindPopupClickEvent(true, "account_safe", platform, "冲突弹窗", "操作确认", "取消");
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }).addButton(2, R.string.e3, new DialogInterface.OnClickListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IFixer fixer = __fixer_ly06__;
                        if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                            return;
                        }
                        // The confirm dialog gets the same callback, so the eventual onBind or
                        // onCancel comes from the second step.
                        showConfirmBindExistDialog(activity, mediaId, callback);
                        AccountEventReporter.thirdPartyBindPopupClickEvent(true, "account_safe", platform, "冲突弹窗", "操作确认", "放弃原帐号");
                    }
                }).create();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        IFixer fixer = __fixer_ly06__;
                        if(fixer != null && fixer.fix("onCancel", "(Landroid/content/DialogInterface;)V", this, new Object[]{dialog}) != null) {
                            return;
                        }
                        if(callback != null) {
                            callback.onCancel();
                        }

                    }
                });
                dialog.show();
                AccountEventReporter.thirdPartyBindTipsEvent(false, "account_safe", platform, "popup", "冲突弹窗", "操作确认");
            }
        }
    }

    /**
     * Records a successful bind. For "aweme", the login method is restored with 9, the same value
     * used before bindMobile. When the response carries a user entity, it is parsed and pushed to
     * SpipeData as an already-refreshed Message, which avoids a second request; parse errors are
     * only logged. Without an entity, the login flag is set and a full refresh is requested.
     */
    void onBindSuccessResponse(UserApiResponse mResponse){
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onBindSuccessResponse", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;)V", this, new Object[]{mResponse}) != null) {
            return;
        }
        AccountMonitor.report(platform, null, true, 0, null, null);
        if ("aweme".equals(platform)) {
            spipeData.restoreLoginMethod(9);
        }
        // bindSuccess makes onDestroy report SUCCESS; refreshRequested lets the later
        // onAccountRefresh reply set the result and close.
        refreshRequested = true;
        bindSuccess = true;
        if (mResponse != null && mResponse.userEntity != null) {
            try {
                UserInfoThread.UserInfo mUserInfo2 = UserInfoThread.parseUserInfo(mResponse.userEntity.toJson());
                Message message = new Message();
                message.obj = mUserInfo2;
                spipeData.onUserInfoRefreshed(message);
            } catch (Exception ex) {
                Logger.e(ex.getMessage());
            }
        } else {
            SpipeData.instance().setLogin(true);
            spipeData.refreshUserInfo(getApplicationContext());
        }
    }

    /**
     * Leaves error display and any follow-up to SpipeData; the callers in this class pass the
     * account platform key as authToken.
     */
    void onBindErrorResponse(UserApiResponse mResponse, String authToken){

        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onBindErrorResponse", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;Ljava/lang/String;)V", this, new Object[]{mResponse, authToken}) != null) {
            return;
        }
        spipeData.handleSSOError(mResponse, platform, authToken);
    }

    /**
     * Ends the profile-only flow with RESULT_CANCELED, carrying the error code and message and a
     * false "oauth_profile_result_status" for the caller to inspect.
     */
    void onOauthProfileError(OauthProfileResponse response) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onOauthProfileError", "(Lcom/bytedance/sdk/account/information/method/oauth_profile/OauthProfileResponse;)V", this, new Object[]{response}) != null) {
            return;
        }
        Intent intent = new Intent();
        SafeIntentUtils.putIntExtra(intent, "oauth_profile_error_code", response.errorCode);
        SafeIntentUtils.putStringExtra(intent, "oauth_profile_error_msg", response.errorMessage);
        SafeIntentUtils.putBooleanExtra(intent, "oauth_profile_result_status", false);
        this.setResult(RESULT_CANCELED, intent);
        this.finish();
    }

    /**
     * Requests the Douyin profile for the auth code. The "need_optimizate_if_name_dupl" flag is
     * what onOauthProfileSuccess expects "is_name_duplicate" in the reply to reflect. The answer
     * comes back through profileListener.
     */
    void checkProfileWithAuthCode(String accountPlatformKey, String authCode) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("checkProfileWithAuthCode", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{accountPlatformKey, authCode}) != null) {
            return;
        }
        String sourceName = platform;
        Map<String, String> params = new HashMap<>();
        params.put("need_optimizate_if_name_dupl", "true");
        accountModel.getOauthProfileByCode(accountPlatformKey, sourceName, authCode, 0L, params, profileListener);
    }

    /**
     * Token-mode success: hands the values to authListener unchanged and closes without any server
     * exchange.
     */
    void onThirdAuthComplete(String code, String state, String redirectUri) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onThirdAuthComplete", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{code, state, redirectUri}) != null) {
            return;
        }
        if (authListener != null) {
            authListener.onComplete(code, state, redirectUri);
        }

        onBackPressed();
    }

    /**
     * Sends the web OAuth code (as authToken) and redirect uri to SpipeData; refreshRequested is
     * set first so that onAccountRefresh acts on the reply.
     */
    void checkBindingForWeb(String authToken, Map<String, String> params) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("checkBindingForWeb", "(Ljava/lang/String;Ljava/util/Map;)V", this, new Object[]{authToken, params}) != null) {
            return;
        }
        refreshRequested = true;
        spipeData.refreshUserInfo(this, platform, authToken, params);
    }

    /**
     * Order matters: listeners and extras are read, the platform is normalized and validated, and
     * only then are the bus and account listener registered. An invalid platform finishes before
     * the profile callback, bus or account listener exist; only the Weibo listener has been
     * registered by then, and onDestroy clears it.
     */
    @Override
    protected void init() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "()V", this, new Object[0]) != null) {
            return;
        }
        super.init();
        // Registered early so a Weibo SDK answer can reach this activity; onDestroy registers
        // nulls to drop this instance again.
        AuthManager.getInstance().registerWeiboAuthListener(this, weiboAuthListener, this);
        spipeData = SpipeData.instance();
        accountModel = new AccountModel(this);
        Intent intent = getIntent();
        // Captured once here, so a listener set through setOutsideCallBack after init is not seen
        // by this instance.
        authListener = getAuthListener();
        platform = SafeIntentUtils.getStringExtraSafe(intent, "platform");
        notifyByToken = SafeIntentUtils.getBooleanExtraSafe(intent, "notify_by_token", false);
        source = SafeIntentUtils.getStringExtraSafe(intent, "source");
        position = SafeIntentUtils.getStringExtraSafe(intent, "position");
        profileAuthDouyin = SafeIntentUtils.getBooleanExtraSafe(intent, "profile_auth_douyin", false);
        if ("weixin".equals(platform)) {
            String appId = CommonConstants.WX_APP_ID();
            if (!StringUtils.isEmpty(appId)) {
                wxApi = WXAPIFactory.createWXAPI(this, appId, true);
                wxApi.registerApp(appId);
            }
        }
        // Any case of "aweme_v2" is collapsed to "aweme" before validation, so the "aweme"
        // branches in onResume and onBindSuccessResponse apply to both spellings.
        if (!TextUtils.isEmpty(platform) && "aweme_v2".equalsIgnoreCase(platform)) {
            platform = "aweme";
        }
        if (!spipeData.isValidPlatform(platform)) {
            finish();
            return;
        }
        // onResponse casts whatever ApiBase arrives to OauthProfileResponse and routes it to
        // onSuccess, so only onError leads to the error result.
        profileListener = new OauthProfileCallback() {
            private static volatile IFixer __fixer_ly06__;

            public void onSuccess(OauthProfileResponse response) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/information/method/oauth_profile/OauthProfileResponse;)V", this, new Object[]{response}) != null) {
                    return;
                }
                onOauthProfileSuccess(response);
            }
            @Override
            public void onError(OauthProfileResponse response, int code) {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("onError", "(Lcom/bytedance/sdk/account/information/method/oauth_profile/OauthProfileResponse;I)V", this, new Object[]{response, Integer.valueOf(code)}) != null) {
                    return;
                }
                onOauthProfileError(response);
            }
            @Override
            public void onResponse(ApiBase response) {
                onSuccess((OauthProfileResponse) response);
            }
        };
        // Both registrations are undone in onDestroy; the bus delivers AccountBindExistEvent and
        // AccountMustBindEvent, and the account listener delivers onAccountRefresh.
        BusProvider.register(this);
        spipeData.addAccountListener(this);
        needsAuthorize = true;
        // Logs that a third-party login was submitted, only for the WEB entry position, matching
        // the filter in sendLoginResultEvent.
        if (LoginParams.Position.WEB.toString().equals(position)) {
            AccountEventReporter.loginSubmitEvent(AccountEventInfo.Builder.anAccountEventInfo().setEnterFrom(source).setEnterMethod(position).setLoginMethod(AccountEventReporter.getThirdLoginMethod(platform)).setTrigger("user").setIsThird(true).setIsNative(false).build());
        }
    }

    /**
     * Returns the Douyin profile to the caller with RESULT_OK. Avatar, name and the duplicate flag
     * are always set; the background fields are added only when "why_auth" is "bg" or "login". For
     * example, with why_auth "bg" and profileJson {"is_default_bg":true,"bg_url":"u"}, the result
     * carries is_background_default true and with_background "u"; with "userinfo", neither is
     * added.
     */
    void onOauthProfileSuccess(OauthProfileResponse response) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onOauthProfileSuccess", "(Lcom/bytedance/sdk/account/information/method/oauth_profile/OauthProfileResponse;)V", this, new Object[]{response}) != null) {
            return;
        }
        Intent intent = new Intent();
        JSONObject profileJson = response.profileJson;
        boolean isNameDuplicate = false;
        String why = SafeIntentUtils.getStringExtraSafe(getIntent(), "why_auth");
        if (profileJson != null) {
            // The flag defaults to false when profileJson is null or lacks the key, so a missing
            // value never reads as a duplicate.
            isNameDuplicate = profileJson.optBoolean("is_name_duplicate", false);
            if (why != null && why.length() > 0) {
                switch (why) {
                    case "bg":
                    case "login":
                        SafeIntentUtils.putBooleanExtra(intent, "oauth_profile_is_background_default", response.profileJson.optBoolean("is_default_bg", false));
                        SafeIntentUtils.putStringExtra(intent, "oauth_profile_with_background", response.profileJson.optString("bg_url"));
                        break;
                    case "userinfo":
                        break;
                    default:
                }
            }
        }
        SafeIntentUtils.putStringExtra(intent, "oauth_profile_with_avatar", response.avatarUrl);
        SafeIntentUtils.putStringExtra(intent, "oauth_profile_with_name", response.userName);
        SafeIntentUtils.putBooleanExtra(intent, "oauth_profile_is_name_duplicate", isNameDuplicate);
        SafeIntentUtils.putBooleanExtra(intent, "oauth_profile_result_status", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Binds or logs in using the Douyin auth code and the account's mobile. The callback covers
     * three outcomes: an existing binding (conflict dialogs), an error (specific codes get their
     * own dialogs, the rest go to SpipeData) and success. Logged-out users first restore login
     * method 9 and use the longer bindMobile form; logged-in users use the shorter one.
     */
    void checkBindingMobileWithAuthCode(String accountPlatformKey, String authCode) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("checkBindingMobileWithAuthCode", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{accountPlatformKey, authCode}) != null) {
            return;
        }
        String sourceName = platform;
        refreshRequested = true;
        bindMobileCallback = new AccountResponseHandler() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onBindExist(UserApiResponse response, String msg, String
                    plateform, String authToken){

                IFixer fixer = __fixer_ly06__;
                if(fixer != null && fixer.fix("onBindExist", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{response, msg, plateform, authToken}) != null) {
                    return;
                }
                try {
                    // The response fields are reused: accessToken becomes the first dialog's text,
                    // refreshToken the confirm dialog's text, and openId the id sent when the user
                    // confirms the rebind.
                    String mobile = response.accessToken;
                    String code = response.refreshToken;
                    final String openId = response.openId;
                    showBindThirdPartyExistDialog(AuthorizeActivity.this, mobile, code, new IAccountDialogBindingCalback() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onBind() {
                            IFixer mFixer = __fixer_ly06__;
                            if(mFixer != null && mFixer.fix("onBind", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            // bindSuccess is set before the refresh answers, so onDestroy reports
                            // SUCCESS once the user confirmed, even if the activity closes before
                            // the reply arrives.
                            refreshRequested = true;
                            if (spipeData != null) {
                                bindSuccess = true;
                                spipeData.refreshUserInfo(AuthorizeActivity.this, "aweme", null, openId, true, null);
                            }
                        }

                        @Override
                        public void onCancel() {

                            IFixer mFixer = __fixer_ly06__;
                            if(mFixer != null && mFixer.fix("onCancel", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            // A cancelled conflict is reported and recorded as userCancelCode
                            // (12002) with an empty message, which onDestroy passes on with an
                            // ERROR result.
                            AccountMonitor.report(sourceName, null);
                            AuthorizeActivity.this.errorCode = userCancelCode;
                            AuthorizeActivity.this.errorMessage = "";
                            onBackPressed();
                        }
                    });
                } catch (Exception ex) {
                    onBindErrorResponse(response, accountPlatformKey);
                }
            }

            @Override
            public void onBindError(UserApiResponse response) {
                IFixer fixer = __fixer_ly06__;
                if(fixer != null && fixer.fix("onBindError", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;)V", this, new Object[]{response}) != null) {
                    return;
                }
                // Kept for the bind report in onDestroy whichever branch below runs.
                AuthorizeActivity.this.errorCode = response.errorCode;
                AuthorizeActivity.this.errorMessage = response.errorMessage;
                // 1038 shows a conflict tip whose button closes the activity; 1041 shows the
                // mobile-conflict dialog below; every other code goes to the generic handling in
                // SpipeData.
                if (response.errorCode == 1038) {
                    bindDialog = ConflictTipsDialogs.getBindWithDouyinConflictTipsDialog(AuthorizeActivity.this, new DialogInterface.OnClickListener() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IFixer fixer = __fixer_ly06__;
                            if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                                return;
                            }
                            onBackPressed();
                        }
                    }, null);
                    bindDialog.show();
                } else if (response.errorCode == 1041) {
                    bindConflictDialog = ConflictTipsDialogs.getLoginWithMobileConflictTipsDialog(AuthorizeActivity.this,
                            response.sessionInfo, response.getProfileKey(), new DialogInterface.OnClickListener() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    IFixer fixer = __fixer_ly06__;
                                    if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                                        return;
                                    }
                                    // The first button here only logs its click; the second also
                                    // finishes the activity.
                                    AccountEventReporter.loginConflictPopupClickEvent(source, position, "user", "douyin", "抖音带手机号绑定冲突", 1041, response.errorMessage, "查看详情");
                                }
                            }, new DialogInterface.OnClickListener() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    IFixer fixer = __fixer_ly06__;
                                    if(fixer != null && fixer.fix("onClick", "(Landroid/content/DialogInterface;I)V", this, new Object[]{dialog, Integer.valueOf(which)}) != null) {
                                        return;
                                    }
                                    AccountEventReporter.loginConflictPopupClickEvent(source, position, "user", "douyin", "抖音带手机号绑定冲突", 1041, response.errorMessage, "取消绑定");
                                    finish();
                                }
                            });
                    bindConflictDialog.show();
                    // The popup-shown event is logged with the error code and message of this
                    // response.
                    AccountEventReporter.loginConflictPopupEvent(source, position, "user", AccountLoginType.DouyinOneLogin.toString(), "抖音带手机号绑定冲突", response.errorCode, response.errorMessage);
                } else {
                    onBindErrorResponse(response, accountPlatformKey);
                }
            }

            @Override
            public void onBindSuccess(UserApiResponse response) {
                IFixer fixer = __fixer_ly06__;
                if(fixer != null && fixer.fix("onBindSuccess", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;)V", this, new Object[]{response}) != null) {
                    return;
                }
                onBindSuccessResponse(response);
            }
        };
        if (!spipeData.isLogin()) {
            spipeData.restoreLoginMethod(9);
            accountModel.bindMobile(accountPlatformKey, sourceName, authCode, null, false, false, null, bindMobileCallback);
        } else {
            accountModel.bindMobile(accountPlatformKey, sourceName, authCode, null, null, bindMobileCallback);
        }
    }

    /**
     * Sets awaitingAuthRetry before sending the code, so a reply that leaves the platform unbound
     * triggers the one-time fallback in onAccountRefresh.
     */
    void exchangeAccessToken(String code, String state, String redirectUri) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("exchangeAccessToken", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{code, state, redirectUri}) != null) {
            return;
        }
        awaitingAuthRetry = true;
        checkBindingForSso(code, state, redirectUri);
    }

    /**
     * When the mThirdLoginInvalide setting equals 3, it records a pending dialog flag and
     * "qzone_sns" as the pending tip before closing. It finishes only if the activity is not
     * already destroyed, and always reports a failed login.
     */
    void onQZoneLoginFail() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onQZoneLoginFail", "()V", this, new Object[0]) != null) {
            return;
        }
        if (((Integer) AppSettings.inst().mThirdLoginInvalide.get()).intValue() == 3) {
            LoginDialogState.setPendingSHowWXLoginInvalidePrDialog(true);
            LoginDialogState.pendingLoginTip = "qzone_sns";
        }

        if (!isDestroyed2()) {
            finish();
        }

        onLoginFail();
    }

    /**
     * Token-mode cancellation: tells authListener and closes.
     */
    void onThirdAuthCancel() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onThirdAuthCancel", "()V", this, new Object[0]) != null) {
            return;
        }
        if (authListener != null) {
            authListener.onCancel();
        }

        onBackPressed();
    }

    /**
     * Opens the in-app web OAuth page at SpipeData's login URL for this platform; request code
     * 32972 routes its result to onWebOAuthCallBack.
     */
    void startOAuth() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("startOAuth", "()V", this, new Object[0]) != null) {
            return;
        }
        String url = SpipeData.getLoginUrl(platform);
        Intent intent = new Intent(this, SpipeAuthActivity.class);
        intent.setData(Uri.parse(url));
        this.startActivityForResult(intent, 32972);
    }

    /**
     * Ignores messages once the view is no longer valid. 13 comes from ssoTimeoutTask and opens
     * the web OAuth screen, marking SSO as handled; 100 closes the screen.
     */
    @Override
    public void handleMsg(Message msg) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("handleMsg", "(Landroid/os/Message;)V", this, new Object[]{msg}) != null) {
            return;
        }
        if(this.isViewValid()) {
            switch(msg.what) {
                case 13:
                    ssoRequested = true;
                    startOAuth();
                    break;
                case 100:
                    this.onBackPressed();
            }

        }
    }

    /**
     * Failure and success below only feed sendLoginResultEvent, which reports nothing outside the
     * WEB position.
     */
    void onLoginFail() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onLoginFail", "()V", this, new Object[0]) != null) {
            return;
        }
        sendLoginResultEvent(false);
    }

    void onLoginSuccess() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onLoginSuccess", "()V", this, new Object[0]) != null) {
            return;
        }
        sendLoginResultEvent(true);
    }

    /**
     * Handles SpipeData's refresh reply, with the cases checked in order. A pending logout dialog
     * closes at once. A bound platform gives RESULT_OK, adding the message and platform when
     * locked. Otherwise a pending SSO retry is consumed, either closing ("weixin", "qzone_sns") or
     * reopening web OAuth and staying open. A reply this activity did not ask for is ignored. The
     * rest closes with the message as a cancelled result unless locked.
     */
    @Override
    public void onAccountRefresh(boolean success, boolean locked, int messageRes){

        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onAccountRefresh", "(ZZI)V", this, new Object[]{Boolean.valueOf(success), Boolean.valueOf(locked), Integer.valueOf(messageRes)}) != null) {
            return;
        }
        if(LoginParams.sShowLogoutDialog) {
            onBackPressed();
            return;
        }
        if(spipeData.isPlatformBinded(platform)) {
            Intent intent = new Intent();
            if (locked) {
                SafeIntentUtils.putIntExtra(intent, "auth_ext_value", messageRes);
                SafeIntentUtils.putStringExtra(intent, "auth_platform", platform);
            }

            this.setResult(RESULT_OK, intent);
        } else if(this.awaitingAuthRetry) {
            this.awaitingAuthRetry = false;
            if ("weixin".equals(platform) || "qzone_sns".equals(platform)) {
                notifyToast(messageRes, null);
                onBackPressed();
                return;
            }
            startOAuth();
            return;
        } else if(!refreshRequested) {
            return;
        } else {
            if (!locked) {
                // When the message is R.string.a8m and mobile data is on without Wi-Fi,
                // R.string.a8n is reported instead; for example, on Wi-Fi the original a8m stays.
                if (messageRes == R.string.a8m) {
                    if (NetworkUtilsCompat.isNetworkOn() && !NetworkUtilsCompat.isWifiOn()) {
                        messageRes = R.string.a8n;
                    }
                }

                notifyToast(messageRes, null);
            }
        }
        onBackPressed();
    }

    /**
     * needsAuthorize is cleared first so that the onResume following this result does not launch
     * another authorization. 32973 is the Weibo SSO request (handled by the SDK or the plain
     * callback depending on isUseWeiboSdk), 32974 the QQ-zone request, 32972 the web OAuth screen;
     * anything else goes to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){

        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onActivityResult", "(IILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}) != null) {
            return;
        }
        needsAuthorize = false;
        if (requestCode == 32973) {
            if (ServiceManager.getService(IAccountService.class).getAccountDepend().isUseWeiboSdk()) {
                AuthManager.getInstance().ssoAuthorizeCallBack(requestCode, resultCode, intent);
            } else {
                AuthManager.getInstance().authorizeCallBack(resultCode, intent);
            }
        } else if (requestCode == 32974) {
            QZoneAuthorizer.handleAuthorizeResult(resultCode, intent, qzoneAuthListener);
        } else if (requestCode == 32972) {
            onWebOAuthCallBack(resultCode, intent);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Bus event for a third-party account already bound elsewhere. It clears awaitingAuthRetry so
     * the following refresh reply is not taken as an SSO retry, then shows the conflict dialogs.
     * Confirming rebinds with the event's "extra_auth_token"; cancelling closes the screen.
     */
    @Subscriber
    public void onBindExistEvent(AccountBindExistEvent event) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onBindExistEvent", "(Lcom/ss/android/account/bus/event/AccountBindExistEvent;)V", this, new Object[]{event}) != null) {
            return;
        }
        awaitingAuthRetry = false;
        final String authToken = event.bundle.getString("extra_auth_token");
        showBindThirdPartyExistDialog(this, event.bundle.getString("bundle_error_tip"), event.bundle.getString("extra_confirm_bind_exist_tips"), new IAccountDialogBindingCalback() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onBind() {
                IFixer fixer = __fixer_ly06__;
                if(fixer != null && fixer.fix("onBind", "()V", this, new Object[0]) != null) {
                    return;
                }
                // "weixin" uses the shorter refreshUserInfo form; other platforms use the longer
                // one. Both pass authToken with the true flag, and refreshRequested makes
                // onAccountRefresh handle the reply.
                refreshRequested = true;
                if ("weixin".equals(platform)) {
                    spipeData.refreshUserInfo(AuthorizeActivity.this, "weixin", null, authToken, true, null);
                } else {
                    spipeData.refreshUserInfo(AuthorizeActivity.this, platform, null, null, null, authToken, true);
                }
            }

            @Override
            public void onCancel() {
                IFixer fixer = __fixer_ly06__;
                if(fixer != null && fixer.fix("onCancel", "()V", this, new Object[0]) != null) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    /**
     * Shows the bind-login dialog from the bus event's tip and finishes at once; the dialog is
     * created with this activity as its context.
     */
    @Subscriber
    public void onBindPhoneEvent(AccountMustBindEvent event){
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onBindPhoneEvent", "(Lcom/ss/android/account/bus/event/AccountMustBindEvent;)V", this, new Object[]{event}) != null) {
            return;
        }
        AccountBindingDialogs.showBindLoginDialog(this, event.tip);
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onCreate", "(Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState}) != null) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Tears down in this order: bus and account listener, the Weibo listener, Douyin state and the
     * token flag, the bind callback, and open dialogs. Finally it reports SUCCESS or ERROR with
     * the stored code and message (0 and "" unless a callback set them) to the static bind
     * listener and clears it, so a listener registered once gets exactly one report.
     */
    @Override
    protected void onDestroy(){

        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onDestroy", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onDestroy();
        BusProvider.unregister(this);
        if (spipeData != null) {
            spipeData.removeAccountListener(this);
        }
        AuthManager.getInstance().registerWeiboAuthListener(this, null, null);
        douyinPlatform = null;
        DouyinAuthHelper.getInstance().onDestroy();
        notifyByToken = false;
        if (bindMobileCallback != null) {
            bindMobileCallback.release();
            bindMobileCallback = null;
        }

        if (bindConflictDialog != null && bindConflictDialog.isShowing()) {
            bindConflictDialog.dismiss();
            bindConflictDialog = null;
        }
        if (bindDialog != null && bindDialog.isShowing()) {
            bindDialog.dismiss();
            bindDialog = null;
        }

        onBindThirdPartResult(bindSuccess?IBindThirdPartListener.Result.SUCCESS: IBindThirdPartListener.Result.ERROR, errorCode, errorMessage);
        bindThirdPartListener = null;
    }

    /**
     * Runs the authorization once per launch: needsAuthorize is cleared before dispatching, so
     * later resumes (for example returning from an SDK screen) do nothing. Each platform branch
     * returns; any platform not matched opens the web OAuth screen.
     */
    @Override
    protected void onResume() {
        boolean result;
        JSONObject eventInfo;
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onResume", "()V", this, new Object[0]) != null) {
            return;
        }
        super.onResume();
        // While weixinState stays -1 this adds nothing to the check below; both return when
        // authorization was already started.
        if("weixin".equals(platform) && !needsAuthorize && weixinState == -1) {
            return;
        }
        if(!needsAuthorize) {
            return;
        }
        needsAuthorize = false;
        if("sina_weibo".equals(platform)) {
            // With the Weibo SDK, it authorizes directly. Otherwise it binds the remote SSO
            // service and re-posts the 5000 ms timeout; removing the old callback first keeps a
            // single pending timeout, which opens web OAuth if onSsoActivityResolved has not run
            // by then.
            if(ServiceManager.getService(IAccountService.class).getAccountDepend().isUseWeiboSdk()) {
                AuthManager.getInstance().weiboAuthorize(this);
            } else {
                AuthManager.getInstance().weiboBindRemoteSSOService(this);
                handler.removeCallbacks(ssoTimeoutTask);
                handler.postDelayed(ssoTimeoutTask, 5000L);
            }
            return;
        }
        if("qzone_sns".equals(platform)) {
            // Tries the QQ-zone authorization with the false flag first and then the true one,
            // using the same scope list; only when both return false is it treated as unavailable
            // (-1000), with a toast result or authListener depending on the mode.
            if(!QZoneAuthorizer.authorize(this, 32974, "get_simple_userinfo,get_user_info,add_share,add_t,add_pic_t,add_topic,get_info,get_other_info,get_fanslist,get_idollist,add_idol,get_repost_list", false) && !QZoneAuthorizer.authorize(this, 32974, "get_simple_userinfo,get_user_info,add_share,add_t,add_pic_t,add_topic,get_info,get_other_info,get_fanslist,get_idollist,add_idol,get_repost_list", true)) {
                if(!LoginParams.sLogoutJsbridgeAuth && !notifyByToken) {
                    if(spipeData != null) {
                        spipeData.notifyThirdAuthListeners("qzone_sns", -1, -1000, null);
                    }
                    notifyToast(R.string.a_w, null);
                    this.finish();
                } else {
                    onThirdAuthFail(-1000);
                }

            }
            return;
        }
        if("weixin".equals(platform)) {
            // A true return from WxAuthorizer leaves the activity open to wait for the answer. A
            // false return reports -1001, while a missing app or API reports -1000 with a toast
            // result. Both failure cases finish here except token mode without the app, which
            // closes through onThirdAuthFail.
            if(wxApi != null && wxApi.isWXAppInstalled()) {
                if(WxAuthorizer.authorize(this, wxApi, "snsapi_userinfo", "wx_state")) {
                    return;
                }
                if(!LoginParams.sLogoutJsbridgeAuth && !notifyByToken) {
                    if(spipeData != null) {
                        spipeData.notifyThirdAuthListeners("weixin", -1, -1001, null);
                    }
                } else if(authListener != null) {
                    authListener.onError(-1001);
                }
            } else {
                if(LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                    onThirdAuthFail(-1000);
                    return;
                }
                if(spipeData != null) {
                    spipeData.notifyThirdAuthListeners("weixin", -1, -1000, null);
                }
                notifyToast(R.string.aab, null);
            }
            this.finish();
            return;
        }
        if("aweme".equals(platform)) {
            // Logs whether the Douyin authorization started (status 1 or 0) and finishes at once
            // when it did not, because no callback will follow.
            result = this.doDouyinAuth();

            try {
                eventInfo = new JSONObject();
                eventInfo.put("status", result?1:0);
                eventInfo.put("login_method", "douyin");
                AppLogCompat.onEventV3("uc_login_douyin_launch_result", eventInfo);
            } catch (Exception e) {
                Logger.d(e.getMessage());
            }

            if(!result) {
                this.finish();
            }
            return;
        }
        startOAuth();
    }

    /** The screen holds no list to reload; a refresh request changes nothing. */
    @Override
    public void refresh() {
    }

    /**
     * Acts only on the first call: setting ssoRequested stops ssoTimeoutTask from opening web
     * OAuth as well, and when SSO is not available or cannot start (request 32973), web OAuth is
     * opened directly.
     */
    @Override
    public void onSsoActivityResolved() {
        IFixer fixer = __fixer_ly06__;
        if(fixer != null && fixer.fix("onSsoActivityResolved", "()V", this, new Object[0]) != null) {
            return;
        }
        if(!ssoRequested) {
            ssoRequested = true;
            if(!AuthManager.getInstance().isSsoAvailableAndAuthorize(this, 32973)) {
                startOAuth();
            }

        }
    }

    /**
     * Set by onBindSuccessResponse and by the aweme rebind confirmation; onDestroy turns it into
     * the SUCCESS or ERROR result.
     */
    boolean bindSuccess;
    /**
     * Read from the "notify_by_token" extra; together with LoginParams.sLogoutJsbridgeAuth it
     * selects token mode, where results go to authListener instead of SpipeData. Reset in
     * onDestroy.
     */
    boolean notifyByToken;
    private final int closeMessage = 100;
    /**
     * Default no-op adapter so the null checks hold before init; init replaces it with
     * getAuthListener's result.
     */
    IAuthListener authListener = new AuthListenerAdapter();
    private final int userCancelCode = 12002;
    /**
     * Error code and message reported to bindThirdPartListener in onDestroy; the Douyin callbacks
     * and bind handlers overwrite them.
     */
    int errorCode = 0;
    String errorMessage = "";
    /**
     * Receives the web OAuth screen's outcome. In token mode it passes the cancel or the code to
     * authListener. Otherwise a cancel reports the failure, notifies platform listeners with -1
     * and finishes. A completion notifies success, restores the platform's login method and sends
     * the code to SpipeData, whose reply closes the screen through onAccountRefresh.
     */
    IWebOAuthListener webOAuthListener = new IWebOAuthListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onCancel() {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onCancel", "()V", this, new Object[0]) != null) {
                return;
            }
            if(LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                onThirdAuthCancel();
                return;
            }

            try {
                AccountQualityEvent.sendLoginSlardarEvent(
                    "third_platform_login", -1,
                    new JSONObject().put("platform", "sina_weibo").put("reason", "cancel"));
            } catch (JSONException e) {
                EnsureManager.ensureNotReachHere(e, "webOAuthListene");
            }

            if(spipeData != null) {
                spipeData.notifyThirdAuthListeners(platform, -1, 0, null);
            }

            finish();
            onLoginFail();
        }

        @Override
        public void onComplete(String code, String state, String redirectUri) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onComplete", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{code, state, redirectUri}) != null) {
                return;
            }
            if(LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                onThirdAuthComplete("", "", code);
                return;
            }

            try {
                AccountQualityEvent.sendLoginSlardarEvent(
                    "third_platform_login", 0, new JSONObject().put("platform", 130));
            }  catch (JSONException e) {
                EnsureManager.ensureNotReachHere(e, "webOAuthListene");
            }

            if(spipeData != null) {
                spipeData.notifyThirdAuthListeners(platform, 1, 0, null);
            }

            // The server exchange is skipped if the activity is already destroyed, yet
            // onLoginSuccess below is still logged, since the event marks authorization success,
            // not the later server reply.
            if(!isDestroyed2()) {
                spipeData.restoreLoginMethod(SpipeData.instance().getThirdLoginMethod(platform));
                Map<String, String> e = new HashMap<>();
                e.put("redirect_uri", redirectUri);
                checkBindingForWeb(code, e);
            }

            onLoginSuccess();
        }
    };
    /**
     * Receives Weibo SDK results. In normal mode, a cancel or error falls back to the web OAuth
     * screen instead of closing, and a completion sends the code through exchangeAccessToken and
     * restores login method 4. In token mode all three go straight to authListener.
     */
    WeiboAuthListener weiboAuthListener = new WeiboAuthListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onCancel() {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onCancel", "()V", this, new Object[0]) != null) {
                return;
            }
            if(!LoginParams.sLogoutJsbridgeAuth && !notifyByToken) {
                if(!isDestroyed2()) {
                    startOAuth();
                }

            } else {
                try {
                    AccountQualityEvent.sendLoginSlardarEvent(
                        "third_platform_login", -1,
                        new JSONObject().put("platform", 130)
                            .put("reason", "cancel"));
                } catch (JSONException e) {
                    EnsureManager.ensureNotReachHere(e, "weboAuthListener");
                }
                onThirdAuthCancel();
            }
        }

        @Override
        public void onComplete(String code, String state, String redirectUri) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onComplete", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{code, state, redirectUri}) != null) {
                return;
            }
            if(!LoginParams.sLogoutJsbridgeAuth && !notifyByToken) {
                if(!isDestroyed2()) {
                    exchangeAccessToken(code, state, redirectUri);
                    spipeData.restoreLoginMethod(4);
                }

                try {
                    AccountQualityEvent.sendLoginSlardarEvent(
                        "third_platform_login", 0, new JSONObject().put("platform", 130));
                } catch (JSONException e) {
                    EnsureManager.ensureNotReachHere(e, "weboAuthListener");
                }

                onLoginSuccess();
                spipeData.notifyThirdAuthListeners(platform, 1, 0, null);
            } else {
                onThirdAuthComplete(code, state, "");
            }
        }

        @Override
        public void onError(String errorCode, String errorInfo) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onError", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{errorCode, errorInfo}) != null) {
                return;
            }
            // The SDK's error code arrives as a string; a non-numeric value throws
            // NumberFormatException, which the second catch handles, so the fallback below still
            // runs.
            try {
                AccountQualityEvent.sendLoginSlardarEvent(
                    "third_platform_login",
                    Integer.parseInt(errorCode),
                    new JSONObject().put("platform", 130)
                        .put("reason", errorInfo));
            } catch (JSONException e) {
                EnsureManager.ensureNotReachHere(e, "weboAuthListener");
            } catch(Exception e1) {
                EnsureManager.ensureNotReachHere(e1, "weboAuthListener");
            }

            if(!LoginParams.sLogoutJsbridgeAuth && !notifyByToken) {
                if(!isDestroyed2()) {
                    startOAuth();
                }

            } else {
                // Token mode separates the cases with -1001 when the Weibo app is installed and
                // -1000 when it is not, the same codes onResume uses for a failed or missing app.
                int code;
                if(ThirdPartyAppChecker.isWeiboInstalled(getApplicationContext())) {
                    code = -1001;
                } else {
                    code = -1000;
                }

                onThirdAuthFail(code);
            }
        }
    };
    /**
     * Receives QQ-zone results from onActivityResult. In normal mode, a cancel or error goes
     * through onQZoneLoginFail, which closes, and a completion notifies listeners, exchanges the
     * code (login method 3) and logs success. In token mode, results go to authListener, with
     * every error mapped to -1001.
     */
    QZoneAuthorizer.AuthListener qzoneAuthListener = new QZoneAuthorizer.AuthListener() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void onCancel() {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onCancel", "()V", this, new Object[0]) != null) {
                return;
            }
            if(LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                onThirdAuthCancel();
                return;
            }

            try {
                AccountQualityEvent.sendLoginSlardarEvent(
                    "third_platform_login", -1, new JSONObject().put("platform", "qzone_sns")
                        .put("reason", "cancel"));
            } catch (JSONException e) {
                EnsureManager.ensureNotReachHere(e, "qzoneListener");
            }
            onQZoneLoginFail();
            if(spipeData != null) {
                spipeData.notifyThirdAuthListeners("qzone_sns", -1, 0, null);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg, String errorDetail) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onError", "(ILjava/lang/String;Ljava/lang/String;)V", this, new Object[]{Integer.valueOf(errorCode), errorMsg, errorDetail}) != null) {
                return;
            }
            if(!LoginParams.sLogoutJsbridgeAuth && !notifyByToken) {
                try {
                    AccountQualityEvent.sendLoginSlardarEvent(
                        "third_platform_login", errorCode, new JSONObject().put("platform", "qzone_sns")
                            .put("reason", errorMsg));
                } catch (JSONException e) {
                    EnsureManager.ensureNotReachHere(e, "qzoneListener");
                }

                onQZoneLoginFail();
                if(spipeData != null) {
                    spipeData.notifyThirdAuthListeners("qzone_sns", 0, errorCode, errorMsg);
                }
                return;
            }

            onThirdAuthFail(-1001);
        }

        @Override
        public void onComplete(String code, String state, String redirect_uri) {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("onComplete", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{code, state, redirect_uri}) != null) {
                return;
            }
            Logger.d("AuthorizeActivity", "qzone sso complete");
            if(LoginParams.sLogoutJsbridgeAuth || notifyByToken) {
                onThirdAuthComplete(code, state, "");
                return;
            }

            if(spipeData != null) {
                spipeData.notifyThirdAuthListeners("qzone_sns", 1, 0, null);
            }

            if(!isDestroyed2()) {
                exchangeAccessToken(code, state, redirect_uri);
                spipeData.restoreLoginMethod(3);
            }

            try {
                AccountQualityEvent.sendLoginSlardarEvent("third_platform_login", 0, new JSONObject().put("platform", "qzone_sns"));
            } catch (JSONException e) {
                EnsureManager.ensureNotReachHere(e, "qzoneListener");
            }
            onLoginSuccess();
        }
    };
    /**
     * Posted by onResume for Weibo without the SDK; after 5000 ms it sends message 13 to open web
     * OAuth, unless onSsoActivityResolved already set ssoRequested.
     */
    private final Runnable ssoTimeoutTask = new Runnable() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
            IFixer fixer = __fixer_ly06__;
            if(fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
            }
            if(!ssoRequested) {
                handler.sendEmptyMessage(13);
            }
        }
    };
    /**
     * Bound to the main looper in the constructor so delayed messages run on the UI thread; it
     * delivers them to handleMsg on this activity.
     */
    WeakHandler handler;
    /**
     * Guards against starting SSO or web OAuth twice: onSsoActivityResolved, handleMsg and
     * ssoTimeoutTask all check or set it.
     */
    boolean ssoRequested;

    /**
     * Creates the handler before any lifecycle call, because onResume may post ssoTimeoutTask to
     * it.
     */
    public AuthorizeActivity() {
        handler = new WeakHandler(Looper.getMainLooper(), this);
        ssoRequested = false;
        notifyByToken = false;
    }
}
