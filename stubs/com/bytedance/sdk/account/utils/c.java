// Stand-in for the account SDK (outside code, no registry serves it); the event log the app lends the SDK: a(uid,
// session) who is logged in, a(event, params) one event.
package com.bytedance.sdk.account.utils;

public interface c extends IMonitor {
    void a(long userId, String sessionKey);

    void a(String event, org.json.JSONObject params);
}
