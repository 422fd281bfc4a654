// Stand-in for the account SDK (outside code, no registry serves it); the readable name of b's callback kind.
package com.bytedance.sdk.account.mobile.thread.call;

public abstract class BindMobileCallback extends com.bytedance.sdk.account.e.b.a.b {
}
