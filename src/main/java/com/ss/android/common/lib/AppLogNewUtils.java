// The event log SDK's AppLogNewUtils (com.ss.android.common.lib.AppLogNewUtils): the
// v3 event entry (an event name and its parameters), recorded by AppLog.
package com.ss.android.common.lib;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
