// Stand-in for the account SDK (outside code, no registry serves it); told the last saved login, or why there is none.
package com.bytedance.sdk.account.save.callback;

import com.bytedance.sdk.account.save.entity.LoginInfo;

public interface LoginInfoCallback {
    void onSuccess(LoginInfo loginInfo);

    void onError(int code, String errorMsg);
}
