// Stands in for the vendor network library's HttpCookie (no registry serves it): one stored cookie
// (java.net.HttpCookie is final, so its parsing and matching are used through a delegate).
package com.bytedance.frameworks.baselib.network.http.impl;

import java.util.ArrayList;
import java.util.List;

public class HttpCookie {
    private final java.net.HttpCookie cookie;
    private final long createdAt;

    HttpCookie(java.net.HttpCookie cookie, long createdAt) {
        this.cookie = cookie;
        this.createdAt = createdAt;
    }

    /** Parses a Set-Cookie header value (one or more cookies). */
    public static List<HttpCookie> parse(String header) {
        List<HttpCookie> list = new ArrayList<>();
        for (java.net.HttpCookie c : java.net.HttpCookie.parse(header)) {
            list.add(new HttpCookie(c, System.currentTimeMillis()));
        }
        return list;
    }

    public static boolean domainMatches(String domain, String host) {
        return java.net.HttpCookie.domainMatches(domain, host);
    }

    public String getName() {
        return cookie.getName();
    }

    public String getValue() {
        return cookie.getValue();
    }

    public String getDomain() {
        return cookie.getDomain();
    }

    public void setDomain(String domain) {
        cookie.setDomain(domain);
    }

    public String getPath() {
        return cookie.getPath();
    }

    public void setPath(String path) {
        cookie.setPath(path);
    }

    public long getMaxAge() {
        return cookie.getMaxAge();
    }

    public boolean getSecure() {
        return cookie.getSecure();
    }

    public boolean hasExpired() {
        long maxAge = cookie.getMaxAge();
        return maxAge == 0 || (maxAge > 0 && System.currentTimeMillis() - createdAt > maxAge * 1000L);
    }

    /** Seconds left, or -1 for a session cookie. */
    long remainingSeconds() {
        long maxAge = cookie.getMaxAge();
        return maxAge < 0 ? -1 : Math.max(0, maxAge - (System.currentTimeMillis() - createdAt) / 1000L);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HttpCookie)) {
            return false;
        }
        HttpCookie other = (HttpCookie) o;
        return getName().equalsIgnoreCase(other.getName()) && eq(getDomain(), other.getDomain()) && eq(getPath(), other.getPath());
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    @Override
    public int hashCode() {
        return getName().toLowerCase().hashCode() * 31 + (getDomain() == null ? 0 : getDomain().toLowerCase().hashCode());
    }

    @Override
    public String toString() {
        return getName() + "=" + getValue();
    }
}
