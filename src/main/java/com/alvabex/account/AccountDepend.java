package com.alvabex.account;

import android.content.Context;
import androidx.fragment.app.Fragment;

/**
 * What the account screens need from the host app: API error mapping, the account refresh hook,
 * the Weibo SDK switch and the Account & Security fragment.
 */
public interface AccountDepend {
    int checkApiException(Context context, Throwable throwable);

    void onAccountRefresh(boolean success, int refreshCode);

    boolean isUseWeiboSdk();

    Fragment getAccountFragment();
}
