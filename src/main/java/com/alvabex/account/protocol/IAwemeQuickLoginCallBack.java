package com.alvabex.account.protocol;

/**
 * Whether a quick login through the Douyin app can be offered.
 */
public interface IAwemeQuickLoginCallBack {
    void onSuccess();

    void onFailed(String info);
}
