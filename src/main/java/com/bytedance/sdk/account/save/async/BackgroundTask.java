/*
 * Runs a subclass's doInBackground on one worker thread and delivers its result to onResult on the
 * Android main thread. execute queues the work, the worker passes the result to postResult, and
 * postResult posts onResult to the main looper. All instances share one static single-thread
 * executor, so tasks run one at a time in submission order.
 */
package com.bytedance.sdk.account.save.async;

import android.os.Handler;
import android.os.Looper;

import com.veldavia.builddependencies.fixer.IFixer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTask<T> {
    private static volatile IFixer __fixer_ly06__;
    /**
     * One thread is shared by every instance, so a slow task delays all later ones.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract T doInBackground();

    /**
     * Does nothing by default; subclasses override it to receive the result on the main thread.
     */
    protected void onResult(T t) {
    }

    void postResult(final T t) {
        IFixer fixer = __fixer_ly06__;
        // When a fixer is set and returns non-null, the normal body is skipped.
        if (fixer != null && fixer.fix("postResult", "(Ljava/lang/Object;)V", this, new Object[]{t}) != null) {
            return;
        }
        mainHandler.post(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer runFixer = __fixer_ly06__;
                if (runFixer != null && runFixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                BackgroundTask.this.onResult(t);
            }
        });
    }

    public final void execute() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("execute", "()V", this, new Object[0]) != null) {
            return;
        }
        executor.execute(new Runnable() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public void run() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                    return;
                }
                try {
                    // If doInBackground throws an Exception, postResult is skipped and onResult
                    // never runs.
                    BackgroundTask.this.postResult(BackgroundTask.this.doInBackground());
                } catch (Exception unused) {
                    // Failures of the background work are silently ignored.
                }
            }
        });
    }
}
