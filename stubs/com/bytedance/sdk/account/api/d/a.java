// Stand-in for the account SDK (outside code, no registry serves it); whether the Douyin app can log this
// user in at once (k).
package com.bytedance.sdk.account.api.d;

public class a extends com.bytedance.sdk.account.api.a.b {
    public boolean k;
}
