// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the authorisation
// platform kinds by platform name ("weixin", "aweme"…), each given by its factory.
package com.bytedance.sdk.account.platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlatformRegistry {
    /** Makes the authorisation callback base of one platform kind. */
    public interface Factory {
        /** The platform name its answers carry. */
        String platform();
    }

    public static final Map<String, Factory> factories = new ConcurrentHashMap<>();

    private PlatformRegistry() {
    }

    public static Factory get(String platform) {
        return platform == null ? null : factories.get(platform);
    }
}
