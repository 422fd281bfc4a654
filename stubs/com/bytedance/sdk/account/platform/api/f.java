// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the carrier one-key API: a() the network type of the
// SIM's data connection, a(cb) the masked number, b(cb) the carrier token, b() releases.
package com.bytedance.sdk.account.platform.api;

public interface f {
    String a();

    void a(com.bytedance.sdk.account.platform.a.a callback);

    void b(com.bytedance.sdk.account.platform.a.a callback);

    void b();
}
