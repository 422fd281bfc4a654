/*
 * Process-wide singleton that passes minor-protection on/off changes to registered Kotlin
 * callbacks. registerChangeListener and unregisterChangeListener edit one static set, and
 * notifyStateChange invokes each member of that set with the new state.
 */
package com.alvabex.landscape.antiaddiction.specific;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 未成年人保护状态变化集中管理 整个App内部也可以使用
 */
public final class AntiAddictionListenerHub {

    /**
     * When set and its fix call returns non-null, each public method returns early and skips its
     * own work.
     */
    private static volatile IFixer fixerRef;
    public static final AntiAddictionListenerHub INSTANCE = new AntiAddictionListenerHub();
    /**
     * In this copy-on-write set, a callback may register or unregister during notifyStateChange
     * without breaking the loop, which iterates a snapshot in insertion order; adding an equal
     * callback twice keeps one entry.
     */
    private static final CopyOnWriteArraySet<Function1<? super Boolean, Unit>> listeners = new CopyOnWriteArraySet<>();

    private AntiAddictionListenerHub() {
    }

    /**
     * 接收状态开启和关闭的变化
     */
    public final void registerChangeListener(Function1<? super Boolean, Unit> l) {
        IFixer fixer = fixerRef;
        FixerResult iFixer;
        if (fixer != null) {
            iFixer = fixer.fix("registerAntiAddictionChangeListener", "(Lkotlin/jvm/functions/Function1;)V", this, new Object[]{l});
        } else {
            iFixer = null;
        }
        if (iFixer != null) {
            return;
        }
        // Null callbacks are ignored rather than stored.
        if (l != null) {
            listeners.add(l);
        }
    }

    /**
     * 状态变化时，通知各个模块
     */
    public final void notifyStateChange(boolean state) {
        IFixer fixer = fixerRef;
        FixerResult iFixer;
        if (fixer != null) {
            iFixer = fixer.fix("onStateChange", "(Z)V", this, new Object[]{Boolean.valueOf(state)});
        } else {
            iFixer = null;
        }
        if (iFixer != null) {
            return;
        }
        // Callbacks run on the caller's thread, and one that throws stops the remaining ones from
        // being called.
        for (Function1<? super Boolean, Unit> next : listeners) {
            next.invoke(state);
        }
    }

    public final void unregisterChangeListener(Function1<? super Boolean, Unit> l) {
        IFixer fixer = fixerRef;
        FixerResult iFixer;
        if (fixer != null) {
            iFixer = fixer.fix("unRegisterAntiAddictionChangeListener", "(Lkotlin/jvm/functions/Function1;)V", this, new Object[]{l});
        } else {
            iFixer = null;
        }
        if (iFixer != null) {
            return;
        }
        if (l != null) {
            listeners.remove(l);
        }
    }
}
