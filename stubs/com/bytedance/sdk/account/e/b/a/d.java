// Stand-in for the account SDK (outside code, no registry serves it); the callback of a one-key bind request (obfuscated
// name of mobile.thread.call.OneBindMobileCallback).
package com.bytedance.sdk.account.e.b.a;

public abstract class d extends com.bytedance.sdk.account.mobile.thread.call.OneBindMobileCallback {
}
