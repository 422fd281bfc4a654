// Stands in for the vendor router library (SmartRouter): the result an action route reports.
package com.bytedance.router;

public class RouteResult {
    private final boolean success;

    public RouteResult(String url, boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
