// Stand-in for the captcha SDK (com.bytedance.bdturing, outside code no registry serves); the config of the checks, built with a:
// of the app's identity it is given (app id, name, version, language, channel, device and install
// ids) the stand-in keeps none, only the event sink.
package com.bytedance.bdturing;

import android.content.Context;

import org.json.JSONObject;

public class BdTuringConfig {
    c_2 events;

    public BdTuringConfig b(String deviceId) {
        return this;
    }

    public BdTuringConfig a(String installId) {
        return this;
    }

    public void a(JSONObject theme, int mode) {
    }

    public static class a {
        private final BdTuringConfig config = new BdTuringConfig();

        public a a(String appId) {
            return this;
        }

        public a b(String appName) {
            return this;
        }

        public a c(String version) {
            return this;
        }

        public a d(String language) {
            return this;
        }

        public a e(String channel) {
            return this;
        }

        public a g(String deviceId) {
            return this;
        }

        public a f(String installId) {
            return this;
        }

        public a a(c_2 events) {
            config.events = events;
            return this;
        }

        public BdTuringConfig a(Context context) {
            return config;
        }
    }
}
