package com.alvabex.commonui.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming within the delay of the last one it passed on (500
 * ms unless set), so a double tap acts once.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private long delayTime = 500;
    private long lastClickTime;

    public abstract void onSingleClick(View view);

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < delayTime) {
            return;
        }
        lastClickTime = now;
        onSingleClick(view);
    }
}
