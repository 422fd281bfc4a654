// The event log SDK's TeaAgent (com.ss.android.common.applog.TeaAgent): the same
// ids and session key as AppLog, under the names the account and video code read them by.
package com.ss.android.common.applog;

public class TeaAgent {
    public static String getServerDeviceId() {
        return AppLog.getServerDeviceId();
    }

    public static String getInstallId() {
        return AppLog.getInstallId();
    }

    public static String getAbSDKVersion() {
        return AppLog.getAbSDKVersion();
    }

    public static void setSessionKey(String sessionKey) {
        AppLog.setSessionKey(sessionKey);
    }

    public static String getSessionKey() {
        return AppLog.getSessionKey();
    }
}
