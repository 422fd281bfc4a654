package com.ss.android.dex.party;

import com.bytedance.article.depend.gson.CallbackRegistry;
import com.bytedance.article.dex.account.AccountAuthDependency;

/**
 * What the third-party sign-in code asks of the app: the request code of the Weibo SSO activity
 * and whether SSO is available, i.e. the app registered its account auth dependency.
 */
public class DexDependManager {
    /** The request code the Weibo SSO activity result comes back with. */
    private static final int WEIBO_SSO_REQUEST_CODE = 32973;
    private static final DexDependManager sInstance = new DexDependManager();

    public static DexDependManager inst() {
        return sInstance;
    }

    public int getWeiBoSSOReqCode() {
        return WEIBO_SSO_REQUEST_CODE;
    }

    public boolean canUseWeiBoSso() {
        return CallbackRegistry.getInstance().getCallback(AccountAuthDependency.class) != null;
    }
}
