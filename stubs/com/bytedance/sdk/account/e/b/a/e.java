// Stand-in for the account SDK (outside code, no registry serves it); the callback of a phone + password login
// (obfuscated name of LoginQueryCallback).
package com.bytedance.sdk.account.e.b.a;

public abstract class e<T> extends com.bytedance.sdk.account.mobile.thread.call.LoginQueryCallback {
}
