/*
 * Base presenter for login screens. It runs phone bind-login requests and reacts to SpipeData
 * account events. bindLogin shows loading and sends the request through AccountModel. On success,
 * its callback parses the user info and calls onLoginSuccess, then doAfterLogin, which leads to
 * finishLogin. On failure, the callback may show a logout prompt, then either hands off to shark
 * verification or passes the error to handleLoginError. The account-refresh, third-account and
 * third-auth callbacks act only while accountListening is true and platform is non-empty.
 * onDestroy cancels pending handles and unregisters all three listeners.
 */
package com.ss.android.account.v2.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.e.b.a.e;
import com.bytedance.sdk.account.e.b.a.g;
import com.alvabex.account.IAccountService;
import com.alvabex.account.LoginDialogState;
import com.alvabex.account.LogoutPromptDialog;
import com.alvabex.account.constants.LoginParams;
import com.alvabex.account.protocol.OnAccountRefreshListener;
import com.alvabex.account.protocol.OnThirdAccountLogoutListener;
import com.alvabex.account.protocol.OnThirdAuthListener;
import com.alvabex.accountevent.AccountEventInfo;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.log.AppLogCompat;
import com.alvabex.base.utils.MiscUtils;
import com.alvabex.framework.ui.AbsApplication;
import com.alvabex.page.login.trusted.TrustLoginManager;
import com.alvabex.utility.JsonUtil;
import com.veldavia.builddependencies.dependency.ServiceManager;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.auth.DouyinAuthHelper;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.bus.event.AccountFinishEvent;
import com.ss.android.account.mvp.BasePresenter;
import com.ss.android.account.mvp.MvpRequestView;
import com.ss.android.account.v2.model.AccountModel;
import com.ss.android.account.v2.view.AccountLoginView;
import com.ss.android.account.v2.view.AccountSharkVerifyCallback;
import com.ss.android.agilelogger.ALog;
import com.ss.android.messagebus.BusProvider;

import org.json.JSONObject;

/**
 * V must be an AccountLoginView; each view call casts getMvpView() to it only after hasMvpView()
 * has been checked.
 */
public abstract class BaseLoginPresenter<V extends AccountLoginView> extends BasePresenter<V> implements OnAccountRefreshListener, OnThirdAccountLogoutListener, OnThirdAuthListener {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created in the constructor; bindLogin sends its requests through it.
     */
    protected AccountModel accountModel;
    /**
     * Starts true and is cleared by finishLogin. After that, onAccountRefresh and
     * onThirdAuthResult do nothing.
     */
    boolean accountListening = true;
    /**
     * Callback of the latest bind-login request; cancelRequest calls its b() and then clears it.
     */
    private com.bytedance.sdk.account.e.b.a.a bindCallback;
    protected JSONObject eventExtras;
    protected String enterFrom;
    /**
     * Pending handle that cancelRequest calls b() on and clears.
     */
    private e fetchRequest;
    protected String logGroup;
    protected JSONObject logParams;
    protected String logSource;
    private g mobileRequest;
    /**
     * Reported as the panel type in every login-result event built here.
     */
    private String panelType;
    /**
     * Third-party platform key compared with qzone_sns, weixin, sina_weibo and aweme; an empty
     * value makes the third-party callbacks skip their work, and onDestroy resets it to empty.
     */
    private String platform;
    private boolean promptedByLaunch;
    /**
     * Singleton captured at construction and used to unregister this presenter's listeners.
     */
    private SpipeData spipeData = SpipeData.instance();

    /**
     * Builds its own AccountModel from the same context; no listener is registered here.
     */
    public BaseLoginPresenter(Context context) {
        super(context);
        this.accountModel = new AccountModel(context);
    }

    /**
     * Completes a phone login. It stops third-party handling, stores the mobile as the last login
     * number, passes the user info to SpipeData in message 1001, records login method 1 and posts
     * an AccountFinishEvent.
     */
    private void finishLogin(String mobile, UserInfoThread.UserInfo userInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("finishLogin", "(Ljava/lang/String;Lcom/ss/android/account/app/UserInfoThread$UserInfo;)V", this, new Object[]{mobile, userInfo}) == null) {
            // Cleared first, so third-party refresh and auth callbacks that arrive afterwards are
            // ignored.
            this.accountListening = false;
            AppSettings.inst().mLastLoginMobile.set(mobile);
            SpipeData.instance().onUserInfoRefreshed(Message.obtain(getHandler(), 1001, userInfo));
            SpipeData.instance().restoreLoginMethod(1);
            // New user reached by a user login action: the profile update page opens with source
            // "register", and the event is (context, false, true). New user otherwise: no page
            // opens, and the event is (context, true, true). A returning user gets the
            // two-argument event with true.
            if (userInfo.isNewUser) {
                boolean isUserLoginAction = LoginParams.isUserLoginAction(this.enterFrom, this.logSource);
                if (isUserLoginAction) {
                    Context context = getContext();
                    // With no context, the profile page is skipped, but the finish event is still
                    // posted.
                    if (context != null) {
                        context.startActivity(((IAccountService) ServiceManager.getService(IAccountService.class)).getAccoutManager().getProfileUpdateIntent(context, "register"));
                    }
                }
                BusProvider.post(new AccountFinishEvent(getContext(), isUserLoginAction ? false : true, true));
                return;
            }
            BusProvider.post(new AccountFinishEvent(getContext(), true));
        }
    }

    @Override // com.ss.android.account.mvp.BasePresenter
    public void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            super.onDestroy();
            // Pending handles are cancelled before the three listeners are removed. Clearing
            // platform makes any late third-party callback return early.
            cancelRequest();
            this.spipeData.removeAccountListener(this);
            this.spipeData.removeThirdAccountListener(this);
            this.spipeData.removeThirdAuthListener(this);
            this.platform = "";
        }
    }

    @Override // com.ss.android.account.mvp.BasePresenter
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onActivityResult", "(IILandroid/content/Intent;)V", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}) == null) {
            // Results other than a cancelled request 100 only reach the base class handler.
            super.onActivityResult(requestCode, resultCode, intent);
            // On a cancelled request 100, only the account and third-auth listeners are dropped; the
            // third-account listener stays registered.
            if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
                this.spipeData.removeAccountListener(this);
                this.spipeData.removeThirdAuthListener(this);
            }
        }
    }

    @Override // com.ss.android.account.mvp.BasePresenter
    public void onCreate(Bundle arguments, Bundle savedInstanceState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;Landroid/os/Bundle;)V", this, new Object[]{arguments, savedInstanceState}) == null) {
            boolean promptedByLaunch = false;
            // A missing arguments bundle or a missing flag both leave promptedByLaunch false.
            if (arguments != null && arguments.getBoolean("extra_prompted_by_launch")) {
                promptedByLaunch = true;
            }
            this.promptedByLaunch = promptedByLaunch;
            // A mobile number in the arguments takes priority over the last trusted-login number.
            // When neither is present, the field is left untouched.
            String mobileNum = arguments != null ? arguments.getString("extra_mobile_num") : null;
            String lastLoginPhoneNum = TrustLoginManager.INSTANCE.getLastLoginPhoneNum();
            if (!TextUtils.isEmpty(mobileNum)) {
                // With no attached view, the number is dropped rather than kept for later.
                if (hasMvpView()) {
                    ((AccountLoginView) getMvpView()).fillMobileNum(mobileNum);
                    return;
                }
                return;
            }
            if (!TextUtils.isEmpty(lastLoginPhoneNum) && hasMvpView()) {
                ((AccountLoginView) getMvpView()).fillMobileNum(lastLoginPhoneNum);
            }
        }
    }

    /**
     * Called from the bind-login error path with the mobile as the action, the error code, a
     * message from AccountModel.getErrorMessage and the raw response data. It is not called for
     * codes 1104 and 1105.
     */
    protected abstract void handleLoginError(String action, int errorCode, String error, Object data);

    /**
     * Called after the response parses, with the mobile as the action and before doAfterLogin
     * runs.
     */
    protected abstract void onLoginSuccess(String action, UserInfoThread.UserInfo userInfo);

    protected void tryLogoutPromptDialog(String token, String loginMethod, int restoreLoginMethod) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("tryLogoutPromptDialog", "(Ljava/lang/String;Ljava/lang/String;I)V", this, new Object[]{token, loginMethod, Integer.valueOf(restoreLoginMethod)}) == null) {
            // The prompt shows only when safeCastActivity yields an activity for the context;
            // otherwise the call does nothing. The log records only whether the token is empty.
            Activity activity = MiscUtils.safeCastActivity(getContext());
            if (activity != null) {
                ALog.i("account_cancel_login", "account_specific base login presenter 0 empty token:" + TextUtils.isEmpty(token));
                new LogoutPromptDialog(activity, token).setLoginMethod(loginMethod).setRestoreLoginMethod(restoreLoginMethod).show();
            }
        }
    }

    /**
     * Same as the three-argument form, but also hands the mobile number to the dialog; the
     * bind-login error path uses this form.
     */
    protected void tryLogoutPromptDialog(String token, String loginMethod, int restoreLoginMethod, String mobileNumber) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("tryLogoutPromptDialog", "(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", this, new Object[]{token, loginMethod, Integer.valueOf(restoreLoginMethod), mobileNumber}) == null) {
            Activity activity = MiscUtils.safeCastActivity(getContext());
            if (activity != null) {
                ALog.i("account_cancel_login", "account_specific base login presenter 1 empty token:" + TextUtils.isEmpty(token));
                new LogoutPromptDialog(activity, token).setLoginMethod(loginMethod).setMobileNumber(mobileNumber).setRestoreLoginMethod(restoreLoginMethod).show();
            }
        }
    }

    /**
     * The mobile number is reused for the logout prompt, the error handler and the success
     * path.
     */
    protected void bindLogin(final String mobile, String code, String ticket, final AccountSharkVerifyCallback sharkVerifyCallback) {
        // Shows loading, replaces bindCallback with a new callback and sends mobile, code and
        // ticket through AccountModel. A previous callback is overwritten without a b() call.
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("bindLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/ss/android/account/v2/view/AccountSharkVerifyCallback;)V", this, new Object[]{mobile, code, ticket, sharkVerifyCallback}) == null) {
            if (hasMvpView() && getMvpView() != null) {
                ((AccountLoginView) getMvpView()).showLoading(MvpRequestView.ShowLoadingScene.LoginLoading);
            }
            // Method a handles a failed response and dismisses loading with LoginFail. Method d
            // handles a successful one and dismisses with LoginSuccess.
            this.bindCallback = new com.bytedance.sdk.account.e.b.a.a() {
                private static volatile IFixer __fixer_ly06__;

                @Override // com.bytedance.sdk.account.e.b.a.a
                public void a(MobileApiResponse<com.bytedance.sdk.account.e.a.a> apiResponse, int errorCode) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, new Object[]{apiResponse, Integer.valueOf(errorCode)}) == null) {
                        if (BaseLoginPresenter.this.hasMvpView() && BaseLoginPresenter.this.getMvpView() != null) {
                            ((AccountLoginView) BaseLoginPresenter.this.getMvpView()).dismissLoading(MvpRequestView.DismissLoadingScene.LoginFail);
                        }
                        // For the logout error code with response data present, the token under
                        // data is shown in a logout prompt with an empty login method, restore
                        // method 1 and the mobile. The code checks below still run afterwards.
                        if (errorCode == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR && apiResponse.k.l != null) {
                            String token = apiResponse.k.l.optJSONObject("data").optString("token");
                            BaseLoginPresenter.this.tryLogoutPromptDialog(token, "", 1, mobile);
                        }
                        // Codes 1104 and 1105 go to shark verification instead of
                        // handleLoginError. For example, 1104 leads to onSharkVerify(true, 1104).
                        // Any other code, including the logout code if it differs from both,
                        // reaches handleLoginError.
                        if (errorCode != 1104 && errorCode != 1105) {
                            BaseLoginPresenter baseLoginPresenter = BaseLoginPresenter.this;
                            baseLoginPresenter.handleLoginError(mobile, errorCode, AccountModel.getErrorMessage(baseLoginPresenter.getContext(), apiResponse.k), apiResponse.k);
                            return;
                        }
                        // With a null sharkVerifyCallback, codes 1104 and 1105 end here with
                        // loading dismissed and nothing else done.
                        if (sharkVerifyCallback != null) {
                            sharkVerifyCallback.onSharkVerify(true, errorCode);
                        }
                    }
                }

                @Override // com.bytedance.sdk.account.e.b.a.a
                public void d(MobileApiResponse<com.bytedance.sdk.account.e.a.a> apiResponse) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, new Object[]{apiResponse}) == null) {
                        if (BaseLoginPresenter.this.hasMvpView() && BaseLoginPresenter.this.getMvpView() != null) {
                            ((AccountLoginView) BaseLoginPresenter.this.getMvpView()).dismissLoading(MvpRequestView.DismissLoadingScene.LoginSuccess);
                        }
                        try {
                            // onLoginSuccess runs before doAfterLogin. An exception from either
                            // one is caught by the same handler, so finishLogin can be skipped
                            // with no error shown.
                            UserInfoThread.UserInfo userInfo = UserInfoThread.parseUserInfo(apiResponse.k.c().a());
                            BaseLoginPresenter.this.onLoginSuccess(mobile, userInfo);
                            BaseLoginPresenter.this.doAfterLogin(mobile, userInfo);
                        } catch (Exception unused) {
                            // a response that cannot be parsed is ignored
                        }
                    }
                }
            };
            this.accountModel.bindLogin(mobile, code, ticket, this.bindCallback);
        }
    }

    /**
     * Calls b() on each non-null handle and then nulls it, so a second call does nothing.
     */
    public void cancelRequest() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("cancelRequest", "()V", this, new Object[0]) == null) {
            g gVar = this.mobileRequest;
            if (gVar != null) {
                gVar.b();
                this.mobileRequest = null;
            }
            com.bytedance.sdk.account.e.b.a.a aVar = this.bindCallback;
            if (aVar != null) {
                aVar.b();
                this.bindCallback = null;
            }
            e eVar = this.fetchRequest;
            if (eVar != null) {
                eVar.b();
                this.fetchRequest = null;
            }
        }
    }

    /**
     * Package-level step between the success callback and finishLogin.
     */
    void doAfterLogin(String mobile, UserInfoThread.UserInfo userInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doAfterLogin", "(Ljava/lang/String;Lcom/ss/android/account/app/UserInfoThread$UserInfo;)V", this, new Object[]{mobile, userInfo}) == null) {
            finishLogin(mobile, userInfo);
        }
    }

    public String getPanelType() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fixerResultFix = iFixer.fix("getPanelType", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResultFix != null) {
                return (String) fixerResultFix.value;
            }
        }
        return this.panelType;
    }

    @Override // com.alvabex.account.protocol.OnAccountRefreshListener
    public void onAccountRefresh(boolean success, boolean refreshed, int code) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onAccountRefresh", "(ZZI)V", this, new Object[]{Boolean.valueOf(success), Boolean.valueOf(refreshed), Integer.valueOf(code)}) == null) {
            // Only a refreshed account, while still listening with a known platform, records a
            // login method: qzone_sns 3, weixin 2, sina_weibo 4, aweme 9, and any other platform
            // leaves it unchanged. It then logs user_login_success with the platform label and
            // posts an AccountFinishEvent with false.
            if (refreshed && this.accountListening && !TextUtils.isEmpty(this.platform)) {
                if (this.platform.equals("qzone_sns")) {
                    SpipeData.instance().restoreLoginMethod(3);
                } else if (this.platform.equals("weixin")) {
                    SpipeData.instance().restoreLoginMethod(2);
                } else if (this.platform.equals("sina_weibo")) {
                    SpipeData.instance().restoreLoginMethod(4);
                } else if (this.platform.equals("aweme")) {
                    SpipeData.instance().restoreLoginMethod(9);
                }
                AppLogCompat.onEventV3("user_login_success", JsonUtil.appendJsonObject(this.eventExtras, "login", SpipeData.getThirdPlatformLabel(this.platform), "page_type", "default"));
                BusProvider.post(new AccountFinishEvent(getContext(), false));
            }
            // The result event does not need a refresh. A failed refresh is reported too, with
            // result 0 and error code -2, while a refresh gives result 1 and error code 0.
            if (this.accountListening && !TextUtils.isEmpty(this.platform)) {
                String thirdLoginMethod = AccountEventReporter.getThirdLoginMethod(this.platform);
                // isNative is true for every platform except aweme. For aweme it follows whether
                // the Douyin app supports authorization, so aweme without that support reports
                // false.
                boolean isNative = !"aweme".equals(this.platform) || DouyinAuthHelper.getInstance().isAppSupportAuthorization();
                // On failure, code is resolved as a string resource ID for the fail info, so callers
                // must pass a valid ID whenever refreshed is false.
                AccountEventReporter.loginSubmitResultEvent((refreshed ? AccountEventInfo.Builder.anAccountEventInfo().setEnterFrom(this.enterFrom).setSubEnterSource(this.logGroup).setEnterMethod(this.logSource).setTrigger("user").setLoginMethod(thirdLoginMethod).setResult(1).setErrCode(0).setFailInfo(null).setIsThird(true).setIsAuthSuccess(true) : AccountEventInfo.Builder.anAccountEventInfo().setEnterFrom(this.enterFrom).setSubEnterSource(this.logGroup).setEnterMethod(this.logSource).setTrigger("user").setLoginMethod(thirdLoginMethod).setResult(0).setErrCode(-2).setFailInfo(AbsApplication.getInst().getString(code)).setIsThird(true).setIsAuthSuccess(false)).setIsNative(isNative).setMobile("").setPanelType(getPanelType()).build(), this.logParams);
            }
        }
    }

    @Override // com.alvabex.account.protocol.OnThirdAccountLogoutListener
    public void onThirdAccountRefresh(Bundle bundle) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onThirdAccountRefresh", "(Landroid/os/Bundle;)V", this, new Object[]{bundle}) == null) {
            // A null bundle is ignored; missing keys read as 0 or null.
            if (bundle != null) {
                int errorCode = bundle.getInt("error_code");
                String token = bundle.getString("token");
                String errorMessage = bundle.getString("bundle_error_message");
                // Codes other than the logout code only show a non-empty message, when the code is
                // nonzero and a view exists. Code 0 shows nothing.
                if (errorCode != SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR) {
                    if (errorCode != 0 && !TextUtils.isEmpty(errorMessage) && hasMvpView()) {
                        ((AccountLoginView) getMvpView()).showErrorMessage(errorMessage);
                        return;
                    }
                    return;
                }
                // For the logout code, the prompt's restore method matches onAccountRefresh:
                // weixin 2, qzone_sns 3, sina_weibo 4, aweme 9. Any other platform gets no prompt.
                if (TextUtils.isEmpty(this.platform)) {
                    return;
                }
                String thirdLoginMethod = AccountEventReporter.getThirdLoginMethod(this.platform);
                if (this.platform.equals("weixin")) {
                    tryLogoutPromptDialog(token, thirdLoginMethod, 2);
                    return;
                }
                if (this.platform.equals("qzone_sns")) {
                    tryLogoutPromptDialog(token, thirdLoginMethod, 3);
                    return;
                }
                if (this.platform.equals("sina_weibo")) {
                    tryLogoutPromptDialog(token, thirdLoginMethod, 4);
                } else if (this.platform.equals("aweme")) {
                    tryLogoutPromptDialog(token, thirdLoginMethod, 9);
                }
            }
        }
    }

    @Override // com.alvabex.account.protocol.OnThirdAuthListener
    public void onThirdAuthResult(String platform, int result, int errorCode, String errorMessage) {
        IFixer iFixer = __fixer_ly06__;
        // Acts only on a result other than 1, and only while listening with a non-empty platform
        // field.
        if ((iFixer == null || iFixer.fix("onThirdAuthResult", "(Ljava/lang/String;IILjava/lang/String;)V", this, new Object[]{platform, Integer.valueOf(result), Integer.valueOf(errorCode), errorMessage}) == null) && result != 1 && this.accountListening && !TextUtils.isEmpty(this.platform)) {
            // The platform argument, not the field, sets the pending dialog state. aweme clears
            // the flag. Any other platform stores itself as pendingLoginTip and sets the flag.
            if ("aweme".equals(platform)) {
                LoginDialogState.setPendingSHowWXLoginInvalidePrDialog(false);
            } else {
                LoginDialogState.pendingLoginTip = platform;
                LoginDialogState.setPendingSHowWXLoginInvalidePrDialog(true);
            }
            // The login method comes from the platform field, while result, error code and message
            // come from the arguments. isNative is always true in this event.
            String thirdLoginMethod = AccountEventReporter.getThirdLoginMethod(this.platform);
            AccountEventReporter.loginSubmitResultEvent(AccountEventInfo.Builder.anAccountEventInfo().setEnterFrom(this.enterFrom).setSubEnterSource(this.logGroup).setEnterMethod(this.logSource).setTrigger("user").setLoginMethod(thirdLoginMethod).setResult(result).setErrCode(errorCode).setFailInfo(errorMessage).setIsThird(true).setIsAuthSuccess(false).setIsNative(true).setMobile("").setPanelType(getPanelType()).build(), this.logParams);
            if (!TextUtils.isEmpty(errorMessage) && hasMvpView()) {
                ((AccountLoginView) getMvpView()).showErrorMessage(errorMessage);
            }
        }
    }
}
