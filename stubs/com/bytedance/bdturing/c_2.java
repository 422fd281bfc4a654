// Stand-in for the captcha SDK (com.bytedance.bdturing, outside code no registry serves); the event sink it reports to.
package com.bytedance.bdturing;

public interface c_2 {
    void a(String event, org.json.JSONObject params);
}
