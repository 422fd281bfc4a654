// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); binds the
// carrier's number of this device to the logged-in user.
package com.bytedance.sdk.account.platform.api;

public interface AuthMobileApi {
    void bind(com.bytedance.sdk.account.platform.base.AuthCallback callback);
}
