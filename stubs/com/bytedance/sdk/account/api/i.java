// Stand-in for the account SDK (outside code, no registry serves it); the share-account listener (obfuscated name):
// a(info) is told the shared account.
package com.bytedance.sdk.account.api;

public abstract class i implements OnShareAccountListener {
    @Override
    public void onQueryResult(com.bytedance.sdk.account.user.AccountShareInfo shareInfo) {
        a(shareInfo instanceof com.bytedance.sdk.account.h.a ? (com.bytedance.sdk.account.h.a) shareInfo : null);
    }

    public void a(com.bytedance.sdk.account.h.a accountInfo) {
    }
}
