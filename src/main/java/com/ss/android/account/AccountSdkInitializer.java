/*
 * Runs the account SDK's one-time setup. It sends LogDelegate output to ALog and hands
 * AppInfoHolder a NetworkConfigImpl built on the given context.
 */
package com.ss.android.account;

import android.content.Context;

import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.LogDelegate;
import com.ss.android.agilelogger.ALog;

public class AccountSdkInitializer {
    private static volatile IFixer __fixer_ly06__;
    private static volatile boolean initialized = false;

    public static synchronized void initAccountSDK(Context context) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("initAccountSDK", "(Landroid/content/Context;)V", null, new Object[]{context}) == null) {
            // The flag is set before the setup work, so later calls do nothing, even with another
            // context. A null context leaves the flag false, so a later call can still initialise.
            if (!initialized && context != null) {
                initialized = true;
                // Each tag and message is written with ALog.e, whatever the caller meant by it.
                LogDelegate.listener = new LogDelegate.LogSink() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void onLog(String tag, String msg) {
                        IFixer iFixer = __fixer_ly06__;
                        if (iFixer == null || iFixer.fix("log", "(Ljava/lang/String;Ljava/lang/String;)V", this, new Object[]{tag, msg}) == null) {
                            ALog.e(tag, msg);
                        }
                    }
                };
                AppInfoHolder.init(new NetworkConfigImpl(context));
            }
        }
    }
}
