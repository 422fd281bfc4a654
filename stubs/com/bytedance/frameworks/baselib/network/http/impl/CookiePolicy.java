// Stands in for the vendor network library's CookiePolicy (no registry serves it).
package com.bytedance.frameworks.baselib.network.http.impl;

import java.net.URI;

public interface CookiePolicy {
    CookiePolicy ACCEPT_ALL = (uri, cookie) -> true;

    CookiePolicy ACCEPT_ORIGINAL_SERVER = (uri, cookie) -> uri != null && cookie != null
            && (cookie.getDomain() == null || HttpCookie.domainMatches(cookie.getDomain(), uri.getHost()));

    boolean shouldAccept(URI uri, HttpCookie cookie);
}
