// Stand-in for the captcha SDK (com.bytedance.bdturing, outside code no registry serves); the app's identity for the checks (app id,
// name, version, language, channel, device and install ids, event sink, theme), built with a.
package com.bytedance.bdturing;

import android.content.Context;

import org.json.JSONObject;

public class BdTuringConfig {
    String appId;
    String appName;
    String version;
    String language;
    String channel;
    String deviceId;
    String installId;
    c_2 events;
    Context context;
    JSONObject theme;
    int themeMode;

    public BdTuringConfig b(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public BdTuringConfig a(String installId) {
        this.installId = installId;
        return this;
    }

    public void a(JSONObject theme, int mode) {
        this.theme = theme;
        this.themeMode = mode;
    }

    public static class a {
        private final BdTuringConfig config = new BdTuringConfig();

        public a a(String appId) {
            config.appId = appId;
            return this;
        }

        public a b(String appName) {
            config.appName = appName;
            return this;
        }

        public a c(String version) {
            config.version = version;
            return this;
        }

        public a d(String language) {
            config.language = language;
            return this;
        }

        public a e(String channel) {
            config.channel = channel;
            return this;
        }

        public a g(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public a f(String installId) {
            config.installId = installId;
            return this;
        }

        public a a(c_2 events) {
            config.events = events;
            return this;
        }

        public BdTuringConfig a(Context context) {
            config.context = context;
            return config;
        }
    }
}
