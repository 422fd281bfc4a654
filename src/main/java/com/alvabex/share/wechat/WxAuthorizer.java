/*
 * Sends a WeChat SendAuth login request through the given IWXAPI and returns whether it was sent.
 * The calling activity is kept in a static weak reference only when it implements WxAuthActivity.
 * Any exception thrown while building or sending the request yields false. A non-null result from
 * the static fixer replaces this whole path.
 */
package com.alvabex.share.wechat;

import android.app.Activity;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;

public class WxAuthorizer {

    /**
     * Shared by every call and overwritten on each authorize call. Being weak, it does not keep
     * the activity from being collected, so readers must handle get() returning null.
     */
    private static WeakReference<WxAuthActivity> activityRef = null;
    /**
     * When set, authorize first offers its call to this fixer by name and signature. A non-null
     * result is returned in place of the method's own work.
     */
    private static volatile IFixer __fixer_ly06__;

    public static boolean authorize(Activity activity, IWXAPI wxAPI, String scope, String state) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("authorize", "(Landroid/app/Activity;Lcom/tencent/mm/opensdk/openapi/IWXAPI;Ljava/lang/String;Ljava/lang/String;)Z", null, new Object[]{activity, wxAPI, scope, state});
            if (fix != null) {
                return ((Boolean) fix.value).booleanValue();
            }
        }
        try {
            // A null or non-matching activity clears the reference, so an activity from an earlier
            // call is not kept.
            if (activity == null || !(activity instanceof WxAuthActivity)) {
                activityRef = null;
            } else {
                activityRef = new WeakReference<>((WxAuthActivity) activity);
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = scope;
            req.state = state;
            // Returns whatever sendReq reports. Any exception, including one from a null wxAPI, is
            // caught and turned into false.
            return wxAPI.sendReq(req);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Activities implement this to be remembered by authorize. The callback has a no-op default,
     * so implementers override it only if they need it.
     */
    public interface WxAuthActivity {
        /** The WeChat login screen was opened for this activity. */
        default void onSsoActivityResolved() {
        }
    }
}
