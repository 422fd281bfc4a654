/*
 * Carries an API reply as its raw JSON object plus user fields and a user entity. The listener's
 * getUserInfo is answered from the userInfo field unless the patch hook supplies a value first.
 */
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.model.ApiBase;
import com.bytedance.sdk.account.common.callback.ResultListener;
import com.bytedance.sdk.account.user.UserEntity;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import org.json.JSONObject;

public class JsonResponse extends ApiBase implements ResultListener {
    // 热修复入口：fix 返回非空时跳过原有逻辑
    private static volatile IFixer __fixer_ly06__;

    public JSONObject rawJson;

    public String userId;
    public String userName;
    public long createTime;
    public long updateTime;
    public String nickname;
    public String mobile;
    public String email;

    public UserEntity userInfo;

    public JsonResponse(boolean isApiSuccess, int errorCode) {
        super(isApiSuccess, errorCode);
    }

    @Override
    public UserEntity getUserInfo() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getUserInfo", "()Lcom/bytedance/sdk/account/user/IBDAccountUserEntity;",
                    this, new Object[0]);
            if (result != null) {
                // A hook returning anything but a UserEntity or null value makes this cast throw
                // ClassCastException.
                return (UserEntity) result.value;
            }
        }
        // Stays null until some caller assigns userInfo, since the constructor never sets it.
        return userInfo;
    }
}
