/*
 * Holds an account API reply's tokens, ids, expiry times, URLs, session and user, plus a private
 * profile key. Its setter and getter first offer the call to a patch hook, and use the plain field
 * only when that hook is absent or returns null.
 */
package com.bytedance.sdk.account.api.model;

import com.bytedance.sdk.account.session.SessionInfo;
import com.bytedance.sdk.account.user.UserEntity;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class AccountResponse extends ApiBase {
    // 热修复入口：fix 返回非空时跳过原有逻辑
    private static volatile IFixer __fixer_ly06__;

    public String accessToken;
    public String refreshToken;
    public String openId;
    public String unionId;
    public String sessionId;
    public long expiresTime;
    public long refreshTime;
    public String loginUrl;
    public String avatarUrl;
    public SessionInfo sessionInfo;
    private String profileKey;

    public AccountResponse(boolean isApiSuccess, int errorCode) {
        super(isApiSuccess, errorCode);
    }

    public UserEntity userEntity;

    public void setProfileKey(String key) {
        IFixer fixer = __fixer_ly06__;
        // The method name and type descriptor strings identify this call to the hook, so they must
        // be kept in step with the method's signature.
        if (fixer != null && fixer.fix("setProfileKey", "(Ljava/lang/String;)V", this, new Object[]{key}) != null) {
            return;
        }
        this.profileKey = key;
    }

    /**
     * 获取个人信息的key
     *
     * @return 个人信息的key
     */
    public String getProfileKey() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            // The result's value is cast to String, so a hook returning any other type makes this
            // getter throw ClassCastException.
            FixerResult result = fixer.fix("getProfileKey", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return this.profileKey;
    }
}
