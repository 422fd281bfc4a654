package com.alvabex.account.protocol;

/**
 * Whether the user's name and avatar count as complete.
 */
public interface ICheckPerfectUserInfoCallback {
    void onResult(boolean isPerfect);
}
