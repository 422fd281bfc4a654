/*
 * Logs in with a user id and token through ShareAccountHelper.chainLogin and turns the single
 * asynchronous response into a TTLoginResultState for the attached panel controller, plus an
 * account-quality event. A fresh anonymous callback is built for each ttShareLogin call, so
 * nothing is kept between attempts. The callback looks up the controller only when the response
 * arrives, so a panel detached in the meantime receives no state. Each method first offers its
 * call to the static __fixer_ly06__ hook, and a non-null answer skips the body.
 */
package com.alvabex.login.viewmodel;

import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.alvabex.accountquality.AccountQualityEvent;
import com.alvabex.login.controller.BaseLoginController;
import com.alvabex.login.state.TTLoginResultState;
import com.alvabex.login.state.TTLoginState;
import com.alvabex.page.login.share.ShareAccountHelper;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.app.UserInfoThread;

import org.json.JSONObject;

public final class OneKeyLoginViewModel extends PanelViewModel<TTLoginState> {
    private static volatile IFixer __fixer_ly06__;

    public final void ttShareLogin(String userId, String token) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("ttShareLogin", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{userId, token}) == null) {
            ShareAccountHelper.INSTANCE.chainLogin(userId, token, null, new com.bytedance.sdk.account.api.a.a<UserApiResponse>() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onResponse(UserApiResponse accountResponse) {
                    try {
                        IFixer iFixer2 = __fixer_ly06__;
                        if (iFixer2 != null && iFixer2.fix("onResponse", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;)V", this, new Object[]{accountResponse}) != null) {
                            return;
                        }
                        // Success needs a non-null response whose c flag is true. Anything else,
                        // including a null response, takes the failure branch.
                        if (accountResponse != null && accountResponse.c) {
                            BaseLoginController<TTLoginState> panelController = OneKeyLoginViewModel.this.getPanelController();
                            if (panelController != null) {
                                com.bytedance.sdk.account.h.b userInfo = accountResponse.k;
                                // The user JSON is read only when the response carries that
                                // object. Otherwise parseUserInfo receives null.
                                JSONObject userJson = userInfo != null ? userInfo.a() : null;
                                // The success state keeps the whole response next to the parsed
                                // user info, with code 0.
                                panelController.notifyState(new TTLoginResultState(true, accountResponse, 0, UserInfoThread.parseUserInfo(userJson)));
                            }
                            AccountQualityEvent.INSTANCE.sendLoginSlardarEvent("toutiao_one_key_login", 0, null);
                        } else {
                            BaseLoginController<TTLoginState> panelController = OneKeyLoginViewModel.this.getPanelController();
                            if (panelController != null) {
                                // The failure code is the response's e value, or -1 for a null
                                // response. The same value goes to both the state and the event,
                                // so a null response yields code -1 everywhere.
                                panelController.notifyState(new TTLoginResultState(false, null, accountResponse != null ? accountResponse.e : -1, null));
                            }
                            AccountQualityEvent accountQualityEvent = AccountQualityEvent.INSTANCE;
                            int errorCode;
                            if (accountResponse != null) {
                                errorCode = accountResponse.e;
                            } else {
                                errorCode = -1;
                            }
                            JSONObject params = new JSONObject();
                            // org.json removes a key whose value is null, so a null response or a
                            // null source field leaves the params object empty.
                            params.put("reason", accountResponse != null ? accountResponse.g : null);
                            accountQualityEvent.sendLoginSlardarEvent("toutiao_one_key_login", errorCode, params);
                        }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }

                // Rethrows checked exceptions (e.g. JSONException) without declaring them.
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
    }
}
