// Stands in for the vendor router library (SmartRouter): the result an action route reports.
package com.bytedance.router;

public class RouteResult {
    private final String url;
    private final boolean success;

    public RouteResult(String url, boolean success) {
        this.url = url;
        this.success = success;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }
}
