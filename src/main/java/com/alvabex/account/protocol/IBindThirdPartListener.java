package com.alvabex.account.protocol;

/**
 * Told once how binding a third-party account ended.
 */
public interface IBindThirdPartListener {
    enum Result {
        SUCCESS,
        ERROR
    }

    void bindResult(Result result, int errorCode, String errorMessage);
}
