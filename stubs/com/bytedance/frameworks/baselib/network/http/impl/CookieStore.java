// Stands in for the vendor network library's CookieStore (no registry serves it).
package com.bytedance.frameworks.baselib.network.http.impl;

import java.net.URI;
import java.util.List;

public interface CookieStore {
    void add(URI uri, HttpCookie cookie);

    List<HttpCookie> get(URI uri);
}
