// Stand-in for the account SDK (outside code, no registry serves it); the callback of a reset-password request (obfuscated
// name of mobile.thread.call.ResetPasswordCallback).
package com.bytedance.sdk.account.e.b.a;

public abstract class i extends com.bytedance.sdk.account.mobile.thread.call.ResetPasswordCallback {
}
