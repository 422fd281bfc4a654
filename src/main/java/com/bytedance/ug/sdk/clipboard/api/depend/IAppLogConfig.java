package com.bytedance.ug.sdk.clipboard.api.depend;

import org.json.JSONObject;

/** The host's event log and debug log for the clipboard SDK. */
public interface IAppLogConfig {
    void onEvent(String eventName, JSONObject params);

    void log(int priority, String tag, String msg);

    void log(int priority, String tag, String msg, Throwable throwable);
}
