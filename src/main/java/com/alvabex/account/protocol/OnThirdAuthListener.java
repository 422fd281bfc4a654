package com.alvabex.account.protocol;

/**
 * Told the result of each third-party authorisation (platform, binding flag, result, open id).
 */
public interface OnThirdAuthListener {
    void onThirdAuthResult(String platform, int isBinding, int result, String openId);
}
