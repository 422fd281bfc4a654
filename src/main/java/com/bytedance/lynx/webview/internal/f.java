package com.bytedance.lynx.webview.internal;

import org.json.JSONObject;

/**
 * Takes the SDK's events: detail (a) and important (b).
 */
public interface f {
    void a(int status, JSONObject category, JSONObject extra);

    void b(int status, JSONObject category, JSONObject extra);
}
