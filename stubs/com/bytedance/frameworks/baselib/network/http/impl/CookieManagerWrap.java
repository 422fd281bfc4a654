// Stands in for the vendor network library's CookieManagerWrap (no registry serves it): a
// java.net.CookieHandler over a CookieStore: get() gives the "Cookie" header for a URI, put()
// stores the response's Set-Cookie headers the policy accepts.
package com.bytedance.frameworks.baselib.network.http.impl;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CookieManagerWrap extends CookieHandler {
    private final CookieStore store;
    private final CookiePolicy policy;

    public CookieManagerWrap(CookieStore store, CookiePolicy policy) {
        this.store = store;
        this.policy = policy == null ? CookiePolicy.ACCEPT_ORIGINAL_SERVER : policy;
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        if (uri == null) {
            throw new IllegalArgumentException("uri is null");
        }
        boolean secure = "https".equalsIgnoreCase(uri.getScheme());
        StringBuilder header = new StringBuilder();
        for (HttpCookie cookie : store.get(uri)) {
            if (cookie.getSecure() && !secure) {
                continue;
            }
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        if (header.length() == 0) {
            return Collections.emptyMap();
        }
        return Collections.singletonMap("Cookie", Collections.singletonList(header.toString()));
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        if (uri == null || responseHeaders == null) {
            return;
        }
        for (Map.Entry<String, List<String>> e : responseHeaders.entrySet()) {
            String name = e.getKey();
            if (name == null || !(name.equalsIgnoreCase("Set-Cookie") || name.equalsIgnoreCase("Set-Cookie2")) || e.getValue() == null) {
                continue;
            }
            for (String value : new ArrayList<>(e.getValue())) {
                try {
                    for (HttpCookie cookie : HttpCookie.parse(value)) {
                        if (cookie.getPath() == null) {
                            String path = uri.getPath();
                            cookie.setPath(path == null || path.isEmpty() ? "/" : path.substring(0, Math.max(1, path.lastIndexOf('/'))));
                        }
                        if (cookie.getDomain() == null) {
                            cookie.setDomain(uri.getHost());
                        }
                        if (policy.shouldAccept(uri, cookie)) {
                            store.add(uri, cookie);
                        }
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }
}
