package com.alvabex.account.protocol;

import android.os.Bundle;

/**
 * Told the extra data of an account refresh that failed, such as an account pending deletion.
 */
public interface OnThirdAccountLogoutListener {
    void onThirdAccountRefresh(Bundle extra);
}
