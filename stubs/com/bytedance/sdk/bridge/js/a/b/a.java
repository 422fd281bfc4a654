// Stands in for the web-bridge SDK's auth settings (obfuscated name "js.a.b.a"): a(true) turns
// the check of private methods on; b() is the list of URL rules that may allow them.
package com.bytedance.sdk.bridge.js.a.b;

import com.bytedance.sdk.bridge.js.auth.d;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a {
    private static volatile boolean enabled;
    private static final List<d> rules = new CopyOnWriteArrayList<>();

    public static void a(boolean enable) {
        enabled = enable;
    }

    public static boolean a() {
        return enabled;
    }

    public static List<d> b() {
        return rules;
    }
}
