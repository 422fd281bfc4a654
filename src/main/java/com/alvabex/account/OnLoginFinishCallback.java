package com.alvabex.account;

/**
 * Told when a login panel closes: whether the user is logged in. The panel may also ask the
 * caller to continue without login, or report each login method it tried.
 */
public interface OnLoginFinishCallback {
    void onFinish(boolean success);

    default void onContinue() {
    }

    default void onTryLoginResult(int method, boolean success) {
    }
}
