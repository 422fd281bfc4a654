// Stand-in for the account SDK (outside code, no registry serves it); the callback of the safety check (obfuscated name of
// api.callback.SafeVerifyCallback).
package com.bytedance.sdk.account.api.b;

public abstract class i extends com.bytedance.sdk.account.api.callback.SafeVerifyCallback {
}
