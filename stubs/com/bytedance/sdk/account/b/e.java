// Stand-in for the account SDK (outside code, no registry serves it); its second entry point: c() the common
// requests, e(ctx) the profile requests.
package com.bytedance.sdk.account.b;

import android.content.Context;

public final class e {
    public static com.bytedance.sdk.account.impl.CommonRequests c() {
        return com.bytedance.sdk.account.impl.CommonRequests.INSTANCE;
    }

    public static com.bytedance.sdk.account.c.c e(Context context) {
        return com.bytedance.sdk.account.c.c.INSTANCE;
    }
}
