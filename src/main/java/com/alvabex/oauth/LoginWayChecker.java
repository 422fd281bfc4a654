/*
 * Asks the account API which third-party login ways are available and reports them through a
 * callback. check builds a request with the app id and device id and hands it to the account API
 * with an anonymous response callback. That callback turns the true flags in the response data
 * into a list of names and passes it to onSuccess, or calls onFailure if the response or its data
 * is missing. Errors thrown while setting up the request also lead to onFailure.
 */
package com.alvabex.oauth;

import com.bytedance.sdk.account.api.AccountApi;
import com.bytedance.sdk.account.api.model.ApiCallback;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.bytedance.sdk.account.controller.AccountController;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.alvabex.framework.ui.AbsApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginWayChecker {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Gets either onSuccess with the list of available login way names (possibly empty) or
     * onFailure.
     */
    public interface LoginWayCallback {
        void onSuccess(List<String> list);

        void onFailure();
    }

    public static void check(final LoginWayCallback loginWayCallback) {
        IFixer fixer = __fixer_ly06__;
        // When the hook returns a result, check returns at once and does no request.
        if (fixer != null && fixer.fix("executeInThreadPool",
                "(Lcom/alvabex/auth/ConfirmAuthorizeEntranceRequest$ConfirmAuthorizeCallback;)V", null,
                new Object[]{loginWayCallback}) != null) {
            return;
        }

        // With no callback there is nowhere to report to, so the request is skipped.
        if (loginWayCallback == null) {
            return;
        }
        try {
            final AccountApi accountApi = AccountController.getAccountApi();
            // Without an account API the method returns quietly, and neither callback method runs.
            if (accountApi == null) {
                return;
            }
            // Sized for the two entries added below: the app id as a decimal string and the device
            // id.
            Map<String, String> map = new HashMap<>(2);
            map.put("aid", String.valueOf(AbsApplication.getInst().getAid()));
            map.put("device_id", DeviceRegisterManager.getDeviceId());
            // The third argument is 1440 * 60 * 1000 = 86,400,000 milliseconds, that is 24 hours.
            accountApi
                    .request("/passport/user/oauth_login_way/", map, 1440 * 60 * 1000L, new ApiCallback<CommonRequestResponse>() {
                        private static volatile IFixer __fixer_ly06__;
                        @Override
                        public void onResponse(CommonRequestResponse response) {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null && fixer.fix("onResponse",
                                    "(Lcom/bytedance/sdk/account/api/response/CommonRequestResponse;)V", this,
                                    new Object[]{response}) != null) {
                                return;
                            }
                            // A null response is reported as failure before any field is read.
                            if (response == null) {
                                loginWayCallback.onFailure();
                                return;
                            }
                            JSONObject data = response.data;
                            // Each optBoolean gives false when its key is missing or not a
                            // boolean, so absent flags are left out. For example, data
                            // {"has_weixin":true,"has_weibo":false} yields the list
                            // ["has_weixin"].
                            if (data != null) {
                                List<String> addItems = new ArrayList<>();
                                if (data.optBoolean("has_qzone")) {
                                    addItems.add("has_qzone");
                                }
                                if (data.optBoolean("has_weixin")) {
                                    addItems.add("has_weixin");
                                }
                                if (data.optBoolean("has_weibo")) {
                                    addItems.add("has_weibo");
                                }
                                // Runs even if no flag was true, in which case the list is empty
                                // rather than a failure.
                                loginWayCallback.onSuccess(addItems);
                            } else {
                                loginWayCallback.onFailure();
                            }
                        }
                    });
        } catch (Throwable th) {
            // Any Throwable during setup, such as from getting the API, reading ids, or issuing
            // the request, is turned into a failure report.
            loginWayCallback.onFailure();
        }
    }
}
