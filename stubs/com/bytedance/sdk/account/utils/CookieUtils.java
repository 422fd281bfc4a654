// Stand-in for the account SDK (outside code, no registry serves it); reads a cookie the process's cookie handler keeps
// for a URL.
package com.bytedance.sdk.account.utils;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CookieUtils {
    public static String getCookieValue(String url, String name) {
        CookieHandler handler = CookieHandler.getDefault();
        if (handler == null || url == null || name == null) {
            return null;
        }
        try {
            Map<String, List<String>> cookies = handler.get(URI.create(url), Collections.emptyMap());
            for (Map.Entry<String, List<String>> e : cookies.entrySet()) {
                if (!"Cookie".equalsIgnoreCase(e.getKey()) || e.getValue() == null) {
                    continue;
                }
                for (String line : e.getValue()) {
                    for (String part : line.split(";")) {
                        String[] kv = part.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals(name)) {
                            return kv[1];
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
