// Stand-in for the account SDK (outside code, no registry serves it); hands out its AccountApi.
package com.bytedance.sdk.account.impl;

public final class AccountApiFactory {
    private AccountApiFactory() {
    }

    public static com.bytedance.sdk.account.api.AccountApi createApi(android.content.Context context) {
        return AccountApiStandIn.INSTANCE;
    }
}
