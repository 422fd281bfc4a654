package com.ss.android.account.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alvabex.base.utils.AbsApiThread;
import com.alvabex.utility.GsonManager;
import com.bytedance.sdk.account.utils.NetworkUtils;
import com.ss.android.HttpResponse;
import com.ss.android.account.model.UserAuditInfo;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Asks the passport server for the logged-in user's audit state (profile edits under review and
 * identity verification). The handler gets 1001 with a Bundle holding the verification info
 * ("current_info_verified_key", a UserAuditInfo.AuthVerifiedInfo) and the verification page
 * ("current_info_h5_schema_key"), or 1002 when the request or the answer fails.
 */
public class UserAuditInfoQuery {
    static final String AUDIT_INFO_URL = "https://api.account.example/user/profile/audit_info/";

    private final Handler handler;

    public UserAuditInfoQuery(Handler handler) {
        this.handler = handler;
    }

    /** Runs the request off the main thread. */
    public void query(Context context) {
        new AbsApiThread() {
            @Override
            public void run() {
                Message message = fetch();
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    Message fetch() {
        try {
            HttpResponse response = NetworkUtils.executePost(16384, AUDIT_INFO_URL, new HashMap<>(), null);
            JSONObject json = new JSONObject(response.getBody());
            if (!AbsApiThread.isApiSuccess(json)) {
                return Message.obtain(handler, 1002);
            }
            UserAuditInfo info = GsonManager.getGson().fromJson(json.toString(), UserAuditInfo.class);
            Bundle data = new Bundle();
            if (info != null && info.auditData != null) {
                if (info.auditData.currentInfo != null) {
                    UserAuditInfo.AuthVerifiedInfo verified =
                            UserAuditInfo.extractAuthVerifiedInfo(info.auditData.currentInfo.authVerifiedInfo);
                    if (verified != null) {
                        data.putParcelable("current_info_verified_key", verified);
                    }
                }
                data.putString("current_info_h5_schema_key", info.auditData.getAuthVerificationH5Scheme());
            }
            Message message = Message.obtain(handler, 1001);
            message.setData(data);
            return message;
        } catch (Exception e) {
            return Message.obtain(handler, 1002);
        }
    }
}
