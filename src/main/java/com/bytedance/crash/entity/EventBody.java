package com.bytedance.crash.entity;

import com.bytedance.crash.NpthBus;
import com.bytedance.crash.ICommonParams;
import com.bytedance.crash.util.JSONUtils;

import org.json.JSONObject;

import java.util.Map;

/**
 * One monitor event (an "ensure" report): where it was raised, its stack and message, plus
 * filters (indexed fields) and custom fields.
 */
public class EventBody {
    private final JSONObject mJson = new JSONObject();
    private final JSONObject mFilters = new JSONObject();
    private final JSONObject mCustom = new JSONObject();

    public static EventBody wrapEnsure(StackTraceElement element, String stack, String message, String threadName, boolean isCore, String eventType, String logType) {
        EventBody body = new EventBody();
        JSONObject json = body.mJson;
        JSONUtils.jsonPutWithCatch(json, "event_type", eventType);
        JSONUtils.jsonPutWithCatch(json, "log_type", logType);
        JSONUtils.jsonPutWithCatch(json, "timestamp", System.currentTimeMillis());
        JSONUtils.jsonPutWithCatch(json, "crash_time", System.currentTimeMillis());
        JSONUtils.jsonPutWithCatch(json, "class_ref", element == null ? "" : element.getClassName());
        JSONUtils.jsonPutWithCatch(json, "method", element == null ? "" : element.getMethodName());
        JSONUtils.jsonPutWithCatch(json, "line_num", element == null ? 0 : element.getLineNumber());
        JSONUtils.jsonPutWithCatch(json, "stack", stack);
        JSONUtils.jsonPutWithCatch(json, "message", message);
        JSONUtils.jsonPutWithCatch(json, "thread_name", threadName);
        JSONUtils.jsonPutWithCatch(json, "is_core", isCore ? 1 : 0);
        ICommonParams params = NpthBus.getCommonParams();
        if (params != null) {
            try {
                JSONUtils.jsonPutWithCatch(json, "device_id", params.getDeviceId());
                Map<String, Object> common = params.getCommonParams();
                if (common != null) {
                    JSONUtils.jsonPutWithCatch(json, "header", new JSONObject(common));
                }
            } catch (Throwable ignored) {
            }
        }
        JSONUtils.jsonPutWithCatch(json, "filters", body.mFilters);
        JSONUtils.jsonPutWithCatch(json, "custom", body.mCustom);
        return body;
    }

    public void addFilter(String key, String value) {
        JSONUtils.jsonPutWithCatch(mFilters, key, value);
    }

    public void addCustom(String key, String value) {
        JSONUtils.jsonPutWithCatch(mCustom, key, value);
    }

    public JSONObject getJson() {
        return mJson;
    }
}
