/*
 * Routes the two a callbacks of the implemented interface into app logging. One overload stores
 * the user id in AppLog and the session key in TeaAgent. The other logs an event to ALog and then
 * through AppLogCompat.onEventV3. Each body runs only when __fixer_ly06__ is null or its fix call
 * returns null.
 */
package com.alvabex.account.bridge;

import com.alvabex.base.log.AppLogCompat;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.agilelogger.ALog;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.TeaAgent;

import org.json.JSONObject;

public class AppLogAdapter implements com.bytedance.sdk.account.utils.c {
    private static volatile IFixer __fixer_ly06__;

    @Override // com.bytedance.sdk.account.utils.c
    public void a(long userId, String sessionKey) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("setAppLogInfo", "(JLjava/lang/String;)V", this, new Object[]{Long.valueOf(userId), sessionKey}) == null) {
            AppLog.setUserId(userId);
            TeaAgent.setSessionKey(sessionKey);
        }
    }

    @Override // com.bytedance.sdk.account.utils.c
    public void a(String event, JSONObject params) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onEvent", "(Ljava/lang/String;Lorg/json/JSONObject;)V", this, new Object[]{event, params}) == null) {
            // A null params writes an empty string to ALog, while AppLogCompat still receives the
            // null itself.
            ALog.e(event, params == null ? "" : params.toString());
            AppLogCompat.onEventV3(event, params);
        }
    }
}
