// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the authorisation
// platform kinds by platform name ("weixin", "aweme"…), each given by its factory.
package com.bytedance.sdk.account.platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlatformRegistry {
    /** Makes the authorisation callback base of one platform kind. */
    public interface Factory {
    }

    public static final Map<String, Factory> factories = new ConcurrentHashMap<>();
}
