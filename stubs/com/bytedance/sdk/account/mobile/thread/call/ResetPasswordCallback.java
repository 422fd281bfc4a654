// Stand-in for the account SDK (outside code, no registry serves it); the callback of a reset-password request.
package com.bytedance.sdk.account.mobile.thread.call;

public abstract class ResetPasswordCallback extends com.bytedance.sdk.account.impl.MobileCallback<com.bytedance.sdk.account.e.a.j> {
}
