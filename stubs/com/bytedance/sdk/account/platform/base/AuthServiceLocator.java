// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the readable
// form of the platform service lookup (platform.a.c).
package com.bytedance.sdk.account.platform.base;

public final class AuthServiceLocator {
    public static <T> T getService(Class<T> type) {
        return com.bytedance.sdk.account.platform.a.c.a(type);
    }
}
