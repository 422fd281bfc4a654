// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the carrier one-key service. This device has no
// SIM card, so there is no carrier data connection (a() is empty) and every request fails with
// the carrier's "no SIM" error.
package com.bytedance.sdk.account.platform.onekey;

public class OneKeyService implements com.bytedance.sdk.account.platform.api.f,
        com.bytedance.sdk.account.platform.api.AuthMobileApi {
    @Override
    public String a() {
        return "";
    }

    @Override
    public void a(com.bytedance.sdk.account.platform.a.a callback) {
        fail(callback);
    }

    @Override
    public void b(com.bytedance.sdk.account.platform.a.a callback) {
        fail(callback);
    }

    @Override
    public void b() {
    }

    @Override
    public void bind(com.bytedance.sdk.account.platform.base.AuthCallback callback) {
        fail(callback);
    }

    private static void fail(final com.bytedance.sdk.account.platform.a.a callback) {
        if (callback != null) {
            com.bytedance.sdk.account.impl.Callbacks.post(() ->
                    callback.a(new com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse("-2", "No SIM card")));
        }
    }
}
