// Stands in for the web-bridge SDK's safe-list holder (obfuscated name "c"): c.a is the one
// instance; a(checker) sets the app's checker, b(url) asks it (false when none is set).
package com.bytedance.sdk.bridge.js.auth;

public final class c {
    public static final c a = new c();

    private volatile g checker;

    private c() {
    }

    public void a(g checker) {
        this.checker = checker;
    }

    public boolean b(String url) {
        g current = checker;
        return current != null && url != null && current.a(url);
    }
}
