// Stand-in for the account SDK (outside code, no registry serves it); told the account a sister app shares (null
// when there is none).
package com.bytedance.sdk.account.api;

public interface OnShareAccountListener {
    void onQueryResult(com.bytedance.sdk.account.user.AccountShareInfo shareInfo);
}
