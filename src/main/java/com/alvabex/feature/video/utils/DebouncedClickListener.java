/*
 * Wraps a click listener so a click runs onDebouncedClick only while the canClick flag is set; the
 * click clears the flag and posts a shared runnable that sets it again after the interval. Because
 * the flag is static, a click on one listener also blocks every other instance until that reset
 * runs.
 */
package com.alvabex.feature.video.utils;

import android.view.View;

import com.veldavia.builddependencies.fixer.IFixer;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private static volatile IFixer __fixer_ly06__;
    // Shared by all instances: one click is accepted until the reset runs.
    static boolean canClick = true;
    private static final Runnable resetRunnable = new ResetRunnable();
    private long intervalMillis;

    private static class ResetRunnable implements Runnable {
        private static volatile IFixer __fixer_ly06__;

        ResetRunnable() {
        }

        @Override
        public void run() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
            }
            DebouncedClickListener.canClick = true;
        }
    }

    public abstract void onDebouncedClick(View view);

    public DebouncedClickListener() {
        this(500);
    }

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void onClick(View view) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{view}) != null) {
            return;
        }
        if (canClick) {
            // The flag is cleared before the callback so a second click arriving while it runs is
            // ignored; the reset is posted on the clicked view with this listener's interval, 500
            // ms when the no-argument constructor is used.
            canClick = false;
            view.postDelayed(resetRunnable, this.intervalMillis);
            onDebouncedClick(view);
        }
    }
}
