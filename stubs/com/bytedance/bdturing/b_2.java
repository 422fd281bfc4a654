// Stand-in for the captcha SDK (com.bytedance.bdturing, outside code no registry serves); the callback of a check: a(code, json) it failed or
// was closed, b(code, json) it passed.
package com.bytedance.bdturing;

public interface b_2 {
    void a(int code, org.json.JSONObject result);

    void b(int code, org.json.JSONObject result);
}
