/*
 * Lazily created singleton that owns one authBridge and registers it, wrapped in a b, as a global
 * JS bridge.
 */
package com.alvabex.landscape.browser.specific.js_bridge;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.veldavia.builddependencies.fixer.IFixer;

public final class JsGlobalBridgeRegistry {
    private static volatile IFixer __fixer_ly06__;
    final com.bytedance.sdk.bridge.js.auth.a authBridge;

    public static final JsGlobalBridgeRegistry getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Construction waits until getInstance first loads this holder, and class initialization makes
     * it happen once.
     */
    private static class Holder {
        public static JsGlobalBridgeRegistry INSTANCE = new JsGlobalBridgeRegistry();
    }

    private JsGlobalBridgeRegistry() {
        this.authBridge = new com.bytedance.sdk.bridge.js.auth.a();
    }

    public void registerBridge() {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("register", "()V", this, new Object[0]) == null) {
            // Each call wraps the same authBridge in a new b.
            JsBridgeManager.INSTANCE.registerJsGlobalBridge(new com.bytedance.sdk.bridge.js.auth.b(this.authBridge));
        }
    }
}
