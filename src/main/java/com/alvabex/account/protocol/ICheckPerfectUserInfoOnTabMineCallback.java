/*
 * Declares one callback that reports a success flag together with a response object.
 */
package com.alvabex.account.protocol;

import com.bytedance.sdk.account.c.a.a.c;

public interface ICheckPerfectUserInfoOnTabMineCallback {
    void onResult(boolean success, c response);
}
