// Stand-in for the account SDK (outside code, no registry serves it); the mobile and login requests the app makes
// through AccountModel. Each goes to the passport server (see impl.Passport); nothing is sent by
// SMS, the server checks codes and passwords against its data.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.a.a;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.d.c;
import com.bytedance.sdk.account.api.response.CanDeviceOneLoginResponse;
import com.bytedance.sdk.account.api.response.CheckMobileUnusableResponse;
import com.bytedance.sdk.account.api.response.CheckQRCodeStatusResponse;
import com.bytedance.sdk.account.api.response.GetQRCodeResponse;
import com.bytedance.sdk.account.api.response.SafeVerifyResponse;
import com.bytedance.sdk.account.e.a.f;
import com.bytedance.sdk.account.e.a.i;
import com.bytedance.sdk.account.e.a.j;
import com.bytedance.sdk.account.e.a.k;
import com.bytedance.sdk.account.impl.Passport;
import com.bytedance.sdk.account.impl.Requests;
import com.bytedance.sdk.account.mobile.query.MobileQueryObj;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AccountBaseApi {
    public static final AccountBaseApi INSTANCE = new AccountBaseApi();

    public void sendAuthCode(String mobile, int type, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        requestAuthCode(mobile, null, type, 0, callback);
    }

    /** A code for a new number (type 20: moving the account to it), with the ticket proving the current one. */
    public void sendAuthCode(String mobile, int type, int unbindExist, String ticket, int autoRead, int checkRegister,
                             String sharkTicket, String unusableMobileTicket, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        Map<String, String> fields = Passport.fields("mobile", mobile, "type", String.valueOf(type), "unbind_exist", String.valueOf(unbindExist),
                "ticket", ticket, "auto_read", String.valueOf(autoRead), "check_register", String.valueOf(checkRegister), "shark_ticket", sharkTicket,
                "unusable_mobile_ticket", unusableMobileTicket);
        Requests.mobile("/passport/mobile/send_code/v1/", fields, k::new, callback);
    }

    /** Asks for a code for binding mobile; unbindExist: the number may be taken over from the user it is bound to. */
    public void sendCode(String mobile, String ticket, int type, boolean unbindExist, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        Requests.mobile("/passport/mobile/send_code/v1/", Passport.fields("mobile", mobile, "type", String.valueOf(type), "ticket", ticket,
                "unbind_exist", unbindExist ? "1" : "0"), k::new, callback);
    }

    public void requestAuthCode(String mobile, String ticket, int type, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        requestAuthCode(mobile, ticket, type, 0, callback);
    }

    public void requestAuthCode(String mobile, String ticket, int type, int defaultCaptcha, com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback callback) {
        Requests.mobile("/passport/mobile/send_code/v1/", Passport.fields("mobile", mobile, "type", String.valueOf(type), "ticket", ticket),
                k::new, callback);
    }

    /** Checks a code sent to the logged-in user's number (the server knows which); the answer's ticket proves it. */
    public void requestValidateSMSCode(String code, int type, boolean needTicket, com.bytedance.sdk.account.mobile.thread.call.ValidateCodeCallBack callback) {
        Requests.call("/passport/mobile/validate_code/", Passport.fields("code", code, "type", String.valueOf(type), "need_ticket", needTicket ? "1" : "0"),
                json -> {
                    com.bytedance.sdk.account.api.call.ValidateCodeResponse r = new com.bytedance.sdk.account.api.call.ValidateCodeResponse();
                    r.ticket = Passport.data(json).optString("ticket", null);
                    return r;
                }, callback);
    }

    public void loginWithAuthCode(String mobile, String code, String captcha, com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback callback) {
        Requests.mobile("/passport/mobile/sms_login/", Passport.fields("mobile", mobile, "code", code, "captcha", captcha), i::new, callback);
    }

    public void loginWithPassword(String mobile, String password, String captcha, com.bytedance.sdk.account.mobile.thread.call.LoginQueryCallback callback) {
        Requests.mobile("/passport/mobile/login/", Passport.fields("mobile", mobile, "password", password, "captcha", captcha), f::new, callback);
    }

    public void resetPassword(String mobile, String code, String password, String captcha, com.bytedance.sdk.account.mobile.thread.call.ResetPasswordCallback callback) {
        Requests.mobile("/passport/password/reset/", Passport.fields("mobile", mobile, "code", code, "password", password, "captcha", captcha),
                j::new, callback);
    }

    public void changePassword(String code, String password, String captcha, com.bytedance.sdk.account.mobile.thread.call.ChangePasswordCallback callback) {
        Requests.mobile("/passport/password/change/", Passport.fields("code", code, "password", password, "captcha", captcha), j::new, callback);
    }

    public void bindLogin(String mobile, String code, String ticket, String captcha, com.bytedance.sdk.account.mobile.thread.call.BindLoginCallback callback) {
        Requests.mobile("/passport/mobile/bind_login/", Passport.fields("mobile", mobile, "code", code, "ticket", ticket),
                com.bytedance.sdk.account.e.a.a::new, callback);
    }

    public void bindMobile(String mobile, String code, String ticket, String captcha, int unbindExist, com.bytedance.sdk.account.mobile.thread.call.BindMobileCallback callback) {
        Requests.mobile("/passport/mobile/bind/", Passport.fields("mobile", mobile, "code", code, "ticket", ticket,
                "unbind_exist", String.valueOf(unbindExist)), com.bytedance.sdk.account.e.a.b::new, callback);
    }

    public void changeMobileNum(String mobile, String code, String captcha, String ticket, com.bytedance.sdk.account.mobile.thread.call.ChangeMobileNumCallback callback) {
        Requests.mobile("/passport/mobile/change/", Passport.fields("mobile", mobile, "code", code, "captcha", captcha, "ticket", ticket),
                com.bytedance.sdk.account.e.a.c::new, callback);
    }

    public void recentOneLogin(com.bytedance.sdk.account.mobile.thread.call.RecentOneLoginCallback callback) {
        Requests.mobile("/passport/user/recent_one_login/", new HashMap<>(), MobileQueryObj::new, callback);
    }

    public void canAwemeQuickLogin(com.bytedance.sdk.account.api.callback.CanAwemeQuickLoginCallback callback) {
        Requests.call("/passport/auth/can_aweme_quick_login/", new HashMap<>(), json -> {
            com.bytedance.sdk.account.api.d.a r = new com.bytedance.sdk.account.api.d.a();
            r.k = Passport.data(json).optBoolean("can_quick_login");
            return r;
        }, callback);
    }

    /** The device token of the last positive trust check, kept by the SDK for the trusted login. */
    private volatile String deviceToken;

    public void canDeviceOneLogin(final com.bytedance.sdk.account.api.callback.CanDeviceOneLoginCallback callback) {
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/device/can_one_login/", new HashMap<>());
            final CanDeviceOneLoginResponse r = new CanDeviceOneLoginResponse();
            r.fill(json);
            JSONObject data = Passport.data(json);
            r.token = data.optString("token", null);
            r.deviceToken = data.optString("device_token", null);
            if (r.deviceToken != null) {
                deviceToken = r.deviceToken;
            }
            r.reason = data.optString("reason", null);
            r.errorMsg = data.optString("description", null);
            if (callback != null) {
                com.bytedance.sdk.account.impl.Callbacks.post(() -> {
                    if (r.c) {
                        callback.onSuccess(r);
                    } else {
                        callback.onError(r, r.e);
                    }
                });
            }
        });
    }

    /** Logs in the user this device last logged in, with the device token the trust check handed out. */
    public void deviceOneLogin(final com.bytedance.sdk.account.network.api.callback.UserApiCallback callback) {
        final String token = deviceToken;
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/device/one_login/", Passport.fields("device_token", token));
            com.bytedance.sdk.account.api.call.UserApiResponse response = new com.bytedance.sdk.account.api.call.UserApiResponse();
            response.fill(json);
            if (response.c && response.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(response.k);
            }
            if (callback != null) {
                callback.dispatch(response);
            }
        });
    }

    public void cancelCloseAccountWithToken(String token, com.bytedance.sdk.account.api.callback.CancelCloseAccountCallback callback) {
        Requests.call("/passport/cancel/do/", Passport.fields("token", token), json -> {
            c r = new c();
            r.k = Requests.user(json);
            r.a = json;
            if (r.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(r.k);
            }
            return r;
        }, callback);
    }

    public void getQRCode(String service, com.bytedance.sdk.account.api.callback.GetQRCodeCallback callback) {
        Requests.call("/passport/web/get_qrcode/", Passport.fields("service", service), json -> {
            GetQRCodeResponse r = new GetQRCodeResponse();
            r.qrCode = Passport.data(json).optString("qrcode", null);
            r.m = Passport.data(json).optString("token", null);
            return r;
        }, callback);
    }

    public void checkQRCodeStatus(String token, String service, com.bytedance.sdk.account.api.callback.CheckQRCodeStatusCallback callback) {
        Requests.call("/passport/web/check_qrconnect/", Passport.fields("token", token, "service", service), json -> {
            CheckQRCodeStatusResponse r = new CheckQRCodeStatusResponse();
            r.y = Passport.data(json).optString("status", null);
            r.k = Requests.user(json);
            if (r.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(r.k);
            }
            return r;
        }, callback);
    }

    public void checkMobileIsUnusable(String mobile, String ticket, String scene, com.bytedance.sdk.account.api.callback.CheckMobileUnusableCallback callback) {
        Requests.call("/passport/mobile/check_unusable/", Passport.fields("mobile", mobile, "ticket", ticket, "scene", scene), json -> {
            CheckMobileUnusableResponse r = new CheckMobileUnusableResponse();
            r.usable = Passport.data(json).optBoolean("usable", true);
            r.ticket = Passport.data(json).optString("ticket", null);
            return r;
        }, callback);
    }

    /** Whether the logged-in user may skip proving a number by its code in this scene (change_mobile, change_mobile_without_old_mobile). */
    public void changeBindMobileTrustVerify(String ticket, String scene, String verifyScene, String mobile, com.bytedance.sdk.account.api.callback.SafeVerifyCallback callback) {
        Requests.call("/passport/safe/verify/", Passport.fields("ticket", ticket, "scene", scene, "verify_scene", verifyScene, "mobile", mobile), json -> {
            SafeVerifyResponse r = new SafeVerifyResponse();
            r.l = Passport.data(json).optBoolean("passed");
            r.k = Passport.data(json).optString("ticket", null);
            return r;
        }, callback);
    }

    /** Logs in with the account the sister app shares (its session and install id); the answer is the user. */
    public void chainLogin(String shareSession, String fromInstallId, Map<String, String> params,
                           final a<com.bytedance.sdk.account.api.call.UserApiResponse> callback) {
        Map<String, String> fields = params == null ? new HashMap<>() : new HashMap<>(params);
        fields.put("share_session", shareSession);
        fields.put("from_install_id", fromInstallId);
        com.bytedance.sdk.account.impl.Passport.async(() -> {
            JSONObject json = Passport.post("/passport/auth/chain_login/", fields);
            com.bytedance.sdk.account.api.call.UserApiResponse response = new com.bytedance.sdk.account.api.call.UserApiResponse();
            response.fill(json);
            if (response.c && response.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(response.k);
            }
            if (callback != null) {
                callback.dispatch(response);
            }
        });
    }

    /** Binds a mobile number to a third-party login (platform, auth code). */
    public void bindThirdPartMobile(String platformAppId, String platform, String authCode, String mobile, Map<String, String> extra,
                                    final AbsApiCall<com.bytedance.sdk.account.api.call.UserApiResponse> callback) {
        final Map<String, String> fields = extra == null ? new HashMap<>() : new HashMap<>(extra);
        fields.putAll(Passport.fields("platform_app_id", platformAppId, "platform", platform, "code", authCode, "mobile", mobile));
        Passport.async(() -> {
            JSONObject json = Passport.post("/passport/auth/bind_mobile_login/", fields);
            com.bytedance.sdk.account.api.call.UserApiResponse response = new com.bytedance.sdk.account.api.call.UserApiResponse();
            response.fill(json);
            if (response.c && response.k != null) {
                com.bytedance.sdk.account.controller.e.a(null).onLogin(response.k);
            }
            if (callback != null) {
                callback.post(response);
            }
        });
    }

    /** Unbinds the mobile number from the logged-in account. */
    public void unbindMobile(a<com.bytedance.sdk.account.api.a.b> callback) {
        Requests.call("/passport/mobile/unbind/", new HashMap<>(), json -> new com.bytedance.sdk.account.api.a.b(), callback);
    }
}
