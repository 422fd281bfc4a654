/*
 * Defines a unit of startup work and how it hands off to the next: each task keeps the set of
 * tasks it still waits for and the list of tasks waiting on it, both filled by TaskGraph.Builder.
 * Starting a task runs it once and reports timing to the graph's listener. Then, under the graph's
 * lock, it releases its dependents into the graph's UI or background queue and passes queued
 * background work to worker threads.
 */
package com.bytedance.startup;

import android.os.Process;

import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * It's a task containing concrete logic
 */
public abstract class Task2 implements Runnable {
    private static volatile IFixer __fixer_ly06__;

    /**
     * Defaults to the subclass's simple name; used in log lines, listener callbacks and as the key
     * in the graph's duration map.
     */
    String name;
    /**
     * tasks that depend on this task.
     */
    List<Task2> dependents = new ArrayList<>();
    /**
     * Tasks still to finish before this one may run; each finish removes one, and an empty set is
     * the signal to enqueue this task.
     */
    Set<Task2> dependencies = new HashSet<>();
    TaskState state = TaskState.IDLE;
    /**
     * Passed to Process.setThreadPriority on worker threads and compared first in the graph's
     * queues, where lower values dequeue first.
     */
    int priority;
    boolean isUiTask;
    TaskGraph graph;
    /**
     * Insertion index set by Builder.add; breaks priority ties so equal-priority tasks dequeue in
     * the order they were added.
     */
    int order;
    private long startTimeMillis;

    public Task2() {
        this(0);
    }

    public Task2(int priority) {
        this(null, priority, false);
    }

    public Task2(boolean uiTask) {
        this(null, 0, uiTask);
    }

    public Task2(String name, int priority, boolean isUiTask) {
        this.priority = priority;
        this.isUiTask = isUiTask;
        this.name = name != null ? name : getClass().getSimpleName();
    }

    /**
     * Called under the graph lock from a predecessor's scheduleBehindTasks. Example: C after A and
     * B holds {A, B}; A finishing leaves {B}, B finishing empties it, and C joins the UI or
     * background queue according to isUiTask.
     */
    private void onFrontTaskFinished(Task2 dependentTask) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onFrontTaskFinished", "(Lcom/bytedance/startup/Task;)V", this, new Object[]{dependentTask}) == null) {
            dependencies.remove(dependentTask);
            if (dependencies.isEmpty()) {
                if (isUiTask) {
                    graph.uiTaskQueue.add(this);
                } else {
                    graph.backgroundTaskQueue.add(this);
                }
            }
        }
    }

    /**
     * Example with 3 workers: this worker takes the next queued task itself, so the running count
     * stays 1, and a queue of 3 drops to 2; the loop then submits both, reaching 3. On the UI
     * thread no task is taken and the count is left unchanged.
     */
    private void scheduleBehindTasks() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("scheduleBehindTasks", "()V", this, new Object[0]) == null) {
            Task2 task = null;
            synchronized (graph) {
                for (Task2 dependentTask : this.dependents) {
                    dependentTask.onFrontTaskFinished(this);
                }
                // schedule next background task if it's running on the background thread
                if (!ThreadUtils.isUIThread()) {
                    if (graph.backgroundTaskQueue.isEmpty()) {
                        graph.runningTaskCount.decrementAndGet();
                    } else {
                        task = graph.backgroundTaskQueue.poll();
                    }
                }

                // allocate extra threads for the new task
                while (graph.workerThreadCount - graph.runningTaskCount.get() > 0 && graph.backgroundTaskQueue.size() > 0) {
                    final Task2 nextTask = graph.backgroundTaskQueue.poll();
                    graph.runningTaskCount.incrementAndGet();
                    graph.executor.submit(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        public void run() {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                                nextTask.start();
                            }
                        }
                    });
                }

                // notify UI thread to schedule new task
                graph.notifyAll();
            }

            // Started after the lock is released so other threads can schedule meanwhile; it runs
            // on this same worker, reusing the slot counted above.
            if (task != null) {
                task.start();
            }
        }
    }

    /**
     * Only an IDLE task runs, and a second call throws. Dependents are released only after
     * onPostRun marks this task FINISHED; if run throws, the exception propagates and the
     * dependents are never queued.
     */
    void start() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("start", "()V", this, new Object[0]) == null) {
            if (this.state == TaskState.IDLE) {
                if (!ThreadUtils.isUIThread()) {
                    Process.setThreadPriority(priority);
                }
                onPreRun();
                run();
                onPostRun();
                scheduleBehindTasks();
                return;
            }
            throw new RuntimeException(this.name + "can't run twice");
        }
    }

    /**
     * The start anchor (uiAnchor true) stamps the graph start time and fires onGraphStart; any
     * other task logs and reports its own start with the current thread name.
     */
    protected void onPreRun() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onPreRun", "()V", this, new Object[0]) == null) {
            startTimeMillis = System.currentTimeMillis();
            state = TaskState.RUNNING;
            if (this instanceof TaskGraph.AnchorTask) {
                if (((TaskGraph.AnchorTask) this).uiAnchor) {
                    graph.startTimeMillis = startTimeMillis;
                    StartupLogger.debug("TaskGraph start");
                    if (graph.executeListener != null) {
                        graph.executeListener.onGraphStart();
                    }
                }
            } else {
                StartupLogger.debug(name + " start: " + Thread.currentThread().getName());
                if (graph.executeListener != null) {
                    graph.executeListener.onTaskStart(name, Thread.currentThread().getName());
                }
            }
        }
    }

    /**
     * The end anchor (uiAnchor false) closes the graph: a start of 1000 and an end of 1850 give
     * 850 ms for onTaskGraphEnd. Other tasks report their own duration.
     */
    protected void onPostRun() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onPostRun", "()V", this, new Object[0]) == null) {
            state = TaskState.FINISHED;
            long endTime = System.currentTimeMillis();
            if (this instanceof TaskGraph.AnchorTask) {
                if (!((TaskGraph.AnchorTask) this).uiAnchor) {
                    graph.endTimeMillis = endTime;
                    long duration = graph.endTimeMillis - graph.startTimeMillis;
                    StartupLogger.debug("TaskGraph end: " + duration + "ms");
                    if (graph.executeListener != null) {
                        graph.executeListener.onTaskGraphEnd(duration, graph.taskDurations);
                    }
                }
            } else {
                long duration = endTime - startTimeMillis;
                StartupLogger.debug(name + " end: " + duration + "ms");
                if (graph.executeListener != null) {
                    graph.executeListener.onTaskFinish(name, Thread.currentThread().getName(), duration);
                    // Workers finish tasks concurrently, so the shared HashMap is written under
                    // the graph lock; durations are kept only when a listener is set, and a
                    // repeated name overwrites the earlier entry.
                    synchronized (graph) {
                        graph.taskDurations.put(name, duration);
                    }
                }
            }
        }
    }
}
