/*
 * Asks for a verification code to be sent to the phone number held in the panel's
 * RetrievePasswordState. The outcome reaches the panel controller as an AuthCodeResponseState, and
 * an account-quality event named send_sms_code is also sent. sendAuthCode reads the state, builds
 * the number, lazily creates one shared callback and passes it to AccountModel.requestAuthCode.
 * That callback later reports through getPanelController. onDestroy drops the callback before
 * PanelViewModel clears the controller, so a sendAuthCode after that finds no controller and sends
 * nothing. Each method first offers its call to the static __fixer_ly06__ hook, and a non-null
 * answer skips the body.
 */
package com.alvabex.login.viewmodel;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.alvabex.accountquality.AccountQualityEvent;
import com.alvabex.login.controller.BaseLoginController;
import com.alvabex.login.state.AuthCodeResponseState;
import com.alvabex.login.state.RetrievePasswordState;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.v2.model.AccountModel;

import org.json.JSONObject;

public final class AuthCodeViewModel extends PanelViewModel<RetrievePasswordState> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created once by ensureAuthCodeCallback and reused by every later request. It is null before
     * the first request and after onDestroy.
     */
    private com.bytedance.sdk.account.e.b.a.j sendAuthCodeCallback;

    private final void ensureAuthCodeCallback() {
        IFixer iFixer = __fixer_ly06__;
        if ((iFixer == null || iFixer.fix("ensureAuthCodeCallback", "()V", this, new Object[0]) == null) && this.sendAuthCodeCallback == null) {
            this.sendAuthCodeCallback = new com.bytedance.sdk.account.e.b.a.j() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onError(MobileApiResponse<com.bytedance.sdk.account.e.a.k> apiResponse, int errorCode) {
                    try {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null && iFixer2.fix("onError", "(Lcom/bytedance/sdk/account/api/call/MobileApiResponse;I)V", this, new Object[]{apiResponse, Integer.valueOf(errorCode)}) != null) {
                            return;
                        }
                        BaseLoginController<RetrievePasswordState> panelController = AuthCodeViewModel.this.getPanelController();
                        // Without an attached controller no state is pushed, but the failure event
                        // below is still sent.
                        if (panelController != null) {
                            String errorMsg;
                            // The message falls back to an empty string when the response or the
                            // field it is read from is null, so this state never carries a null
                            // message.
                            if (apiResponse == null || (errorMsg = apiResponse.g) == null) {
                                errorMsg = "";
                            }
                            // The shown tip is resolved by AccountModel.getErrorMessage from the
                            // response's data, with null passed when there is no response.
                            String errorTip = AccountModel.getErrorMessage(GlobalContext.getApplication(), apiResponse != null ? apiResponse.k : null);
                            panelController.notifyState(new AuthCodeResponseState(false, 0, errorMsg, errorTip));
                        }
                        AccountQualityEvent accountQualityEvent = AccountQualityEvent.INSTANCE;
                        JSONObject params = new JSONObject();
                        // org.json removes a key whose value is null, so with no response the
                        // event's params object is empty.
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
                        BaseLoginController<RetrievePasswordState> panelController = AuthCodeViewModel.this.getPanelController();
                        if (panelController != null) {
                            // Success carries code 0 and neither message nor tip. The event then
                            // goes out with code 0 and no params object.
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
            super.onDestroy();
        }
    }

    public final void sendAuthCode() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("sendAuthCode", "()V", this, new Object[0]) == null) {
            BaseLoginController<RetrievePasswordState> panelController = getPanelController();
            if (panelController != null) {
                RetrievePasswordState retrievePasswordState = panelController.withState(RetrievePasswordState.class);
                // A null state means no request is sent and the callback is not created.
                if (retrievePasswordState != null) {
                    // Area code and number are joined by one space: area code 1 and number 5550100
                    // give "1 5550100".
                    String mobile = retrievePasswordState.getAreaCode() + " " + retrievePasswordState.getPhoneNum();
                    ensureAuthCodeCallback();
                    // A new AccountModel is built on the application context for each request. The
                    // 4 is passed through unchanged.
                    new AccountModel(GlobalContext.getApplication()).requestAuthCode(mobile, (String) null, 4, this.sendAuthCodeCallback);
                }
            }
        }
    }
}
