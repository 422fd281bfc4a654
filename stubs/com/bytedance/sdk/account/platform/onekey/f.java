// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); installs the carrier SDK with its settings.
package com.bytedance.sdk.account.platform.onekey;

public class f {
    private final d settings;

    public f(d settings) {
        this.settings = settings;
    }

    public void a(android.app.Application application) {
        if (settings.events != null) {
            settings.events.a("one_key_sdk_init", new org.json.JSONObject());
        }
    }
}
