package com.ss.android.account.v2.model;

/**
 * The result of an account request: onSuccess with its value, or onError with the code, the
 * message and whatever extra the request returned.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMessage, Object extra);
}
