/*
 * Notified of a login state change through a single boolean flag.
 */
package com.alvabex.account;

public interface LoginStateListener {
    void onLoginStateChanged(boolean z);
}
