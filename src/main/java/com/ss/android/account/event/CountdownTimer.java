package com.ss.android.account.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Counts the 60 seconds before another SMS code may be asked for: start() tells the listener 60,
 * then each second the seconds left, ending with 0. start() again restarts it, stop() ends it.
 */
public class CountdownTimer {
    public interface Listener {
        void onUpdateTime(int remainingSeconds);
    }

    static final int SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private int remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (listener != null) {
                listener.onUpdateTime(Math.max(remaining, 0));
            }
            if (remaining > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountdownTimer(Context context, Listener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(tick);
        remaining = SECONDS;
        if (listener != null) {
            listener.onUpdateTime(remaining);
        }
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
        remaining = 0;
    }
}
