/*
 * Eager singleton that registers the app's view and app bridge objects with the global
 * BridgeManager.
 */
package com.alvabex.landscape.browser.specific.js_bridge;

import com.bytedance.sdk.bridge.BridgeManager;
import com.alvabex.landscape.browser.specific.js_bridge.app.AppBridge;
import com.alvabex.landscape.browser.specific.js_bridge.app.ViewBridge;
import com.veldavia.builddependencies.fixer.IFixer;

public final class JsBridgeRegistry {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Created at class load, so the registry exists before its first use.
     */
    public static final JsBridgeRegistry INSTANCE = new JsBridgeRegistry();

    private JsBridgeRegistry() {
    }

    public final void registerBridges() {
        IFixer iFixer = __fixer_ly06__;
        // Each call builds fresh ViewBridge and AppBridge instances and registers them in that
        // order.
        if (iFixer == null || iFixer.fix("register", "()V", this, new Object[0]) == null) {
            BridgeManager.INSTANCE.registerGlobalBridge(new ViewBridge());
            BridgeManager.INSTANCE.registerGlobalBridge(new AppBridge());
        }
    }
}
