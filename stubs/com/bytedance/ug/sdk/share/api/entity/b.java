// Stands in for the share SDK's monitor event (com.bytedance.ug.sdk.share.api.entity.b): extra JSON, service name, category, metric and status.
package com.bytedance.ug.sdk.share.api.entity;

import org.json.JSONObject;

public class b {
    private final String service;
    private final int status;
    private final JSONObject category;
    private final JSONObject metric;
    private final JSONObject extra;

    public b(String service, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        this.service = service;
        this.status = status;
        this.category = category;
        this.metric = metric;
        this.extra = extra;
    }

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
