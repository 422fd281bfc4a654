// Stands in for the web-bridge SDK's BridgeConfig: the SDK's start settings, which nothing here
// reads (the bridge's own code that read them is left out).
package com.bytedance.sdk.bridge;

import android.content.Context;

public class BridgeConfig {
    private BridgeConfig() {
    }

    public static class Builder {
        // Stand-ins: settings nothing here reads.
        public Builder isDebug(boolean debug) { return this; }
        public Builder setIgnoreNameSpace(boolean ignore) { return this; }
        public Builder isCompatiblePreLoadWebview(boolean compatible) { return this; }
        public Builder safeGetUrl(boolean safe) { return this; }
        public Builder jsCallSuccessCostEnable(boolean enable) { return this; }
        public Builder setApplication(Context application) { return this; }

        public BridgeConfig build() {
            return new BridgeConfig();
        }
    }
}
