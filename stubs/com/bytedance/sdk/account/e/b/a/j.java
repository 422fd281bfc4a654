// Stand-in for the account SDK (outside code, no registry serves it); the callback of a send-code request (obfuscated
// name of mobile.thread.call.SendCodeCallback).
package com.bytedance.sdk.account.e.b.a;

public abstract class j extends com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback {
}
