// Stand-in for the account SDK (outside code, no registry serves it); asks the sister apps on this
// device for the account they share. No sister app's account provider is reachable here, so the
// answer is always "none" (null), as it is on a device without them.
package com.bytedance.sdk.account.api;

public class AccountSdkHelper {
    public static final AccountSdkHelper INSTANCE = new AccountSdkHelper();

    public void queryShareAccount(String packageName, final OnShareAccountListener listener) {
        if (listener != null) {
            com.bytedance.sdk.account.impl.Callbacks.post(() -> listener.onQueryResult(null));
        }
    }
}
