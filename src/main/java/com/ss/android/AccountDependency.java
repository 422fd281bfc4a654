/*
 * Contract the account code relies on for its host, login-saving and multi-login switches,
 * application context, network, monitor, IBdTruing and IAccountSec helpers, and a local-test flag.
 */
package com.ss.android;

import android.content.Context;

import com.bytedance.sdk.account.INetWork;
import com.bytedance.sdk.account.utils.IMonitor;
import com.ss.android.account.dbtring.IBdTruing;
import com.ss.android.account.sec.IAccountSec;

public interface AccountDependency {
    String host();

    boolean isSaveLoginInfo();

    boolean isSupportMultiLogin();

    Context getApplicationContext();

    INetWork getNetwork();

    IMonitor getMonitor();

    IBdTruing getIBdTruing();

    IAccountSec getISec();

    boolean isLocalTest();
}
