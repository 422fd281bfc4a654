// Stands in for the web-bridge SDK's BridgeLazyConfig: settings read when the first page calls
// (update version code, device id, access key, auth switch, offline root, app version; the
// builder's setters keep the SDK's short names). Nothing here reads them: the bridge's own code
// that did is left out.
package com.bytedance.sdk.bridge;

public class BridgeLazyConfig {
    private BridgeLazyConfig() {
    }

    public static class Builder {
        // Stand-ins: settings nothing here reads.
        public Builder a(int updateVersionCode) { return this; }
        public Builder b(String deviceId) { return this; }
        public Builder c(String accessKey) { return this; }
        public Builder a(boolean authEnable) { return this; }
        public Builder d(String offlineRoot) { return this; }
        public Builder a(String appVersion) { return this; }

        public BridgeLazyConfig build() {
            return new BridgeLazyConfig();
        }
    }
}
