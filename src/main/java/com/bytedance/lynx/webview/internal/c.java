package com.bytedance.lynx.webview.internal;

import java.util.Map;

/**
 * Takes the SDK's performance reports.
 */
public interface c {
    void a(String eventName, Map<String, Object> category, Map<String, Object> metric);
}
