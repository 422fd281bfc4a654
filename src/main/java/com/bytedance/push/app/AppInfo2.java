/*
 * Supplies the push manager's app info (context, aid and version code) from one PushConfig held
 * since construction. Each getter first offers the call to the static IFixer and returns that
 * value when it gives back a non-null FixerResult. Otherwise the getter falls back to the matching
 * config field.
 */
package com.bytedance.push.app;

import android.content.Context;

import com.bytedance.push.PushConfig;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;
import com.ss.android.pushmanager.AppInfoProvider;

public class AppInfo2 implements AppInfoProvider {
    private static volatile IFixer __fixer_ly06__;
    private final PushConfig config;

    public AppInfo2(PushConfig config) {
        this.config = config;
    }

    @Override
    public Context getContext() {
        // Read once into a local, so the null check and the fix call see the same instance even if
        // the static field changes meanwhile.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0]);
            if (fix != null) {
                return (Context) fix.value;
            }
        }
        return this.config.context;
    }

    @Override
    public int getAid() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getAid", "()I", this, new Object[0]);
            if (fix != null) {
                // The fixer's value is unboxed, so it must be an Integer or this cast throws.
                return ((Integer) fix.value).intValue();
            }
        }
        return this.config.aid;
    }

    @Override
    public int getVersionCode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fix = fixer.fix("getVersionCode", "()I", this, new Object[0]);
            if (fix != null) {
                return ((Integer) fix.value).intValue();
            }
        }
        return this.config.versionCode;
    }
}
