/*
 * Drives a phone-number login. requestAuthCode asks for a code to be sent, and loginByAuthCode
 * submits the number and the code. Both report their outcome to the attached panel controller as
 * states and as account-quality events. Each network path uses one lazily created callback kept in
 * a field. A successful code request also starts a CountdownTimer whose ticks reach the panel as
 * ResetAuthCodeTimeState. onDestroy stops the timer and drops every callback before PanelViewModel
 * clears the controller. Every method first offers its call to the static __fixer_ly06__ hook, and
 * a non-null answer skips the body.
 */
package com.alvabex.login.viewmodel;

import android.text.TextUtils;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.alvabex.accountquality.AccountQualityEvent;
import com.alvabex.login.controller.BaseLoginController;
import com.alvabex.login.state.AuthCodeLoginResponse;
import com.alvabex.login.state.AuthCodeLoginState;
import com.alvabex.login.state.AuthCodeResponseState;
import com.alvabex.login.state.ResetAuthCodeTimeState;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.event.CountdownTimer;
import com.ss.android.account.v2.AccountBase;
import com.ss.android.account.v2.model.AccountModel;

import org.json.JSONObject;

public final class SmsLoginViewModel extends PanelViewModel<AuthCodeLoginState> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created only on the first successful code request and reused afterwards. It is stopped and
     * set to null in onDestroy.
     */
    private CountdownTimer authCodeHelper;
    private com.bytedance.sdk.account.e.b.a.g loginCallback;
    private com.bytedance.sdk.account.e.b.a.j sendAuthCodeCallback;
    private AccountBase accountModel;

    /**
     * Used by the send-code callback's onSuccess to create the timer. This accessor does not
     * consult the hook itself, but ensureAuthCodeHelper does.
     */
    public static final void ensureAuthCodeHelperOf(SmsLoginViewModel viewModel) {
        viewModel.ensureAuthCodeHelper();
    }

    /**
     * Returns the current timer, which is null before ensureAuthCodeHelper runs and after
     * onDestroy.
     */
    public static final CountdownTimer authCodeHelperOf(SmsLoginViewModel viewModel) {
        return viewModel.authCodeHelper;
    }

    private final void ensureLoginCallback() {
        IFixer iFixer = __fixer_ly06__;
        // Built only once. Every later login reuses this instance until onDestroy sets it back to
        // null.
        if ((iFixer == null || iFixer.fix("ensureLoginCallback", "()V", this, new Object[0]) == null) && this.loginCallback == null) {
            this.loginCallback = new com.bytedance.sdk.account.e.b.a.g() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onError(MobileApiResponse<com.bytedance.sdk.account.e.a.i> apiResponse, int errorCode) {
                    try {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null && iFixer2.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, new Object[]{apiResponse, Integer.valueOf(errorCode)}) != null) {
                            return;
                        }
                        BaseLoginController<AuthCodeLoginState> panelController = SmsLoginViewModel.this.getPanelController();
                        if (panelController != null) {
                            // On failure the state gets errorCode unchanged, plus values read from
                            // the response, or nulls when the response itself is null.
                            panelController.notifyState(new AuthCodeLoginResponse(false, errorCode, apiResponse != null ? apiResponse.g : null, null, apiResponse != null ? apiResponse.k : null));
                        }
                        AccountQualityEvent accountQualityEvent = AccountQualityEvent.INSTANCE;
                        JSONObject params = new JSONObject();
                        // org.json removes a key whose value is null, so a null response leaves
                        // the params object empty.
                        params.put("reason", apiResponse != null ? apiResponse.g : null);
                        accountQualityEvent.sendLoginSlardarEvent("sms_code_login", errorCode, params);
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void onSuccess(MobileApiResponse<com.bytedance.sdk.account.e.a.i> apiResponse) {
                    try {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null && iFixer2.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, new Object[]{apiResponse}) != null) {
                            return;
                        }
                        BaseLoginController<AuthCodeLoginState> panelController = SmsLoginViewModel.this.getPanelController();
                        if (panelController != null) {
                            com.bytedance.sdk.account.e.a.i data;
                            com.bytedance.sdk.account.h.b userInfo;
                            JSONObject userJson;
                            // The user JSON is reached through three nullable steps. A null at any
                            // step leaves userJson null, which is what parseUserInfo then
                            // receives.
                            if (apiResponse != null && (data = apiResponse.k) != null && (userInfo = data.c()) != null) {
                                userJson = userInfo.a();
                            } else {
                                userJson = null;
                            }
                            // The success state carries code 0, no message, the parsed user info
                            // and no response data.
                            panelController.notifyState(new AuthCodeLoginResponse(true, 0, null, UserInfoThread.parseUserInfo(userJson), null));
                        }
                        AccountQualityEvent.INSTANCE.sendLoginSlardarEvent("sms_code_login", 0, null);
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                // Rethrows checked exceptions (e.g. JSONException) without declaring them.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };
        }
    }

    private final void ensureAuthCodeHelper() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("ensureAuthCodeHelper", "()V", this, new Object[0]) == null) && this.authCodeHelper == null) {
            this.authCodeHelper = new CountdownTimer(GlobalContext.getApplication(), new CountdownTimer.Listener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onUpdateTime(int remainingSeconds) {
                    IFixer iFixer2 = __fixer_ly06__;
                    // Each tick forwards the remaining seconds as a new ResetAuthCodeTimeState.
                    // Ticks that arrive while no controller is attached are dropped.
                    if (iFixer2 == null || iFixer2.fix("onUpdateTime", "(I)V", this, new Object[]{Integer.valueOf(remainingSeconds)}) == null) {
                        BaseLoginController<AuthCodeLoginState> panelController = SmsLoginViewModel.this.getPanelController();
                        if (panelController != null) {
                            panelController.notifyState(new ResetAuthCodeTimeState(remainingSeconds));
                        }
                    }
                }
            });
        }
    }

    private final void ensureSendAuthCodeCallback() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("ensureSendAuthCodeCallback", "()V", this, new Object[0]) == null) && this.sendAuthCodeCallback == null) {
            this.sendAuthCodeCallback = new com.bytedance.sdk.account.e.b.a.j() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onError(MobileApiResponse<com.bytedance.sdk.account.e.a.k> apiResponse, int errorCode) {
                    try {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null && iFixer2.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, new Object[]{apiResponse, Integer.valueOf(errorCode)}) != null) {
                            return;
                        }
                        BaseLoginController<AuthCodeLoginState> panelController = SmsLoginViewModel.this.getPanelController();
                        if (panelController != null) {
                            // Unlike the login failure path, this one resolves a tip through
                            // AccountModel.getErrorMessage and falls back to an empty message, so
                            // the state's message is never null.
                            String errorTip = AccountModel.getErrorMessage(GlobalContext.getApplication(), apiResponse != null ? apiResponse.k : null);
                            String errorMsg;
                            if (apiResponse == null || (errorMsg = apiResponse.g) == null) {
                                errorMsg = "";
                            }
                            // errorCode is passed through as received: a failure with code 1
                            // yields AuthCodeResponseState(false, 1, message, tip).
                            panelController.notifyState(new AuthCodeResponseState(false, errorCode, errorMsg, errorTip));
                        }
                        AccountQualityEvent accountQualityEvent = AccountQualityEvent.INSTANCE;
                        JSONObject params = new JSONObject();
                        params.put("reason", apiResponse != null ? apiResponse.g : null);
                        accountQualityEvent.sendLoginSlardarEvent("send_sms_code", errorCode, params);
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                @Override
                public void onSuccess(MobileApiResponse<com.bytedance.sdk.account.e.a.k> apiResponse) {
                    IFixer iFixer2 = __fixer_ly06__;
                    if (iFixer2 == null || iFixer2.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;)V", this, new Object[]{apiResponse}) == null) {
                        // The timer is ensured and started before the panel is notified, so the
                        // countdown starts even with no controller attached. A second success
                        // calls start on the same timer instance.
                        SmsLoginViewModel.ensureAuthCodeHelperOf(SmsLoginViewModel.this);
                        CountdownTimer countdownTimer = SmsLoginViewModel.authCodeHelperOf(SmsLoginViewModel.this);
                        if (countdownTimer != null) {
                            countdownTimer.start();
                        }
                        BaseLoginController<AuthCodeLoginState> panelController = SmsLoginViewModel.this.getPanelController();
                        if (panelController != null) {
                            panelController.notifyState(new AuthCodeResponseState(true, 0, null, null));
                        }
                        AccountQualityEvent.INSTANCE.sendLoginSlardarEvent("send_sms_code", 0, null);
                    }
                }

                // Rethrows checked exceptions (e.g. JSONException) without declaring them.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            };
        }
    }

    @Override
    public void onDestroy() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onDestroy", "()V", this, new Object[0]) == null) {
            this.sendAuthCodeCallback = null;
            // The timer is stopped before its reference is dropped. Once the field is null, a
            // later successful code request would build a fresh timer.
            CountdownTimer countdownTimer = this.authCodeHelper;
            if (countdownTimer != null) {
                countdownTimer.stop();
            }
            this.authCodeHelper = null;
            this.loginCallback = null;
            this.accountModel = null;
            super.onDestroy();
        }
    }

    public final void requestAuthCode(String mobile) {
        IFixer iFixer = __fixer_ly06__;
        // TextUtils.isEmpty treats both null and "" as empty, so such input returns without
        // creating the callback or contacting the server.
        if ((iFixer == null || iFixer.fix("requestAuthCode", "(Ljava/lang/String;)V", this, new Object[]{mobile}) == null) && !TextUtils.isEmpty(mobile)) {
            ensureSendAuthCodeCallback();
            // The number is sent exactly as given, and the 24 is passed through unchanged. The
            // shared callback receives the result.
            new AccountModel(GlobalContext.getApplication()).requestAuthCode(mobile, (String) null, 24, this.sendAuthCodeCallback);
        }
    }

    public final void loginByAuthCode(String mobile, String code) {
        IFixer iFixer = __fixer_ly06__;
        // Both number and code must be non-empty, otherwise the call returns silently.
        if ((iFixer == null || iFixer.fix("loginByAuthCode", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{mobile, code}) == null) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
            ensureLoginCallback();
            // A new AccountModel on the application context sends each login, and every result
            // arrives at the single shared loginCallback.
            new AccountModel(GlobalContext.getApplication()).loginWithAuthCode(mobile, code, (String) null, this.loginCallback);
        }
    }
}
