/*
 * Base class for named plugins that tracks a lifecycle state: init sets it to INITIALIZED and
 * start sets it to STARTED. getStartType reports IMMEDIATE unless a subclass overrides it. Each
 * non-abstract method first lets the fixer field handle the call, and when that returns a non-null
 * result the state is left unchanged.
 */
package com.bytedance.platform.godzilla.plugin;

import android.app.Application;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class PluginBase {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Only init and start write this field; nothing in this class reads it.
     */
    private PluginState state;

    public void init(Application application) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("init", "(Landroid/app/Application;)V", this, new Object[]{application}) != null) {
            return;
        }
        this.state = PluginState.INITIALIZED;
    }

    public void start() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("start", "()V", this, new Object[0]) != null) {
            return;
        }
        this.state = PluginState.STARTED;
    }

    public abstract String getName();

    public StartType getStartType() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("startType", "()Lcom/bytedance/platform/godzilla/plugin/StartType;", this,
                    new Object[0]);
            if (result != null) {
                return (StartType) result.value;
            }
        }
        return StartType.IMMEDIATE;
    }
}
