package com.alvabex.account.protocol;

import android.os.Bundle;

/**
 * Told when the user's name or other profile fields were updated.
 */
public interface OnUserUpdateListener {
    void onUserNameUpdate(boolean success, int errorCode, String message, boolean fromPage);

    void onUserInfoUpdate(Bundle extra);
}
