package com.alvabex.account.protocol;

/**
 * Told when the account's default name or avatar flags changed.
 */
public interface OnAccountDefaultInfoRefreshListener {
    void onAccountDefaultInfoRefresh();
}
