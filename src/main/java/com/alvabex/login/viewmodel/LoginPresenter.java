/*
 * View model for the trusted-login panel that turns account SDK callbacks into state objects
 * pushed to the panel controller. loadLastLoginInfo asks LoginInfoController for the latest saved
 * login and posts a LoginResult. trustOneKeyLogin checks the network, then starts
 * AccountModel.trustedLogin and posts a TTLoginResultState from its callback. Results reach the UI
 * only while getPanelController() returns a controller; otherwise they are dropped. Each method
 * and callback first offers the call to its class's static IFixer hook and skips its own body when
 * that returns non-null.
 */
package com.alvabex.login.viewmodel;

import android.content.Context;

import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.controller.LoginInfoController;
import com.bytedance.sdk.account.user.UserEntity;
import com.bytedance.sdk.account.network.api.callback.UserApiCallback;
import com.bytedance.sdk.account.save.callback.LoginInfoCallback;
import com.bytedance.sdk.account.save.entity.LoginInfo;
import com.alvabex.accountquality.AccountQualityEvent;
import com.alvabex.base.network.NetworkUtilsCompat;
import com.alvabex.login.controller.BaseLoginController;
import com.alvabex.login.state.LoginResult;
import com.alvabex.login.state.TTLoginResultState;
import com.alvabex.login.state.TrustLoginState;
import com.alvabex.utility.GlobalContext;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.account.app.UserInfoThread;
import com.ss.android.account.v2.model.AccountModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginPresenter extends PanelViewModel<TrustLoginState> {
    private static volatile IFixer __fixer_ly06__;

    /**
     * 获取上次登录信息
     */
    public final void loadLastLoginInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("getLastLoginInfo", "()V", this, new Object[0]) != null) {
            return;
        }
        LoginInfoController.getInstance().getLatestLoginInfo(new LoginInfoCallback() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onError(int error, String message) {
                BaseLoginController<TrustLoginState> panelController;
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onError", "(ILjava/lang/String;)V", this, new Object[]{Integer.valueOf(error), message}) == null) {
                    panelController = LoginPresenter.this.getPanelController();
                    if (panelController != null) {
                        // Any load failure becomes a failed LoginResult; the error number and
                        // message are not passed on.
                        panelController.notifyState(new LoginResult(false, null, 0));
                    }
                }
            }

            @Override
            public void onSuccess(LoginInfo loginInfo) {
                BaseLoginController<TrustLoginState> panelController;
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/save/entity/LoginInfo;)V", this, new Object[]{loginInfo}) == null) {
                    // A null loginInfo still counts as success and is posted with null, while a
                    // record of type 7 posts nothing at all, so the controller gets no result for
                    // that load.
                    if (loginInfo == null || loginInfo.getType() != 7) {
                        panelController = LoginPresenter.this.getPanelController();
                        if (panelController != null) {
                            panelController.notifyState(new LoginResult(true, loginInfo, 0));
                        }
                    }
                }
            }
        });
    }

    /**
     * 授信登录
     */
    public final void trustOneKeyLogin() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("trustedLogin", "()V", this, new Object[0]) != null) {
            return;
        }
        // Offline, the failure is posted with code 0 and the method returns before any request is
        // made; no quality event is sent on this path.
        if (!NetworkUtilsCompat.isNetworkOn()) {
            BaseLoginController<TrustLoginState> panelController = getPanelController();
            if (panelController != null) {
                panelController.notifyState(new TTLoginResultState(false, null, 0, null));
            }
            return;
        }
        UserApiCallback callback = new UserApiCallback() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void onSuccess(UserApiResponse response) {
                UserEntity userEntity;
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onSuccess", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;)V", this, new Object[]{response}) == null) {
                    // Both callbacks look the controller up when they run rather than capturing it
                    // earlier.
                    BaseLoginController<TrustLoginState> panelController = LoginPresenter.this.getPanelController();
                    if (panelController != null) {
                        UserInfoThread.UserInfo userInfo;
                        try {
                            // A null response or null userEntity passes null to parseUserInfo;
                            // otherwise the entity is turned into JSON with toJson first.
                            userInfo = UserInfoThread.parseUserInfo((response == null || (userEntity = response.userEntity) == null) ? null : userEntity.toJson());
                        } catch (Exception e) {
                            // sneakyThrow never returns; the throw keyword only satisfies the
                            // compiler, and the checked exception leaves onSuccess unchanged.
                            throw sneakyThrow(e);
                        }
                        panelController.notifyState(new TTLoginResultState(true, response, 0, userInfo));
                    }
                    // Sent even when no controller is attached, with code 0 and no params.
                    AccountQualityEvent.INSTANCE.sendLoginSlardarEvent("trust_one_key_login", 0, null);
                }
            }

            @Override
            public void onError(UserApiResponse response, int errorCode) {
                IFixer fixer = __fixer_ly06__;
                if (fixer == null || fixer.fix("onError", "(Lcom/bytedance/sdk/account/api/call/UserApiResponse;I)V", this, new Object[]{response, Integer.valueOf(errorCode)}) == null) {
                    BaseLoginController<TrustLoginState> panelController = LoginPresenter.this.getPanelController();
                    if (panelController != null) {
                        // The same error code goes into both the state and the quality event, so
                        // both report one number.
                        panelController.notifyState(new TTLoginResultState(false, null, errorCode, null));
                    }
                    AccountQualityEvent accountQualityEvent = AccountQualityEvent.INSTANCE;
                    JSONObject params = new JSONObject();
                    try {
                        // With a null response the value is null, and JSONObject.put with a null
                        // value removes the key, so params goes out empty.
                        params.put("reason", response != null ? response.g : null);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    accountQualityEvent.sendLoginSlardarEvent("trust_one_key_login", errorCode, params);
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased and not checked at run time, so the original Throwable
                // is thrown as it is.
                throw (T) thrown;
            }
        };
        // The outcome arrives through callback's onSuccess or onError.
        new AccountModel((Context) GlobalContext.getApplication()).trustedLogin(callback);
    }
}
