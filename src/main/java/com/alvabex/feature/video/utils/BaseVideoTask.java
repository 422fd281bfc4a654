package com.alvabex.feature.video.utils;

/**
 * A piece of player work that runs once on its own background thread.
 */
public abstract class BaseVideoTask implements Runnable {
    /** Runs the task off the calling thread. */
    public void start() {
        Thread thread = new Thread(this, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    /** Asks the task to drop its result; tasks that can stop early override it. */
    public void cancel() {
    }
}
