// Stands in for the vendor router library (SmartRouter): the URL being routed, which an
// interceptor may rewrite.
package com.bytedance.router;

public class RouteIntent {
    private final String originalUrl;
    private String url;

    public RouteIntent(String url) {
        this.originalUrl = url;
        this.url = url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
