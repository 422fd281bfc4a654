// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the event sink the carrier SDK reports to.
package com.bytedance.sdk.account.platform.onekey;

public interface c {
    void a(String event, org.json.JSONObject params);
}
