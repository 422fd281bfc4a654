/*
 * Drops repeated clicks: onClick forwards to the subclass's onThrottledClick only while the static
 * clickAllowed flag is true, clears it, and posts clickResetTask on the clicked view to set it
 * back after intervalMillis, 500 ms by default.
 */
package com.alvabex.base.utils;

import android.view.View;

import com.veldavia.builddependencies.fixer.IFixer;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private static volatile IFixer __fixer_ly06__;

    // Shared by all listeners, so only one click passes per interval
    static boolean clickAllowed = true;
    private static final Runnable clickResetTask = new Runnable() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public void run() {
            IFixer iFixer = __fixer_ly06__;
            if (iFixer != null && iFixer.fix("run", "()V", this, new Object[0]) != null) {
                return;
            }
            ThrottledClickListener.clickAllowed = true;
        }
    };
    private long intervalMillis;

    public abstract void onThrottledClick(View view);

    public ThrottledClickListener() {
        this(500L);
    }

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void onClick(View v) {
        IFixer iFixer = __fixer_ly06__;
        if (iFixer == null || iFixer.fix("onClick", "(Landroid/view/View;)V", this, new Object[]{v}) == null) {
            boolean execute = clickAllowed;
            if (execute) {
                clickAllowed = false;
                // The reset is scheduled before the subclass callback, so it is already queued
                // even if onThrottledClick throws.
                v.postDelayed(clickResetTask, this.intervalMillis);
                onThrottledClick(v);
            }
        }
    }
}
