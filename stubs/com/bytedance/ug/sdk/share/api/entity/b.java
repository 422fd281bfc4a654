// Stands in for the share SDK's monitor event (com.bytedance.ug.sdk.share.api.entity.b): extra JSON, service name, category, metric and status.
// The SDK's own monitoring is not here, so none is ever made.
package com.bytedance.ug.sdk.share.api.entity;

import org.json.JSONObject;

public class b {
    private String service;
    private int status;
    private JSONObject category;
    private JSONObject metric;
    private JSONObject extra;

    public JSONObject a() {
        return extra;
    }

    public String b() {
        return service;
    }

    public JSONObject c() {
        return category;
    }

    public JSONObject d() {
        return metric;
    }

    public int e() {
        return status;
    }
}
