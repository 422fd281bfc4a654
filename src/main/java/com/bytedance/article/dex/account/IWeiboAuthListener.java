package com.bytedance.article.dex.account;

/**
 * The outcome of a Weibo authorization.
 */
public interface IWeiboAuthListener {
    void onComplete(String accessToken, String expiresIn, String uid);

    void onError(String code, String msg);

    void onCancel();
}
