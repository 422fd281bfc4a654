// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); registers this app's Douyin client key.
package com.bytedance.sdk.account.platform.b;

public class c {
    public c(String clientKey) {
    }

    public void a(android.content.Context context) {
    }
}
