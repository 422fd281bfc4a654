// Stands in for the web-bridge SDK's BridgeConfig: the SDK's start settings.
package com.bytedance.sdk.bridge;

import android.content.Context;

public class BridgeConfig {
    private final boolean debug;
    private final boolean ignoreNameSpace;
    private final boolean compatiblePreLoadWebview;
    private final boolean safeGetUrl;
    private final boolean jsCallSuccessCostEnable;
    private final Context application;

    private BridgeConfig(Builder builder) {
        debug = builder.debug;
        ignoreNameSpace = builder.ignoreNameSpace;
        compatiblePreLoadWebview = builder.compatiblePreLoadWebview;
        safeGetUrl = builder.safeGetUrl;
        jsCallSuccessCostEnable = builder.jsCallSuccessCostEnable;
        application = builder.application;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isIgnoreNameSpace() {
        return ignoreNameSpace;
    }

    public Context getApplication() {
        return application;
    }

    public static class Builder {
        private boolean debug;
        private boolean ignoreNameSpace;
        private boolean compatiblePreLoadWebview;
        private boolean safeGetUrl;
        private boolean jsCallSuccessCostEnable;
        private Context application;

        public Builder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setIgnoreNameSpace(boolean ignore) {
            this.ignoreNameSpace = ignore;
            return this;
        }

        public Builder isCompatiblePreLoadWebview(boolean compatible) {
            this.compatiblePreLoadWebview = compatible;
            return this;
        }

        public Builder safeGetUrl(boolean safe) {
            this.safeGetUrl = safe;
            return this;
        }

        public Builder jsCallSuccessCostEnable(boolean enable) {
            this.jsCallSuccessCostEnable = enable;
            return this;
        }

        public Builder setApplication(Context application) {
            this.application = application;
            return this;
        }

        public BridgeConfig build() {
            return new BridgeConfig(this);
        }
    }
}
