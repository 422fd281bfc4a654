// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); registers this app's Douyin client key.
package com.bytedance.sdk.account.platform.b;

public class c {
    private final String clientKey;

    public c(String clientKey) {
        this.clientKey = clientKey;
    }

    public void a(android.content.Context context) {
    }
}
