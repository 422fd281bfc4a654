package com.alvabex.account.protocol;

/**
 * Result of an authorisation done in a web page (code, state and the redirect it ended on).
 */
public interface IWebOAuthListener {
    void onComplete(String code, String state, String redirectUri);

    void onCancel();
}
