package com.bytedance.article.auth.callback;

import com.bytedance.article.dex.account.IWeiboAuthListener;

/**
 * A sign-in screen's Weibo authorization listener.
 */
public interface WeiboAuthListener extends IWeiboAuthListener {
}
