// Stand-in for the account SDK (outside code, no registry serves it); the share-account listener
// (obfuscated name): a(info) is told the shared account, unless onQueryResult is overridden.
package com.bytedance.sdk.account.api;

public interface i extends AccountShareCallback {
    @Override
    default void onQueryResult(com.bytedance.sdk.account.user.AccountShareInfo shareInfo) {
        a(shareInfo instanceof com.bytedance.sdk.account.h.a ? (com.bytedance.sdk.account.h.a) shareInfo : null);
    }

    default void a(com.bytedance.sdk.account.h.a accountInfo) {
    }
}
