// Stand-in for the account SDK (outside code, no registry serves it); the callback of a change-mobile request (obfuscated
// name of mobile.thread.call.ChangeMobileNumCallback).
package com.bytedance.sdk.account.e.b.a;

public abstract class c extends com.bytedance.sdk.account.mobile.thread.call.ChangeMobileNumCallback {
}
