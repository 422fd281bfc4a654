package com.ss.android.account.d;

import android.content.Context;

import com.ss.android.account.dbtring.IBdTruing;

/**
 * The captcha check: a(context) sets it up, a(type, decision, callback) shows it.
 */
public abstract class a implements IBdTruing {
    public abstract boolean a(Context context);

    public abstract void a(int type, String decision, com.ss.android.account.d.b.a callback);
}
