/*
 * Base type for dispatcher tasks: a Runnable carrying a name used in logs and monitoring, plus a
 * flag choosing main-thread or handler-thread execution. Both getters consult the static fixer
 * first and return its result when non-null.
 */
package com.bytedance.startup.idledispatcher;

import android.text.TextUtils;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

/**
 * 命名空闲任务
 *
 */
public abstract class NameRunnable implements Runnable {
    private static volatile IFixer __fixer_ly06__;
    private final String name;
    private final boolean mainThread;

    /**
     * Defaults to the concrete class name and main-thread execution.
     */
    public NameRunnable() {
        this.name = this.getClass().getName();
        this.mainThread = true;
    }

    public NameRunnable(String name) {
        this(name, true);
    }

    public NameRunnable(String name, boolean runInMain) {
        // A null or empty name falls back to the runtime class name; an anonymous subclass, for
        // example, gets a name of the form Outer$1.
        this.name = TextUtils.isEmpty(name) ? this.getClass().getName() : name;
        this.mainThread = runInMain;
    }

    /**
     * @return 当前名字
     */
    public String getName() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getName", "()Ljava/lang/String;", this, new Object[0]);
            if (result != null) {
                return (String) result.value;
            }
        }
        return name;
    }

    public boolean isMainThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isMainThread", "()Z", this, new Object[0]);
            if (result != null) {
                return (Boolean) result.value;
            }
        }
        return mainThread;
    }
}
