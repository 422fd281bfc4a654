/*
 * Starts an external login activity and turns the intent it returns into one of three listener
 * callbacks. authorize packs the scope and the client id into a bundle and targets AgentActivity
 * in one of two packages. It launches that activity only if the package manager resolves it, and
 * the caller later passes the returned code and intent to handleAuthorizeResult. Each method first
 * asks the volatile __fixer_ly06__ hook, and a non-null result from it replaces the whole body.
 */
package com.alvabex.base.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.alvabex.intent.SafeIntentUtils;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.List;

import org.json.JSONObject;

public class QZoneAuthorizer {
    private static volatile IFixer __fixer_ly06__;
    public static int REQUEST_CODE = 5656;
    /**
     * authorize returns false without launching anything while this is null or empty.
     */
    private static String clientId = "YOUR_QQ_APP_ID";
    private static boolean flag;

    public interface AuthListener {
        void onCancel();

        void onComplete(String accessToken, String expiresIn, String openId);

        void onError(int errorCode, String errorMessage, String errorDetail);
    }

    /**
     * The code is compared with -1 and 0, the values of Activity.RESULT_OK and
     * Activity.RESULT_CANCELED; any other value calls no listener method at all.
     */
    public static void handleAuthorizeResult(int requestCode, Intent data, AuthListener listener) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("authorizeCallBack", "(ILandroid/content/Intent;Lcom/alvabex/base/auth/QZone$IUiListener;)V", null, new Object[]{Integer.valueOf(requestCode), data, listener}) == null) {
            if (requestCode == -1) {
                if (data != null) {
                    // A missing error code reads as 0 and is treated as success.
                    int errorCode = SafeIntentUtils.getIntExtraSafe(data, "key_error_code", 0);
                    if (errorCode == 0) {
                        String reponse = SafeIntentUtils.getStringExtraSafe(data, "key_response");
                        try {
                            // A null or malformed response, or a missing field, throws here; the
                            // catch then falls through to error -4 below.
                            JSONObject o = new JSONObject(reponse);
                            String accessToken = o.getString("access_token");
                            String expires_in = o.getString("expires_in");
                            String openId = o.getString("openid");
                            // All three fields must be non-empty; an empty one skips onComplete
                            // and also ends in error -4.
                            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires_in) && !TextUtils.isEmpty(openId)) {
                                listener.onComplete(accessToken, expires_in, openId);
                                return;
                            }
                        } catch (Exception e) {
                            "parse sso reponse exception: ".concat(String.valueOf(e));
                        }
                        listener.onError(-4, "invalid_reponse", "invalid_reponse");
                        return;
                    }
                    // A non-zero code from the other app is passed on with its message and detail
                    // extras, which may be null.
                    listener.onError(errorCode, SafeIntentUtils.getStringExtraSafe(data, "key_error_msg"), SafeIntentUtils.getStringExtraSafe(data, "key_error_detail"));
                    return;
                }
                // The code reported success but no intent came back, so there is nothing to parse.
                listener.onError(-4, "unknown", "unknown");
            } else if (requestCode == 0) {
                listener.onCancel();
            }
        }
    }

    /**
     * Returns true only when the activity was resolved and started; the outcome then comes back
     * through onActivityResult under requestCode.
     */
    public static boolean authorize(Activity activity, int requestCode, String permission, boolean sOnly) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer != null) {
            FixerResult fix = iFixer.fix("authorize", "(Landroid/app/Activity;ILjava/lang/String;Z)Z", null, new Object[]{activity, Integer.valueOf(requestCode), permission, Boolean.valueOf(sOnly)});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        if (TextUtils.isEmpty(clientId)) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("scope", permission);
        bundle.putString("client_id", clientId);
        Intent intent = new Intent();
        // sOnly picks the com.qzone package instead of com.tencent.mobileqq; the activity class is
        // the same in both.
        intent.setClassName(sOnly ? "com.qzone" : "com.tencent.mobileqq", "com.tencent.open.agent.AgentActivity");
        SafeIntentUtils.putStringExtra(intent, "key_action", "action_login");
        SafeIntentUtils.putBundleExtra(intent, "key_params", bundle);
        try {
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY; an empty list means no installed app can
            // take the intent, so nothing is started.
            List<ResolveInfo> infos = activity.getPackageManager().queryIntentActivities(intent, 65536);
            if (infos != null && !infos.isEmpty()) {
                activity.startActivityForResult(intent, requestCode);
                return true;
            }
            return false;
        } catch (ActivityNotFoundException e) {
            return false;
        } catch (Exception e2) {
            "try qzone sso exception: ".concat(String.valueOf(e2));
            return false;
        }
    }
}
