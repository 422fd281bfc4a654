// Stands in for the web-bridge SDK's BridgeLazyConfig: settings read when the first page calls
// (update version code, device id, access key, auth switch, offline root, app version; the
// builder's setters keep the SDK's short names).
package com.bytedance.sdk.bridge;

public class BridgeLazyConfig {
    private final int updateVersionCode;
    private final String deviceId;
    private final String accessKey;
    private final boolean authEnable;
    private final String offlineRoot;
    private final String appVersion;

    private BridgeLazyConfig(Builder builder) {
        updateVersionCode = builder.updateVersionCode;
        deviceId = builder.deviceId;
        accessKey = builder.accessKey;
        authEnable = builder.authEnable;
        offlineRoot = builder.offlineRoot;
        appVersion = builder.appVersion;
    }

    public int getUpdateVersionCode() {
        return updateVersionCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public static class Builder {
        private int updateVersionCode;
        private String deviceId;
        private String accessKey;
        private boolean authEnable;
        private String offlineRoot;
        private String appVersion;

        /** Update version code. */
        public Builder a(int updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }

        /** Device id. */
        public Builder b(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /** Access key of the auth config. */
        public Builder c(String accessKey) {
            this.accessKey = accessKey;
            return this;
        }

        /** Whether auth rules are fetched. */
        public Builder a(boolean authEnable) {
            this.authEnable = authEnable;
            return this;
        }

        /** Offline page root. */
        public Builder d(String offlineRoot) {
            this.offlineRoot = offlineRoot;
            return this;
        }

        /** App version name. */
        public Builder a(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public BridgeLazyConfig build() {
            return new BridgeLazyConfig(this);
        }
    }
}
