// Stand-in for the account SDK (outside code, no registry serves it); the callback of the Douyin quick-login check (obfuscated name of
// api.callback.CanAwemeQuickLoginCallback).
package com.bytedance.sdk.account.api.b;

public abstract class a extends com.bytedance.sdk.account.api.callback.CanAwemeQuickLoginCallback {
}
