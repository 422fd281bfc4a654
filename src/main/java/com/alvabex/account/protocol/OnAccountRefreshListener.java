package com.alvabex.account.protocol;

/**
 * Told by the account data (SpipeData) after each account refresh: whether it succeeded, whether
 * the account changed, and the refresh code.
 */
public interface OnAccountRefreshListener {
    void onAccountRefresh(boolean success, boolean refreshed, int code);
}
