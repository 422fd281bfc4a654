/*
 * Drives the SMS-code screen: it requests verification codes, runs a resend countdown, binds a
 * phone number with a code, and relays a bind-login result to one caller callback. Callers set the
 * number, scenario, unbind flag and auto-request flag before onCreate, because onCreate may send a
 * request that reads them. Each request replaces its stored callback wrapper, which forwards the
 * outcome to the attached view and reports a result event. cancelRequest calls b() on each stored
 * wrapper, drops it, and also drops the login callback so later results go nowhere.
 */
package com.ss.android.account.mobile.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.e.a.k;
import com.bytedance.sdk.account.e.b.a.d;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.alvabex.account.protocol.PlatformItem;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.event.AccountUtils;
import com.ss.android.account.event.CountdownTimer;
import com.ss.android.account.bind.AuthCodeView;
import com.ss.android.account.mvp.MvpRequestView;
import com.ss.android.account.v2.model.AccountModel;
import com.ss.android.account.v2.model.Callback;
import com.ss.android.account.v2.password.BaseLoginPresenter;

/**
 * 手机短信登陆的 presenter
 */
public class MobileLoginPresenter extends BaseLoginPresenter<AuthCodeView> {

    private d mobileCallback;
    private SendCodeCallback sendCodeCallback;
    private boolean autoRequestAuthCode;
    private com.bytedance.sdk.account.e.b.a.b bindCallback2;

    /**
     * Set by bindLogin and cleared after the first success or error, so each login result reaches
     * the caller at most once.
     */
    private Callback<UserInfoThread.UserInfo> loginCallback;

    String mobileNum;//手机号
    int scenario;//场景
    private boolean unbindExist;//是否提示解绑，false:不提示解绑， true:提示解绑

    /**
     * Pushes remaining seconds to the view; started after a successful send or at once in
     * onCreate, and stopped in onDestroy.
     */
    CountdownTimer countdownTimer;


    public MobileLoginPresenter(Context context) {
        super(context);
        countdownTimer = new CountdownTimer(context, new CountdownTimer.Listener() {
            @Override
            public void onUpdateTime(int seconds) {
                // Ticks that arrive while no view is attached are dropped.
                if (hasMvpView()) {
                    getMvpView().updateWaitTime(seconds);
                }
            }
        });
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        countdownTimer.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extra) {
        super.onCreate(savedInstanceState, extra);

        // With the flag set, the first code is requested here as a first send (loading shown,
        // non-resend type); otherwise no request is made and the countdown starts at once.
        if (autoRequestAuthCode) {
            requestAuthCode(false);
        } else {
            countdownTimer.start();
        }
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }


    public void setAutoRequestAuthCode(boolean autoRequestAuthCode) {
        this.autoRequestAuthCode = autoRequestAuthCode;
    }

    /**
     * 请求验证码
     */
    public void requestAuthCode(boolean isResend) {

        requestAuthCode(null, isResend);
    }

    /**
     * 请求验证码
     * @param ticket 滑动验证返回的 ticket
     * @param isResend 是否为重新发送
     */
    void requestAuthCode(String ticket, boolean isResend) {

        // Resends show no loading indicator, yet both outcomes still call dismissLoading.
        if(!isResend && hasMvpView() && getMvpView() != null){
            getMvpView().showLoading(MvpRequestView.ShowLoadingScene.Default);
        }


        // Labels the reported result event and is captured by the callback below.
        final String event = isResend ? "resend" : "user_click";

        // Replaces any earlier wrapper, so cancelRequest only reaches the latest send.
        sendCodeCallback = new SendCodeCallback() {

            @Override
            public void onSuccess(MobileApiResponse<k> response) {
                AccountEventReporter.sendSmsCodeResultEvent(event, scenario, "text", mobileNum, 1, 0, null);
                // The countdown starts only after a successful send, not on error.
                countdownTimer.start();

                if (hasMvpView() && getMvpView() != null) {
                    getMvpView().dismissLoading(MvpRequestView.DismissLoadingScene.Default);
                }
            }

            @Override
            public void onError(MobileApiResponse<k> response, int apiError) {
                if (hasMvpView() && getMvpView() != null) {
                    getMvpView().dismissLoading(MvpRequestView.DismissLoadingScene.Default);
                }

                // With a null response the event carries an empty message and the view gets no
                // error text, only the dismissed loading.
                String msg = response != null ? response.g : "";
                AccountEventReporter.sendSmsCodeResultEvent(event, scenario, "text", mobileNum, 0, apiError, msg);

                if (hasMvpView() && response != null) {
                    getMvpView().showError(AccountModel.getErrorMessage(getContext(), response.k));
                }
            }

        };
        // 按场景选择验证码类型，重新发送时使用对应的重发类型
        int type;
        // Scenarios 8, 13 and 24 send their own number on a first send and the next number on a
        // resend, e.g. scenario 13 with isResend true sends type 14; any other scenario sends 24
        // even on a resend.
        switch (scenario) {
            case 8:
                type = isResend ? 9 : 8;
                break;
            case 13:
                type = isResend ? 14 : 13;
                break;
            case 24:
                type = isResend ? 25 : 24;
                break;
            default:
                type = 24;
                break;
        }

        accountModel.sendCode(mobileNum, ticket, type, unbindExist, sendCodeCallback);
    }

    public void setUnbindExist(boolean unbind) {
        this.unbindExist = unbind;
    }


    private void bind(String mobileNum, String authCode, String ticket, String appName, final Callback<Void> callback) {
        // Both checks call showErrorTips and return without calling callback, so the caller gets
        // no result for invalid input.
        if (TextUtils.isEmpty(mobileNum)) {
            if (hasMvpView()) {
                getMvpView().showErrorTips();
            }
            return;
        }

        if (!AccountUtils.checkAuthCode(authCode)) {
            if (hasMvpView()) {
                getMvpView().showErrorTips();
            }
            return;
        }

        // Loading is shown only after the input passes both checks.
        if (hasMvpView() && getMvpView() != null) {
            getMvpView().showLoading(MvpRequestView.ShowLoadingScene.Default);
        }


        bindCallback2 = new com.bytedance.sdk.account.e.b.a.b() {

            @Override
            public void onSuccess(MobileApiResponse<com.bytedance.sdk.account.e.a.b> response) {
                if (hasMvpView() && getMvpView() != null) {
                    getMvpView().dismissLoading(MvpRequestView.DismissLoadingScene.Default);
                }

                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(MobileApiResponse<com.bytedance.sdk.account.e.a.b> response, int apiError) {
                if (hasMvpView() && getMvpView() != null) {
                    getMvpView().dismissLoading(MvpRequestView.DismissLoadingScene.Default);
                }

                if (callback != null) {
                    // The caller gets apiError, a message from AccountModel.getErrorMessage (empty
                    // when the response is null) and the raw response.
                    callback.onError(apiError, response != null ? AccountModel.getErrorMessage(getContext(), response.k) : "", response);
                }

            }
        };

        accountModel.bindMobile(mobileNum, authCode, ticket, appName, unbindExist, bindCallback2);
    }

    public void bind(String mobileNum, String authCode, String ticket, Callback<Void> callback) {
        // Binds with a null app name.
        bind(mobileNum, authCode, ticket, null, callback);
    }

    @Override
    public void cancelRequest() {
        if (sendCodeCallback != null) {
            sendCodeCallback.b();
            sendCodeCallback = null;
        }
        if (mobileCallback != null) {
            mobileCallback.b();
            mobileCallback = null;
        }
        if (bindCallback2 != null) {
            bindCallback2.b();
            bindCallback2 = null;
        }
        // Clearing this means a login result that arrives after cancellation is not delivered.
        loginCallback = null;
    }

    @Override
    protected void handleLoginError(String action, int errorCode, String error, Object data) {
        if(loginCallback != null){
            loginCallback.onError(errorCode, error, data);
            loginCallback = null;
        }
    }

    @Override
    protected void onLoginSuccess(String action, UserInfoThread.UserInfo userInfo) {
        if(loginCallback != null){
            loginCallback.onSuccess(userInfo);
            loginCallback = null;
        }
    }

    public void bindLogin(String mobileNum, String authCode, String ticket, Callback<UserInfoThread.UserInfo> callback) {
        // The base bindLogin gets null; its result comes back through onLoginSuccess or
        // handleLoginError, which forward it to this stored callback. A second call before the
        // first finishes overwrites the callback, so only the latest caller is told.
        this.loginCallback = callback;

        super.bindLogin(mobileNum, authCode, ticket, null);
    }

    public String getMobileNum() {

        // In scenario 13 the returned value is the nickname of PlatformItem.MOBILE instead of the
        // number set by setMobileNum.
        if(scenario == 13){
            PlatformItem item = PlatformItem.MOBILE;
            return item.mNickname;
        }

        return mobileNum;
    }
}
