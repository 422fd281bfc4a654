// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the carrier platform settings.
package com.bytedance.sdk.account.platform.api;

public final class a {
    public static final a INSTANCE = new a();

    public void a(org.json.JSONObject config) {
    }
}
