// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the shared-session login platform.
package com.bytedance.sdk.account.platform;

public final class r {
    private r() {
    }
}
