// Stand-in for the account SDK (outside code, no registry serves it); hands out the AccountApi that checks the profile's
// default fields.
package com.bytedance.sdk.account.controller;

public final class AccountInfoApi {
    private AccountInfoApi() {
    }

    public static com.bytedance.sdk.account.api.AccountApi instance(android.content.Context context) {
        return com.bytedance.sdk.account.impl.AccountApiStandIn.INSTANCE;
    }
}
