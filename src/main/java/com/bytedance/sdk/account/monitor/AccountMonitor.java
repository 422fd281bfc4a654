// Stand-in for the account SDK (outside code, no registry serves it); its quality monitor of third-party
// authorisations. The SDK sent these to its own monitoring service; here they go to the log only.
package com.bytedance.sdk.account.monitor;

import com.ss.android.agilelogger.ALog;

import org.json.JSONObject;

public final class AccountMonitor {
    private static final String TAG = "AccountMonitor";

    private AccountMonitor() {
    }

    /** An authorisation on platform ended: success, or the error code and message. */
    public static void report(String platform, String profileKey, boolean success, int errorCode, String errorMessage, JSONObject extra) {
        ALog.i(TAG, "auth " + platform + " success=" + success + " code=" + errorCode + " msg=" + errorMessage);
    }

    /** The user cancelled an authorisation on platform. */
    public static void report(String platform, String profileKey) {
        ALog.i(TAG, "auth " + platform + " cancelled");
    }
}
