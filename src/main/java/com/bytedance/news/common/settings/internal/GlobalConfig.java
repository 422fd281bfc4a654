/*
 * Holds one process-wide application Context that init sets and getContext reads; getContext
 * throws IllegalStateException through checkConfig until init has run. Each method first offers
 * its call to an optional IFixer, and a non-null FixerResult ends the call, with getContext
 * returning that result's value instead.
 */
package com.bytedance.news.common.settings.internal;

import android.content.Context;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public class GlobalConfig {

    /**
     * Volatile, so a Context that init writes under the lock is seen by getContext and
     * checkConfig, which read it without the lock.
     */
    private volatile static Context sContext;
    private volatile static IFixer __fixer_ly06__;

    private GlobalConfig() {
    }

    public static void checkConfig() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult ret = fixer.fix("checkConfig", "()V", null, new Object[0]);
            if (ret != null) {
                return;
            }
        }
            if (sContext == null) {
                synchronized (GlobalConfig.class) {
                    // Rechecked under the class lock that init also holds, so an init already in
                    // progress finishes before the throw is decided.
                    if (sContext == null) {
                        throw new IllegalStateException("SettingsManager尚未被配置");
                    }
                }
            }
    }

    public static Context getContext() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult ret = fixer.fix("getContext", "()Landroid/content/Context;", null, new Object[0]);
            if (ret != null) {
                return (Context) ret.value;
            }
        }
            checkConfig();
            return sContext;
    }

    public static synchronized void init(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult ret = fixer.fix("init", "(Landroid/content/Context;)V", null, new Object[]{context});
            if (ret != null) {
                return;
            }
        }
            // Only the first init stores a context, and later calls are ignored; a null context at
            // that point throws NullPointerException.
            if (sContext == null) {
                sContext = context.getApplicationContext();
            }
    }
}
