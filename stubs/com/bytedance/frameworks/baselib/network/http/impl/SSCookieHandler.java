// Stands in for the vendor network library's SSCookieHandler (no registry serves it); only its
// event callback type is used by the app.
package com.bytedance.frameworks.baselib.network.http.impl;

import org.json.JSONObject;

public class SSCookieHandler {
    public interface ICookieEventHandler {
        void onEvent(String event, String label, JSONObject extra);
    }
}
