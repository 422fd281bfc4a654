package com.alvabex.account.protocol;

/**
 * Outcome of asking the carrier for the device's masked phone number.
 */
public interface IGetPhoneInfoCallBack {
    void onSuccess();

    void onFailed(String info);

    /** The carrier did not answer in time. */
    default void onTimeOut() {
    }
}
