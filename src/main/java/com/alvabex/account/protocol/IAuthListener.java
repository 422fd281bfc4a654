package com.alvabex.account.protocol;

/**
 * Result of a third-party authorisation asked for by a caller outside the login screens.
 */
public interface IAuthListener {
    void onComplete(String platform, String accessToken, String code);

    void onError(int errorCode);

    void onCancel();
}
