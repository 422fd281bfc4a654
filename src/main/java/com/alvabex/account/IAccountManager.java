package com.alvabex.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Account helpers for other parts: API error codes, action names and ids, and the intents of the
 * login and profile screens.
 */
public interface IAccountManager {
    int checkApiException(Context context, Throwable throwable);

    Intent getAccountLoginIntent(Context context, String source);

    String getActionById(int id);

    int getActionId(String action);

    Intent getCompleteEditProfileIntent(Context context, String source);

    Intent getProfileUpdateIntent(Context context, String source);

    boolean isInstanceOfLoginActivity(Activity activity);
}
