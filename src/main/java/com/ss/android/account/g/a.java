package com.ss.android.account.g;

import android.content.Context;

import com.ss.android.account.sec.IAccountSec;

/**
 * The account security module: a(context) sets it up and says whether it is ready.
 */
public interface a extends IAccountSec {
    boolean a(Context context);
}
