// Stand-in for the account SDK (outside code, no registry serves it); the answer of a login by a chained
// (shared) session: the user (k).
package com.bytedance.sdk.account.api.d;

public class f extends com.bytedance.sdk.account.api.a.b {
    public com.bytedance.sdk.account.h.b k;
}
