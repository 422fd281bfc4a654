package com.bytedance.nita.api;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.nita.core.NitaManager;
import com.bytedance.nita.util.thread.NitaExecutors;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A group of layouts that are inflated ahead of use (with the group's theme) and kept for a while
 * (ttl). getView hands out a kept view when one is fresh, else inflates on the spot.
 */
public class NitaLayoutConfig {
    private final String name;
    private final int[] layouts;
    private final NitaSchdulerType schedulerType;
    private final TtlType ttlType;
    private final NitaThreadMode threadMode;
    private final int theme;
    private final int count;
    private final Map<Integer, ArrayDeque<Kept>> kept = new HashMap<>();

    private static final class Kept {
        final View view;
        final long time;

        Kept(View view, long time) {
            this.view = view;
            this.time = time;
        }
    }

    public NitaLayoutConfig(String name, int[] layouts, NitaSchdulerType schedulerType, TtlType ttlType,
                            NitaThreadMode threadMode, int theme, int count) {
        this.name = name;
        this.layouts = layouts;
        this.schedulerType = schedulerType;
        this.ttlType = ttlType;
        this.threadMode = threadMode;
        this.theme = theme;
        this.count = Math.max(1, count);
    }

    public String getName() {
        return name;
    }

    public int[] getLayouts() {
        return layouts;
    }

    public NitaSchdulerType getSchedulerType() {
        return schedulerType;
    }

    public TtlType getTtlType() {
        return ttlType;
    }

    public NitaThreadMode getThreadMode() {
        return threadMode;
    }

    public int getTheme() {
        return theme;
    }

    /** Inflates every layout of the group once (count times) in the background and keeps them. */
    public void preload(final Context context) {
        if (context == null || layouts == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (final int resId : layouts) {
            final NitaTask task = new NitaTask(this, resId);
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < count; i++) {
                        long start = SystemClock.elapsedRealtime();
                        try {
                            View view = inflate(appContext, resId);
                            synchronized (kept) {
                                ArrayDeque<Kept> queue = kept.get(resId);
                                if (queue == null) {
                                    queue = new ArrayDeque<>();
                                    kept.put(resId, queue);
                                }
                                queue.add(new Kept(view, SystemClock.elapsedRealtime()));
                            }
                            NitaManager.notifyRun(SystemClock.elapsedRealtime() - start, task, i + 1, appContext);
                        } catch (Throwable t) {
                            NitaManager.notifyError(task, count - i - 1, t, appContext);
                            return;
                        }
                    }
                    task.setDone(true);
                }
            };
            if (threadMode == NitaThreadMode.SINGLE) {
                run.run();
            } else {
                NitaExecutors.getExecutor().execute(run);
            }
        }
    }

    /**
     * A kept view of the layout when one was inflated less than the ttl ago, else a freshly
     * inflated one. Kept views were inflated with the application context and the group theme.
     */
    public View getView(int layoutResId, Activity activity) {
        synchronized (kept) {
            ArrayDeque<Kept> queue = kept.get(layoutResId);
            while (queue != null && !queue.isEmpty()) {
                Kept k = queue.poll();
                long ttl = ttlType.getDelay();
                if (ttl <= 0 || SystemClock.elapsedRealtime() - k.time <= ttl) {
                    return k.view;
                }
            }
        }
        return inflate(activity, layoutResId);
    }

    private View inflate(Context context, int layoutResId) {
        Context themed = theme != 0 ? new ContextThemeWrapper(context, theme) : context;
        // The throwaway parent gives the root its layout params; the view is not attached.
        return LayoutInflater.from(themed).inflate(layoutResId, new FrameLayout(themed), false);
    }
}
