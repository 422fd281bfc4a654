/*
 * Sends one SMS verification code for a caller-supplied number and scenario, showing loading on
 * the view and passing the outcome to the caller's SendCodeCallback. Unlike the login presenter it
 * keeps no number, countdown or scenario mapping: the scenario goes straight to
 * AccountModel.sendCode as the code type, and every result event is labelled user_click. Only the
 * latest request's wrapper is stored, so cancelRequest reaches just that one.
 */
package com.ss.android.account.mobile.login;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.e.a.k;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;
import com.ss.android.account.event.AccountEventReporter;
import com.ss.android.account.bind.SendCodeView;
import com.ss.android.account.mvp.BasePresenter;
import com.ss.android.account.mvp.MvpRequestView;
import com.ss.android.account.v2.model.AccountModel;

/**
 * 单独发送验证码的 presenter
 */

public class SendCodePresenter extends BasePresenter<SendCodeView> {

    private AccountModel accountModel;
    SendCodeCallback sendCodeCallback;


    public SendCodePresenter(Context context) {
        super(context);
        accountModel = new AccountModel(context);
    }

    /**
     * Nothing is set up here; every input arrives per call to requestAuthCode.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, Bundle extra) {

    }


    /**
     * 请求验证码
     */
    public void requestAuthCode(String mobileNum, int scenario, boolean unbindExist, SendCodeCallback callback) {
        // Delegates with a null ticket.
        requestAuthCode(mobileNum, null, scenario, unbindExist, callback);
    }

    /**
     * 请求验证码
     * @param mobileNum 手机号
     * @param ticket  滑动验证返回的 ticket
     */
    void requestAuthCode(final String mobileNum, String ticket, final int scenario, boolean unbindExist, final SendCodeCallback callback) {

        if (hasMvpView() && getMvpView() != null) {
            getMvpView().showLoading(MvpRequestView.ShowLoadingScene.Default);
        }

        // Replaces any earlier wrapper; the caller's callback may be null and is then skipped.
        sendCodeCallback = new SendCodeCallback() {

            @Override
            public void onSuccess(MobileApiResponse<k> response) {
                if (hasMvpView() && getMvpView() != null) {
                    getMvpView().dismissLoading(MvpRequestView.DismissLoadingScene.Default);
                }

                // The caller is told before the success event is reported.
                if (callback != null) {
                    callback.onSuccess(response);
                }

                AccountEventReporter.sendSmsCodeResultEvent("user_click", scenario, "text", mobileNum, 1, 0, null);


            }

            @Override
            public void onError(MobileApiResponse<k> response, int apiError) {
                if (hasMvpView() && getMvpView() != null) {
                    getMvpView().dismissLoading(MvpRequestView.DismissLoadingScene.Default);
                }

                String msg = response != null ? response.g : "";
                AccountEventReporter.sendSmsCodeResultEvent("user_click", scenario, "text", mobileNum, 0, apiError, msg);

                // With a null response the caller's onError is not called, so the caller gets no
                // result; only the event with an empty message is reported.
                if (callback != null && response != null) {
                    callback.onError(response, apiError);
                }
            }

        };
        accountModel.sendCode(mobileNum, ticket, scenario, unbindExist, sendCodeCallback);
    }

    public void cancelRequest() {
        if (sendCodeCallback != null) {
            sendCodeCallback.b();
            sendCodeCallback = null;
        }
    }
}
