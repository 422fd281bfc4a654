package com.alvabex.image;

/**
 * Wraps a task handed to an image pipeline worker thread. The wrapped task runs unchanged; the
 * wrapper keeps the task's own toString so thread dumps name what is running.
 */
public class RunnableWrapper implements Runnable {
    private final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public String toString() {
        return runnable != null ? runnable.toString() : super.toString();
    }
}
