// Stand-in for the account SDK (outside code, no registry serves it); the callback of the mobile usability check (obfuscated name of
// api.callback.CheckMobileUnusableCallback).
package com.bytedance.sdk.account.api.b;

public abstract class d extends com.bytedance.sdk.account.api.callback.CheckMobileUnusableCallback {
}
