package com.bytedance.startup.idledispatcher;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.startup.ProcessUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the idle dispatcher. Idle tasks ({@link NameRunnable}) are queued with addTask and
 * run one per main-thread idle pass once {@link #dispatch()} is called; startup tasks
 * ({@link StartupTask}) run on the calling thread from {@link #start()}, each after the tasks it
 * depends on have finished.
 */
public final class StartupDispatcher {
    /**
     * A task is not started when the next main-thread message is due within this time.
     */
    private static final long LOOK_AHEAD_MILLIS = 16;
    /**
     * Whatever is still queued this long after dispatch() runs at once.
     */
    private static final long DEADLINE_MILLIS = 10_000;

    private static volatile StartupDispatcher sInstance;

    private final IdleTaskDispatchInterface idleDispatcher;
    private final List<StartupTask> pendingStartupTasks = new ArrayList<>();
    private final Set<String> finishedIds = new HashSet<>();

    private StartupDispatcher() {
        idleDispatcher = new IdleTaskDispatchImpl(LOOK_AHEAD_MILLIS, DEADLINE_MILLIS, false,
                new Handler(Looper.getMainLooper()), false, null, null, null);
    }

    public static StartupDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (StartupDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new StartupDispatcher();
                }
            }
        }
        return sInstance;
    }

    public StartupDispatcher addTask(NameRunnable task) {
        idleDispatcher.addIdleTask(task);
        return this;
    }

    public synchronized StartupDispatcher addTask(StartupTask task) {
        pendingStartupTasks.add(task);
        return this;
    }

    /**
     * Starts dispatching the queued idle tasks.
     */
    public void dispatch() {
        idleDispatcher.execute();
    }

    /**
     * Drops the idle tasks not yet run.
     */
    public void clear() {
        idleDispatcher.clearAllPendingTask();
    }

    /**
     * Runs every added startup task whose dependencies have finished, in the order added, until no
     * more can run; a task whose dependencies are still open waits for a later start().
     */
    public void start() {
        StartupTask next;
        while ((next = pollReadyTask()) != null) {
            final String id = next.getId();
            next.run(ProcessUtils.getContext(), new IStartupTaskListener() {
                @Override
                public void onFinish() {
                    synchronized (StartupDispatcher.this) {
                        finishedIds.add(id);
                    }
                }
            });
        }
    }

    private synchronized StartupTask pollReadyTask() {
        Iterator<StartupTask> iterator = pendingStartupTasks.iterator();
        while (iterator.hasNext()) {
            StartupTask task = iterator.next();
            List<String> dependencies = task.getDependencies();
            if (dependencies == null || finishedIds.containsAll(dependencies)) {
                iterator.remove();
                return task;
            }
        }
        return null;
    }
}
