package com.bytedance.article.json;

import android.content.Context;

/**
 * What the social (share and sign-in) modules ask of the host app: Weibo SSO availability and its
 * request code, the network state, logging and library-load monitoring.
 */
public interface PlayListViewContext {
    boolean canUseWeiBoSso();

    int getWeiBoSSOReqCode();

    boolean isNetworkAvailable(Context context);

    void loggerD(String tag, String msg);

    boolean loggerDebug();

    void monitorSoLoad(String libName, boolean isSucc);
}
