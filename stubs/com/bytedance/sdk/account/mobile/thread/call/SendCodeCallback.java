// Stand-in for the account SDK (outside code, no registry serves it); the readable name of j's callback kind.
package com.bytedance.sdk.account.mobile.thread.call;

public abstract class SendCodeCallback extends com.bytedance.sdk.account.e.b.a.j {
}
