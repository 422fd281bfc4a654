package com.alvabex.component.loader;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads values by key on a few background threads and hands each result to the callback on the
 * main thread. At most maxPending requests wait; when full, the oldest waiting one is dropped. A
 * key already waiting or loading is not queued again. With lifo the newest request is served
 * first (what the user looks at now), otherwise the oldest.
 *
 * @param <K> key, <P> and <Q> request data passed to the load, <R> data passed only to onLoaded,
 *            <V> the loaded value
 */
public class AsyncLoader<K, P, Q, R, V> {
    public interface ImageTaskCallback<K, P, Q, R, V> {
        /**
         * Loads the value on a background thread; null for none.
         */
        V doInBackground(K key, P param, Q extra);

        /**
         * The result, on the main thread.
         */
        void onLoaded(K key, P param, Q extra, R extra2, V value);
    }

    private final class Task {
        final K key;
        final P param;
        final Q extra;
        final R extra2;

        Task(K key, P param, Q extra, R extra2) {
            this.key = key;
            this.param = param;
            this.extra = extra;
            this.extra2 = extra2;
        }
    }

    private final int maxPending;
    private final boolean lifo;
    private final ImageTaskCallback<K, P, Q, R, V> callback;
    private final Deque<Task> pending = new ArrayDeque<>();
    private final Set<K> active = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncLoader(int maxPending, int threads, ImageTaskCallback<K, P, Q, R, V> callback) {
        this(maxPending, threads, callback, false);
    }

    public AsyncLoader(int maxPending, int threads, ImageTaskCallback<K, P, Q, R, V> callback, boolean lifo) {
        this.maxPending = Math.max(1, maxPending);
        this.lifo = lifo;
        this.callback = callback;
        for (int i = 0; i < Math.max(1, threads); i++) {
            Thread worker = new Thread(this::work, "AsyncLoader-" + i);
            worker.setDaemon(true);
            worker.start();
        }
    }

    public void loadData(K key, P param, Q extra, R extra2) {
        synchronized (pending) {
            if (!active.add(key)) {
                return;
            }
            if (pending.size() >= maxPending) {
                Task dropped = pending.pollFirst();
                if (dropped != null) {
                    active.remove(dropped.key);
                }
            }
            pending.addLast(new Task(key, param, extra, extra2));
            pending.notify();
        }
    }

    private void work() {
        while (true) {
            final Task task;
            synchronized (pending) {
                while (pending.isEmpty()) {
                    try {
                        pending.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                task = lifo ? pending.pollLast() : pending.pollFirst();
            }
            V value = null;
            try {
                value = callback.doInBackground(task.key, task.param, task.extra);
            } catch (Throwable ignored) {
                // A failed load is told as a null value.
            }
            final V result = value;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (pending) {
                        active.remove(task.key);
                    }
                    callback.onLoaded(task.key, task.param, task.extra, task.extra2, result);
                }
            });
        }
    }
}
