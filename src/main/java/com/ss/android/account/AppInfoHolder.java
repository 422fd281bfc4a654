package com.ss.android.account;

import com.ss.android.AccountDependency;

/**
 * Holds what the app gave the account SDK at start-up (host, network, monitor, captcha, security).
 */
public final class AppInfoHolder {
    private static volatile AccountDependency dependency;

    private AppInfoHolder() {
    }

    public static void init(AccountDependency accountDependency) {
        dependency = accountDependency;
    }

    public static AccountDependency getDependency() {
        return dependency;
    }
}
