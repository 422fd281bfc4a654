/*
 * Keeps a process-wide, in-memory list of outcomes recorded for uncaught exceptions, with one
 * entry added per call. The single, eagerly built instance wraps a synchronized list, so entries
 * can be added from any thread. Each entry holds only simple names and the boolean outcome.
 */
package com.bytedance.platform.godzilla.common;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @hide
 */
public class AnalysisResultStore {
    private static volatile IFixer __fixer_ly06__;

    private static AnalysisResultStore instance = new AnalysisResultStore();

    /**
     * The synchronized wrapper serializes adds from different threads.
     */
    private List<AnalysisResult> results = Collections.synchronizedList(new ArrayList<AnalysisResult>());

    /**
     * 单例模式
     */
    public static AnalysisResultStore getInstance() {
        return instance;
    }

    /**
     * description => 额外记录某进程线程的异常
     */
    public void addAnalysisResult(Thread t, Throwable e, UncaughtHandler h, boolean result) {
        // A non-null fix result replaces the recording entirely.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("addAnalysisResult",
                "(Ljava/lang/Thread;Ljava/lang/Throwable;Lcom/bytedance/platform/godzilla/common/UncaughtExceptionConsumer;Z)V",
                this, new Object[]{t, e, h, result}) != null) {
            return;
        }
        // Any Throwable is swallowed, such as a NullPointerException from a null thread, exception
        // or handler. Recording therefore never throws back into the exception path that called
        // it.
        try {
            results.add(
                    new AnalysisResult(h.getClass().getSimpleName(), t.getName(), result, e.getClass().getSimpleName())
            );
        } catch (Throwable ignore){
        }
    }

    /**
     * @hide
     */
    public static class AnalysisResult {
        private static volatile IFixer __fixer_ly06__;
        private String pluginName;
        private String threadName;
        private boolean result;
        private String exceptionName;

        public AnalysisResult(String pluginName, String threadName, boolean result, String exceptionName) {
            this.pluginName = pluginName;
            this.threadName = threadName;
            this.result = result;
            this.exceptionName = exceptionName;
        }

        @Override
        public String toString() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("toString", "()Ljava/lang/String;", this, new Object[0]);
                if (fixerResult != null) {
                    return (String) fixerResult.value;
                }
            }
            // Example output: Data{mPluginName='MyHandler', mThreadName='main', mResult=true,
            // mException='IllegalStateException'}.
            return "Data{" +
                    "mPluginName='" + pluginName + '\'' +
                    ", mThreadName='" + threadName + '\'' +
                    ", mResult=" + result +
                    ", mException='" + exceptionName + '\'' +
                    '}';
        }
    }
}
