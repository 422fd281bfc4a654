package com.bytedance.article.dex.account;

/**
 * Told when the Weibo SSO activity has been resolved, so the caller can refresh.
 */
public interface IWeiboSsoResolveListener {
    void refresh();
}
