// Stand-in for the account SDK (outside code, no registry serves it); the callback of a code check request (obfuscated
// name of mobile.thread.call.ValidateCodeCallBack).
package com.bytedance.sdk.account.e.b.a;

public abstract class k extends com.bytedance.sdk.account.mobile.thread.call.ValidateCodeCallBack {
}
