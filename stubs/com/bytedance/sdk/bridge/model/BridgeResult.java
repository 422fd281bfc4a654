// Stands in for the web-bridge SDK's BridgeResult: the answer a bridge method gives a page
// (code 1 success, 0 failure, -1 no privilege; a message and a data object).
package com.bytedance.sdk.bridge.model;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeResult {
    private final int code;
    private final String message;
    private final JSONObject data;

    private BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static BridgeResult createSuccessResult(JSONObject data, String message) {
        return new BridgeResult(1, message, data);
    }

    public static BridgeResult createErrorResult(String message) {
        return new BridgeResult(0, message, null);
    }

    public static BridgeResult createErrorResult(String message, JSONObject data) {
        return new BridgeResult(0, message, data);
    }

    public static BridgeResult createNoPrivilegeResult(String message) {
        return new BridgeResult(-1, message, null);
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message == null ? "" : message);
            json.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
