// Stand-in for the account SDK (outside code, no registry serves it); its entry points: a(ctx) the account
// state, b(ctx) the account requests, c(ctx) the carrier one-key API, e(ctx) the profile requests.
package com.bytedance.sdk.account.controller;

import android.content.Context;

public final class e {
    private static final com.bytedance.sdk.account.api.e STATE = new com.bytedance.sdk.account.api.e();
    private static final com.bytedance.sdk.account.impl.AccountRequests REQUESTS = new com.bytedance.sdk.account.impl.AccountRequests();

    public static com.bytedance.sdk.account.api.e a(Context context) {
        return STATE;
    }

    public static com.bytedance.sdk.account.impl.AccountRequests b(Context context) {
        return REQUESTS;
    }

    public static com.bytedance.sdk.account.platform.api.a c(Context context) {
        return com.bytedance.sdk.account.platform.api.a.INSTANCE;
    }

    public static com.bytedance.sdk.account.c.c e(Context context) {
        return com.bytedance.sdk.account.c.c.INSTANCE;
    }
}
