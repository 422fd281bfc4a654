package com.alvabex.account.protocol;

import android.os.Handler;

/**
 * Mobile-number requests of the account settings: the result is posted to the handler (what 10
 * on success).
 */
public interface IMobileApi {
    void unbindMobile(Handler handler);
}
