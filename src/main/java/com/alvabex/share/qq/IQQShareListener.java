package com.alvabex.share.qq;

/**
 * The outcome of a share handed to QQ, as read back from QQ's activity result.
 */
public interface IQQShareListener {
    void onComplete();

    void onCancel();

    void onError(int errorCode, String errDesc, String extraData);
}
