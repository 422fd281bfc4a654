package com.alvabex.account.protocol;

/**
 * Outcome of the second verification page: a ticket on success, or an error.
 */
public interface ITwiceVerifyCallBack {
    void onSuccess(String ticket);

    void onError(int code, String message);
}
