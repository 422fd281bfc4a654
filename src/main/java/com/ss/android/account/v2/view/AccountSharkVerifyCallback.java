package com.ss.android.account.v2.view;

/**
 * Told that a login needs the extra security check (needVerify) and the code that asked for it.
 */
public interface AccountSharkVerifyCallback {
    void onSharkVerify(boolean needVerify, int code);
}
