// Stand-in for the account SDK (outside code, no registry serves it); the callback of a bind-mobile request (obfuscated
// name of mobile.thread.call.BindMobileCallback).
package com.bytedance.sdk.account.e.b.a;

public abstract class b extends com.bytedance.sdk.account.mobile.thread.call.BindMobileCallback {
}
