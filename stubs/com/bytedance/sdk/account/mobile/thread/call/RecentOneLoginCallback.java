// Stand-in for the account SDK (outside code, no registry serves it); the callback of logging in again as the
// user last logged in on this device.
package com.bytedance.sdk.account.mobile.thread.call;

public abstract class RecentOneLoginCallback extends com.bytedance.sdk.account.impl.MobileCallback<com.bytedance.sdk.account.mobile.query.MobileQueryObj> {
}
