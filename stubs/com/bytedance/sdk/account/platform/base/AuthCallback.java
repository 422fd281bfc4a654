// Stand-in for the account SDK's third-party and carrier platforms (outside code, no registry serves it); the readable
// form of an authorisation callback (a(Bundle) on success, a(error) on failure).
package com.bytedance.sdk.account.platform.base;

public abstract class AuthCallback extends com.bytedance.sdk.account.platform.a.a {
}
