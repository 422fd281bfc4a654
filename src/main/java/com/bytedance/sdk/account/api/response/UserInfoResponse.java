/*
 * Extends the account reply with an account type. The listener's getUserInfo is answered from the
 * inherited userEntity field after first offering the call to this class's own patch hook.
 */
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.model.AccountResponse;
import com.bytedance.sdk.account.common.callback.ResultListener;
import com.bytedance.sdk.account.user.UserEntity;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class UserInfoResponse extends AccountResponse implements ResultListener {
    // 热修复入口：fix 返回非空时跳过原有逻辑
    private static volatile IFixer __fixer_ly06__;

    public String accountType;

    public UserInfoResponse(boolean isApiSuccess, int errorCode) {
        super(isApiSuccess, errorCode);
    }

    @Override
    public UserEntity getUserInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserInfo", "()Lcom/bytedance/sdk/account/user/IBDAccountUserEntity;",
                    this, new Object[0]);
            if (result != null) {
                return (UserEntity) result.value;
            }
        }
        return userEntity;
    }

}
