package com.bytedance.nita.api;

/**
 * One pre-inflation job: inflate layout resId of a config group once, to be handed out later by
 * NitaManager.
 */
public class NitaTask {
    private final NitaLayoutConfig config;
    private final int layoutResId;
    private volatile boolean done;

    public NitaTask(NitaLayoutConfig config, int layoutResId) {
        this.config = config;
        this.layoutResId = layoutResId;
    }

    public NitaLayoutConfig getConfig() {
        return config;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public boolean isDone() {
        return done;
    }

    void setDone(boolean done) {
        this.done = done;
    }
}
