// Stand-in for the account token SDK (com.ss.android.token, outside code no registry serves); the token headers for a URL (obfuscated name).
package com.ss.android.token;

import java.util.Map;

public final class d {
    public static Map<String, String> a(String url) {
        return TokenHeaderBuilder.getHeaders(url);
    }
}
