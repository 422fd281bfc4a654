/*
 * Runs the screen where a user enters an SMS verification code and a new password to change the
 * password tied to a phone number. onCreate reads the number from the saved-state bundle and
 * starts the resend countdown, whose ticks are passed to the view as wait times. changePassword
 * checks both inputs locally, then hands them to AccountModel with a callback that refreshes the
 * stored user info and posts a finish event on success, or sends the server error to the matching
 * field on failure. requestAuthCode asks for a new code and restarts the countdown only when the
 * send succeeds. Both callbacks are kept in fields so that cancelRequest and onDestroy can drop
 * them, and each method body runs only when __fixer_ly06__ is null or its fix call returns null.
 */
package com.ss.android.account.v2.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.thread.call.ChangePasswordCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.alvabex.account.LogoutPromptDialog;
import com.alvabex.account.constants.AccountLoginType;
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

public class ChangePasswordPresenter extends BasePresenter<RetrievePasswordStep2View> {

    /**
     * Read at the top of every method, including those in the inner classes. When it is set and
     * its fix call returns a non-null result, the method's own body is skipped.
     */
    private static volatile IFixer __fixer_ly06__;
    /**
     * Number that codes are requested for and that reports carry. It is "" when onCreate gets a
     * null bundle, and null when the bundle lacks the key, because Bundle.getString returns null
     * for a missing key.
     */
    String mobileNum;
    /**
     * Field initializers run after super(context) returns, so getContext() is called only once the
     * base constructor has finished.
     */
    private AccountModel accountModel = new AccountModel(getContext());
    /** 重新获取验证码的倒计时 */
    CountdownTimer countDownTimer;
    /**
     * Set in onCreate and false whenever the bundle is null.
     */
    private boolean promptedByLaunch;

    /**
     * Callback of the latest code request. Each requestAuthCode call replaces it, and
     * cancelRequest clears it.
     */
    private SendCodeCallback authCodeRequest;
    /**
     * Callback of the latest change request. Each changePassword call that passes validation
     * replaces it, and cancelRequest clears it.
     */
    private ChangePasswordCallback changePwdRequest;

    public ChangePasswordPresenter(Context context) {
        super(context);
        // The listener passes each tick to the view only while one is attached, so ticks that
        // arrive after the view detaches are dropped.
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
        // Cancels pending callbacks and stops the countdown together with the presenter. It also
        // closes any loading dialog left open by a request that never answered.
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            super.onDestroy();
            cancelRequest();
            countDownTimer.stop();
            if (hasMvpView()) {
                getMvpView().dismissLoadingDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onCreate", "(Landroid/os/Bundle;Landroid/os/Bundle;)V", this, new Object[]{savedInstanceState, persistentState}) == null) {
            // With a null bundle the flag is false and the number is "".
            promptedByLaunch = savedInstanceState != null && savedInstanceState.getBoolean("extra_prompted_by_launch");
            mobileNum = savedInstanceState == null ? "" : savedInstanceState.getString("extra_mobile_num");
            // The countdown starts at once, without this presenter sending a code first.
            countDownTimer.start();
        }
    }


    //----------------------------------change password---------------------------------------------

    public void changePassword(String authCode, String password) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("changePassword", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{authCode, password}) == null) {
            changePassword(authCode, password, null);
        }
    }

    public void changePassword(String authCode, String password, String captcha) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("changePassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{authCode, password, captcha}) == null) {
            // The code is checked before the password, so when both are invalid only the code
            // error shows. Either failure returns before the loading dialog opens, so no dialog is
            // left to dismiss.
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

            // Stored before the request is sent so that cancelRequest can reach it while the
            // request is in flight.
            changePwdRequest = new ChangePasswordCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSuccess(MobileApiResponse<com.bytedance.sdk.account.e.a.j> response) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, new Object[]{response}) == null) {
                        if (hasMvpView()) {
                            // The dialog is closed first, so it closes even if reading the user
                            // info below fails.
                            getMvpView().dismissLoadingDialog();
                        }

                        // Any exception from reading or parsing the response data is caught and
                        // ignored, so the finish event below is still posted.
                        try {
                            JSONObject dataObject = response.data.l.optJSONObject("data");
                            UserInfoThread.UserInfo userInfo = UserInfoThread.parseUserInfo(dataObject);
                            // Passes the parsed user info to SpipeData as message 1001 on the
                            // presenter's handler.
                            SpipeData.instance().onUserInfoRefreshed(Message.obtain(getHandler(),
                                    1001, userInfo));
                        } catch (Exception e) {
                        }
                        BusProvider.post(new AccountFinishEvent(getContext(), true));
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

                            // Routes the error by code. 1012 goes to the password field, 1202 and
                            // 1203 go to the code field, and the logout code opens a dialog. Any
                            // other code shows a general error. For example, errorCode 1203 calls
                            // showAuthCodeError(errorMsg).
                            if (errorCode == 1012) {
                                getMvpView().showPasswordError(errorMsg);
                            } else if (errorCode == 1202
                                    || errorCode == 1203) {
                                getMvpView().showAuthCodeError(errorMsg);
                            } else if (errorCode == SpipeData.LOGIN_ACCOUNT_LOGOUT_ERROR) {
                                // The dialog needs an Activity. If the cast gives null or the
                                // response has no data, nothing at all is shown for this code.
                                Activity activity = MiscUtils.safeCastActivity(getContext());

                                if (response.data != null && activity != null) {
                                    ALog.i("account_cancel_login", "account_specific change password:" + response.errorCode + ",empty token:" + TextUtils.isEmpty(response.data.token));
                                    new LogoutPromptDialog(activity, response.data.token)
                                            .setLoginMethod(AccountLoginType.MobilePwdLogin
                                                    .toString())
                                            .setMobileNumber(mobileNum)
                                            .show();
                                }

                            } else {
                                getMvpView().showError(errorMsg);
                            }
                        }
                    }
                }
            };
            // Sent last, after validation, the loading dialog and the callback field are all in
            // place.
            accountModel.changePassword(authCode, password, captcha, changePwdRequest);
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

            // The label is fixed when the request is made and reported in both outcomes. For
            // example, resend=true reports "resend".
            final String trigger = resend ? "resend" : "user_click";

            authCodeRequest = new SendCodeCallback() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onSuccess(MobileApiResponse<com.bytedance.sdk.account.e.a.k> response) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, new Object[]{response}) == null) {
                        // The countdown restarts only on success, so a failed send leaves the
                        // timer as it was.
                        countDownTimer.start();
                        if (hasMvpView()) {
                            getMvpView().dismissLoadingDialog();
                        }

                        // Reports success as result 1 with error code 0 and type 13, the same type
                        // sent with the request.
                        AccountEventReporter.sendSmsCodeResultEvent(trigger, 
                                13,
                                "text", mobileNum, 1, 0, null);
                    }
                }

                @Override
                public void onError(MobileApiResponse<com.bytedance.sdk.account.e.a.k> response, int errorCode) {
                    IFixer iFixer = __fixer_ly06__;
                    if (iFixer == null || iFixer.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, new Object[]{response, Integer.valueOf(errorCode)}) == null) {
                        if (hasMvpView()) {
                            getMvpView().dismissLoadingDialog();
                            // A null response is passed on as null data to getErrorMessage, not
                            // dereferenced.
                            getMvpView()
                                    .showError(AccountModel.getErrorMessage(getContext(), response != null ? response.data : null));
                        }

                        // Stays "" when the response is null, so the report then carries an empty
                        // message.
                        String message = "";

                        if (response != null) {
                            message = response.errorMessage;
                        }
                        AccountEventReporter.sendSmsCodeResultEvent(trigger,
                                13,
                                "text", mobileNum, 0, errorCode, message);
                    }
                }
            };
            // Requests a code for mobileNum with type 13, the value used in both reports above.
            accountModel.requestAuthCode(mobileNum, captcha, 13, authCodeRequest);
        }
    }

    public void requestAuthCode(boolean resend) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("requestAuthCode", "(Z)V", this, new Object[]{Boolean.valueOf(resend)}) == null) {
            requestAuthCode(null, resend);
        }
    }

    public void cancelRequest() {
        IFixer iFixer = __fixer_ly06__;
        // Calls b() on each pending callback and nulls its field, so a second call, or a call with
        // nothing pending, does nothing.
        if (iFixer == null || iFixer.fix("cancelRequest", "()V", this, new Object[0]) == null) {
            if (authCodeRequest != null) {
                authCodeRequest.b();
                authCodeRequest = null;
            }

            if (changePwdRequest != null) {
                changePwdRequest.b();
                changePwdRequest = null;
            }
        }
    }
}
