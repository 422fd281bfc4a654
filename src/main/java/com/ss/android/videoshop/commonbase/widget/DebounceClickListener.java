/*
 * Click listener base that forwards a click to onDebouncedClick, then ignores further clicks on
 * every instance until the interval passes. A single static flag is cleared on an accepted click
 * and restored by a shared runnable posted on the clicked view.
 */
package com.ss.android.videoshop.commonbase.widget;

import android.view.View;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

public abstract class DebounceClickListener implements View.OnClickListener {
    private static volatile IFixer __fixer_ly06__;

    // Shared by all listeners: one click is accepted per interval
    static boolean enabled = true;

    private static final Runnable resetRunnable = new Runnable() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fixerResult = fixer.fix("run", "()V", this, new Object[0]);
                if (fixerResult != null) {
                    return;
                }
            }

            enabled = true;
        }
    };

    private long interval;

    public DebounceClickListener() {
        // The interval is passed to View.postDelayed, so the default of 500 is in milliseconds.
        this(500);
    }

    public DebounceClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[] { v });
            if (fixerResult != null) {
                return;
            }
        }

        // With the default 500 ms, a click at 0 is accepted, one at 200 is dropped, and one at 600
        // is accepted because the reset ran at 500.
        if (enabled) {
            enabled = false;
            // The reset is posted before the subclass callback runs, so an exception thrown there
            // still leaves the flag to be restored.
            v.postDelayed(resetRunnable, interval);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
