/*
 * Runs the second step of password recovery: the user enters an SMS verification code and a new
 * password for the phone number read in onCreate. resetPassword checks the inputs, then sends
 * number, code, password and optional captcha through AccountModel. On success the callback shows
 * a toast, remembers the number as the last login mobile, refreshes the stored user info, posts a
 * finish event and reports a success event. On failure it sends the error to the matching field or
 * to a logout dialog and reports a fail event. Both report methods build an AccountEventInfo from
 * the source values and panel type, which must be set through setSource and setPanelType before a
 * request finishes to appear in reports.
 */
package com.ss.android.account.v2.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.thread.call.ResetPasswordCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.alvabex.account.LogoutPromptDialog;
import com.alvabex.account.constants.AccountLoginType;
import com.alvabex.accountevent.AccountEventInfo;
import com.alvabex.base.appsetting.AppSettings;
import com.alvabex.base.utils.MiscUtils;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.SpipeData;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.bus.event.AccountFinishEvent;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.event.AccountUtils;
import com.ss.android.account.event.CountdownTimer;
import com.ss.android.account.mvp.BasePresenter;
import com.ss.android.account.v2.model.AccountModel;
import com.ss.android.account.v2.view.RetrievePasswordStep2View;
import com.ss.android.agilelogger.ALog;
import com.ss.android.article.video.landscape.R;
import com.ss.android.messagebus.BusProvider;

import org.json.JSONObject;

public class ResetPasswordPresenter extends BasePresenter<RetrievePasswordStep2View> {

    private static volatile IFixer __fixer_ly06__;
    String mobileNum;
    /**
     * Assigned in the constructor after super(context), so getContext() is read only after the
     * base constructor runs.
     */
    private AccountModel accountModel;
    /** 重新获取验证码的倒计时 */
    CountdownTimer countDownTimer;
    private boolean promptedByLaunch;
    /**
     * Login method written into both reports and into the logout dialog.
     */
    final static AccountLoginType loginType = AccountLoginType.MobilePwdLogin;

    /**
     * Callback of the latest code request. Each requestAuthCode call replaces it, and
     * cancelRequest clears it.
     */
    private SendCodeCallback authCodeRequest;
    /**
     * Callback of the latest reset request. Each reset that passes validation replaces it, and
     * cancelRequest clears it.
     */
    private ResetPasswordCallback resetPwdRequest;
    /**
     * This field and the three below stay null until setSource and setPanelType are called, and
     * are then reported as they are.
     */
    private String source;
    private String subSource;
    private String extraSource;
    private String panelType;

    public ResetPasswordPresenter(final Context context) {
        super(context);
        this.accountModel = new AccountModel(getContext());
        // Ticks reach the view only while one is attached.
        countDownTimer = new CountdownTimer(context, new CountdownTimer.Listener() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onUpdateTime(int t) {
                IFixer iFixer = __fixer_ly06__;
                if (iFixer == null || iFixer.fix("onUpdateTime", "(I)V", this, new Object[]{Integer.valueOf(t)}) == null) {
                    if (hasMvpView()) {
                        getMvpView().updateWaitTime(t);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        // Cancels pending callbacks, stops the countdown and closes any loading dialog still open.
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            super.onDestroy();
            cancelRequest();
            countDownTimer.stop();
            if (hasMvpView()) {
                getMvpView().dismissLoadingDialog();
            }
        }
    }

    /**
     * Reports a failed submit with result 0 and the given code and message. It is called only from
     * the reset error callback.
     */
    void doReportFailEvent(int errCode, String failInfo) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doReportFailEvent", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(errCode), failInfo}) == null) {
            AccountEventReporter.loginSubmitResultEvent(AccountEventInfo.Builder.anAccountEventInfo()
                    .setEnterFrom(source)
                    .setSubEnterSource(subSource)
                    .setEnterMethod(extraSource)
                    .setTrigger("user")
                    .setLoginMethod(loginType.toString())
                    .setResult(0)
                    .setErrCode(errCode)
                    .setFailInfo(failInfo)
                    .setIsThird(false)
                    .setIsAuthSuccess(false)
                    .setMobile(mobileNum)
                    .setPanelType(panelType)
                    .build());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState, persistentState}) == null) {
            // With a null bundle the flag is false and the number is "". A bundle without the
            // number key yields null. The countdown starts without a send from this presenter.
            promptedByLaunch = savedInstanceState != null && savedInstanceState.getBoolean("extra_prompted_by_launch");
            mobileNum = savedInstanceState == null ? "" : savedInstanceState.getString("extra_mobile_num");

            countDownTimer.start();
        }
    }

    //--------------------------------panel type---------------------------------------------
    public void setPanelType(String panelType) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setPanelType", "(Ljava/lang/String;)V", this, new Object[]{panelType}) == null) {
            this.panelType = panelType;
        }
    }

    //----------------------------------resetpassword---------------------------------------------
    public void resetPassword(final String authCode, final String password) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetPassword", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{authCode, password}) == null) {
            resetPassword(authCode, password, null);
        }
    }

    public void resetPassword(final String authCode, final String password, String captcha) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("resetPassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{authCode, password, captcha}) == null) {
            // The code is checked before the password, and each failure returns before the loading
            // dialog opens.
            if (!AccountUtils.checkAuthCode(authCode)) {
                if (hasMvpView()) {
                    getMvpView().showAuthCodeError(getContext().getString(R.string.cd));
                }
                return;
            }

            if (!AccountUtils.checkPassword(password)) {
                if (hasMvpView()) {
                    getMvpView().showPasswordError(getContext().getString(R.string.fi));
                }
                return;
            }

            if (hasMvpView()) {
                getMvpView().showLoadingDialog();
            }

            // Stored before the request is sent so that cancelRequest can reach it.
            resetPwdRequest = new ResetPasswordCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSuccess(MobileApiResponse<com.bytedance.sdk.account.e.a.j> response) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, new Object[]{response}) == null) {
                        // The toast shows only while a view is attached. The steps after this
                        // block run either way.
                        if (hasMvpView()) {
                            getMvpView().dismissLoadingDialog();
                            getMvpView().showToast(0, R.string.m1);
                        }

                        // Saves the number as the last login mobile before the user info is
                        // parsed, so the number is kept even if parsing throws.
                        AppSettings.inst().mLastLoginMobile.set(mobileNum);

                        try {
                            // User info comes from getUserData() here. The finish event and
                            // success report follow the try, so they are sent even if parsing
                            // throws; the exception is logged.
                            JSONObject dataObject = response.data.c() == null ? null : response.data.c().a();
                            UserInfoThread.UserInfo userInfo = UserInfoThread.parseUserInfo(dataObject);
                            // Passes the parsed user info to SpipeData as message 1001 on the
                            // presenter's handler.
                            SpipeData.instance().onUserInfoRefreshed(Message.obtain(getHandler(), 1001, userInfo));
                        } catch (Exception e) {
                            ALog.i("account_reset_password", "refresh user info failed:" + e);
                        }
                        BusProvider.post(new AccountFinishEvent(getContext(), true));
                        // The success report follows the finish event.
                        doReportSuccessEvent();
                    }
                }

                @Override
                public void onError(MobileApiResponse<com.bytedance.sdk.account.e.a.j> response, int errorCode) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, new Object[]{response, Integer.valueOf(errorCode)}) == null) {
                        if (hasMvpView()) {
                            getMvpView().dismissLoadingDialog();
                        }

                        if (hasMvpView()) {
                            String errorMsg = AccountModel.getErrorMessage(getContext(), response.data);

                            // 1012 goes to the password field, 1202 and 1203 go to the code field,
                            // and the logout code opens a dialog. Any other code shows a general
                            // error. For example, errorCode 1012 calls
                            // showPasswordError(errorMsg).
                            if (errorCode == 1012) {
                                getMvpView().showPasswordError(errorMsg);
                            } else if (errorCode == 1202
                                    || errorCode == 1203) {
                                getMvpView().showAuthCodeError(errorMsg);
                            } else if (errorCode == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR) {
                                // Without an Activity or response data, the logout dialog and its
                                // log line are both skipped.
                                Activity activity = MiscUtils.safeCastActivity(getContext());

                                if (response.data != null && activity != null) {
                                    ALog.i("account_cancel_login", "retrieve password step2:" + response.errorCode + ",empty token:" + TextUtils.isEmpty(response.data.token));
                                    new LogoutPromptDialog(activity, response.data.token)
                                            .setLoginMethod(ResetPasswordPresenter.loginType.toString())
                                            .setMobileNumber(mobileNum)
                                            .show();
                                }

                            } else {
                                getMvpView().showError(errorMsg);
                            }

                            // This call sits inside the hasMvpView block, so a failure is reported
                            // only while a view is attached. The message shown to the user becomes
                            // the fail info.
                            doReportFailEvent(errorCode, errorMsg);
                        }
                    }
                }
            };

            // Unlike the code check, the number read in onCreate is sent along with the code,
            // password and captcha.
            accountModel.resetPassword(mobileNum, authCode, password, captcha, resetPwdRequest);
        }
    }

    /**
     * Package-private overload that takes a captcha. The public overload passes null.
     */
    void requestAuthCode(String captcha, final boolean resend) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("requestAuthCode", "(Ljava/lang/String;Z)V", this, new Object[]{captcha, Boolean.valueOf(resend)}) == null) {
            if (hasMvpView()) {
                getMvpView().showLoadingDialog();
            }

            // The label is fixed when the request is made and used by both outcome reports.
            final String trigger = resend ? "resend" : "user_click";

            authCodeRequest = new SendCodeCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSuccess(MobileApiResponse<com.bytedance.sdk.account.e.a.k> response) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, new Object[]{response}) == null) {
                        // The countdown restarts only after a successful send.
                        countDownTimer.start();
                        if (hasMvpView()) {
                            getMvpView().dismissLoadingDialog();
                        }

                        // Reports success as result 1 with error code 0 and type 4, matching the
                        // request below.
                        AccountEventReporter.sendSmsCodeResultEvent(trigger, 4,
                                "text", mobileNum, 1, 0, null);
                    }
                }

                @Override
                public void onError(MobileApiResponse<com.bytedance.sdk.account.e.a.k> response, int errorCode) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, new Object[]{response, Integer.valueOf(errorCode)}) == null) {
                        if (hasMvpView()) {
                            getMvpView().dismissLoadingDialog();
                            // A null response gives null data to getErrorMessage, not a
                            // dereference.
                            getMvpView()
                                    .showError(AccountModel.getErrorMessage(getContext(), response == null ? null : response.data));
                        }

                        // Stays "" when the response is null, so the report carries an empty
                        // message.
                        String message = "";

                        if (response != null) {
                            message = response.errorMessage;
                        }
                        AccountEventReporter.sendSmsCodeResultEvent(trigger, 4,
                                "text", mobileNum, 0, errorCode, message);
                    }
                }
            };

            // Requests a code for mobileNum with type 4.
            accountModel.requestAuthCode(mobileNum, captcha, 4, authCodeRequest);
        }
    }

    public void requestAuthCode(boolean resend) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("requestAuthCode", "(Z)V", this, new Object[]{Boolean.valueOf(resend)}) == null) {
            requestAuthCode(null, resend);
        }
    }

    /**
     * Matches doReportFailEvent except for result 1, error code 0 and null fail info. Both reports
     * set isAuthSuccess to false.
     */
    void doReportSuccessEvent() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("doReportSuccessEvent", "()V", this, new Object[0]) == null) {
            AccountEventReporter.loginSubmitResultEvent(AccountEventInfo.Builder.anAccountEventInfo()
                    .setEnterFrom(source)
                    .setSubEnterSource(subSource)
                    .setEnterMethod(extraSource)
                    .setTrigger("user")
                    .setLoginMethod(loginType.toString())
                    .setResult(1)
                    .setErrCode(0)
                    .setFailInfo(null)
                    .setIsThird(false)
                    .setIsAuthSuccess(false)
                    .setMobile(mobileNum)
                    .setPanelType(panelType)
                    .build());
        }
    }

    /**
     * The three values become enterFrom, subEnterSource and enterMethod, in that order, in both
     * reports.
     */
    public void setSource(String source, String subSource, String extraSource) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setSource", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{source, subSource, extraSource}) == null) {
            this.source = source;
            this.subSource = subSource;
            this.extraSource = extraSource;
        }
    }

    public void cancelRequest() {
        IFixer iFixer = __fixer_ly06__;
        // Calls b() on each pending callback and nulls its field, so a repeated call, or a call
        // with nothing pending, does nothing.
        if (iFixer == null || iFixer.fix("cancelRequest", "()V", this, new Object[0]) == null) {
            if (authCodeRequest != null) {
                authCodeRequest.b();
                authCodeRequest = null;
            }

            if (resetPwdRequest != null) {
                resetPwdRequest.b();
                resetPwdRequest = null;
            }
        }
    }
}
