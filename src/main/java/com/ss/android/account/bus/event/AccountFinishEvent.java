package com.ss.android.account.bus.event;

import android.content.Context;

/**
 * Asks the account screen that is activity to close: at once (finishDirectly), or with its close
 * animation (animateClose).
 */
public class AccountFinishEvent {
    public final Context activity;
    public final boolean finishDirectly;
    public final boolean animateClose;

    public AccountFinishEvent(Context activity, boolean finishDirectly) {
        this(activity, finishDirectly, false);
    }

    public AccountFinishEvent(Context activity, boolean finishDirectly, boolean animateClose) {
        this.activity = activity;
        this.finishDirectly = finishDirectly;
        this.animateClose = animateClose;
    }
}
