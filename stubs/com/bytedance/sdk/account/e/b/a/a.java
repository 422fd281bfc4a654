// Stand-in for the account SDK (outside code, no registry serves it); the callback of a bind-login request (obfuscated
// name of mobile.thread.call.BindLoginCallback).
package com.bytedance.sdk.account.e.b.a;

public abstract class a extends com.bytedance.sdk.account.mobile.thread.call.BindLoginCallback {
}
