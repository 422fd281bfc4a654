/*
 * Runs a dependency graph of startup tasks: Builder records tasks and edges, build hangs every
 * root under a start anchor and every leaf over an end anchor, and start submits the start anchor
 * to a worker pool. Background tasks pass through backgroundTaskQueue to pool threads, capped by
 * workerThreadCount and counted in runningTaskCount. UI tasks go to uiTaskQueue, which the calling
 * UI thread drains until pendingTaskCount reaches zero. The graph object is both the lock guarding
 * the queues and the duration map and the monitor for wait and notifyAll. Each method first asks a
 * static fixer hook, and a non-null result replaces the body.
 */
package com.bytedance.startup;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The static task execution processor.
 * TaskGraph executes tasks in their dependency order.
 * Every task will run on a defined priority.
 */
public class TaskGraph {
    private static volatile IFixer __fixer_ly06__;
    /**
     * One fewer than the processor count: 8 processors give 7, and one processor gives 0, which
     * the constructor raises to 1.
     */
    static final int defaultWorkerCount = Runtime.getRuntime().availableProcessors() - 1;
    /**
     * Static, so the thread counter is shared by every graph and names keep counting across
     * graphs, e.g. TaskGraph Thread #1, then #2.
     */
    private static ThreadFactory threadFactory = new ThreadFactory() {
        private static volatile IFixer __fixer_ly06__;
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                String str = "newThread";
                FixerResult fix = fixer.fix(str, "(Ljava/lang/Runnable;)Ljava/lang/Thread;", this, new Object[]{r});
                if (fix != null) {
                    return (Thread) fix.value;
                }
            }
            return new Thread(r, "TaskGraph Thread #" + threadNumber.getAndIncrement());
        }
    };
    /**
     * StartAnchor is the start node of graph for all root tasks.
     * EndAnchor is the end node of graph for all terminal tasks(UI and background)
     **/
    Task2 startAnchor = new AnchorTask(this, true);
    /**
     * Neither anchor is in the builder's task set, so neither counts toward pendingTaskCount; both
     * are non-UI tasks and run on pool threads.
     */
    Task2 endAnchor = new AnchorTask(this, false);
    private Comparator comparator = new Comparator() {
        private static volatile IFixer __fixer_ly06__;

        @Override
        public int compare(Object o1, Object o2) {
            return compareTasks((Task2) o1, (Task2) o2);
        }

        // Lower priority first, then lower insertion order; e.g. priority 0 order 3 against
        // priority 0 order 5 gives -2, so order 3 dequeues first.
        public int compareTasks(Task2 o1, Task2 o2) {
            int result;
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                FixerResult fix = fixer.fix("compare", "(Lcom/bytedance/startup/Task;Lcom/bytedance/startup/Task;)I", this, new Object[]{o1, o2});
                if (fix != null) {
                    return ((Integer) fix.value).intValue();
                }
            }
            if ((o1.priority - o2.priority) == 0) {
                result = o1.order - o2.order;
            } else {
                result = o1.priority - o2.priority;
            }
            return result;
        }
    };
    /**
     * Filled by any thread under the graph lock and polled only by the UI thread in start.
     */
    final PriorityBlockingQueue<Task2> uiTaskQueue = new PriorityBlockingQueue<>(11, comparator);
    /**
     * A plain PriorityQueue, reached only inside synchronized(graph) blocks.
     */
    final PriorityQueue<Task2> backgroundTaskQueue = new PriorityQueue<>(11, comparator);
    /**
     * Worker slots in use; start takes one for the start anchor, and a worker gives its slot back
     * only when it finds no queued background task.
     */
    AtomicInteger runningTaskCount = new AtomicInteger(0);
    /**
     * Task name to duration in ms, written under the graph lock and handed to onTaskGraphEnd.
     */
    Map<String, Long> taskDurations = new HashMap<>();
    /**
     * The standby background task threads.
     */
    ThreadPoolExecutor executor;
    /**
     * The UI tasks number of this graph.
     */
    int pendingTaskCount;

    int workerThreadCount;
    OnExecuteListener executeListener;
    long startTimeMillis;
    long endTimeMillis;

    /**
     * Fixed pool of workerThreadCount threads, at least 1, with an unbounded queue;
     * allowCoreThreadTimeOut lets even core threads exit after 10 idle seconds, so an idle graph
     * keeps no threads.
     */
    private TaskGraph(int uiTaskCount, int workerThreadCount) {
        this.pendingTaskCount = uiTaskCount;
        this.workerThreadCount = Math.max(workerThreadCount, 1);
        this.executor = new ThreadPoolExecutor(this.workerThreadCount, this.workerThreadCount, 10,
                TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        this.executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Blocks the caller only when there are UI tasks; with none, it returns right after submitting
     * the start anchor, and the graph finishes on pool threads.
     */
    public void start() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("start", "()V", this, new Object[0]) == null) {
            if (this.pendingTaskCount > 0 && !ThreadUtils.isUIThread()) {
                throw new RuntimeException("TaskGraph which contains UI task must run on the UI thread");
            }
            // Counted before submission so the anchor's worker is already seen as busy when
            // scheduleBehindTasks computes free slots.
            this.runningTaskCount.incrementAndGet();
            this.executor.submit(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                        startAnchor.start();
                    }
                }
            });
            while (this.pendingTaskCount > 0) {
                Task2 task = null;
                synchronized (this) {
                    // Loops because notifyAll follows every task's finish, not only when a UI task
                    // is queued; an interrupt is swallowed and the queue is checked again.
                    while (task == null) {
                        if (this.uiTaskQueue.size() == 0) {
                            try {
                                wait();
                            } catch (InterruptedException e) {
                            }
                        }
                        task = this.uiTaskQueue.poll();
                    }
                }
                // The task runs outside the lock so workers can keep scheduling meanwhile; the
                // count drops only after it finishes, and the outer loop ends once the last UI
                // task has run.
                if (task != null) {
                    task.start();
                    this.pendingTaskCount--;
                }
            }
        }
    }

    /**
     * No-op task marking the graph's edges; uiAnchor is true for the start anchor. Built through
     * Task2(), it has priority 0, is not a UI task and is named AnchorTask.
     */
    static class AnchorTask extends Task2 {
        boolean uiAnchor;

        public AnchorTask(TaskGraph taskGraph, boolean isFrontAnchor) {
            this.graph = taskGraph;
            this.uiAnchor = isFrontAnchor;
        }

        public void run() {
        }
    }

    public static class Builder {
        private static volatile IFixer __fixer_ly06__;
        /**
         * A HashSet, so add treats a task as a duplicate when the set already contains it.
         */
        private Set<Task2> tasks = new HashSet<>();
        /**
         * Most recently added task; after attaches dependencies to it.
         */
        private Task2 lastTask;
        private int workerThreadCount = defaultWorkerCount;
        private int uiTaskCount;
        private OnExecuteListener executeListener;
        /**
         * Running insertion counter copied into each task's order.
         */
        private int taskIndex;

        public Builder setWorkerThreadCount(int workerThreadCount) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                String str = "setWorkerThreadCount";
                FixerResult fix = fixer.fix(str, "(I)Lcom/bytedance/startup/TaskGraph$Builder;", this, new Object[]{Integer.valueOf(workerThreadCount)});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.workerThreadCount = workerThreadCount;
            return this;
        }

        public Builder setExecuteListener(OnExecuteListener listener) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                String str = "setExecuteListener";
                FixerResult fix = fixer.fix(str, "(Lcom/bytedance/startup/OnExecuteListener;)Lcom/bytedance/startup/TaskGraph$Builder;", this, new Object[]{listener});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            this.executeListener = listener;
            return this;
        }

        /**
         * UI tasks are counted here so the graph knows how many the UI thread must run; the added
         * task becomes the target of the after calls that follow.
         */
        public Builder add(Task2 task) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                String str = "add";
                FixerResult fix = fixer.fix(str, "(Lcom/bytedance/startup/Task;)Lcom/bytedance/startup/TaskGraph$Builder;", this, new Object[]{task});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            if (!this.tasks.contains(task)) {
                if (task.isUiTask) {
                    this.uiTaskCount++;
                }
                task.order = taskIndex ++;
                this.tasks.add(task);
                this.lastTask = task;
                return this;
            }
            throw new RuntimeException("Already added the same task");
        }

        /**
         * Makes the last added task wait on each given task. Example: add(A).add(B).after(A) gives
         * A.dependents [B] and B.dependencies {A}. Every dependency must already be added, and
         * naming the last task itself throws.
         */
        public Builder after(Task2... tasks) {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                String str = "after";
                FixerResult fix = fixer.fix(str, "([Lcom/bytedance/startup/Task;)Lcom/bytedance/startup/TaskGraph$Builder;", this, new Object[]{tasks});
                if (fix != null) {
                    return (Builder) fix.value;
                }
            }
            for (Task2 dependency : tasks) {
                if (!this.tasks.contains(dependency)) {
                    throw new RuntimeException("The dependency task hasn't been added: " + dependency.name);
                } else if (this.lastTask == dependency) {
                    throw new RuntimeException("Task can't be dependent on itself");
                } else {
                    dependency.dependents.add(this.lastTask);
                    this.lastTask.dependencies.add(dependency);
                }
            }
            return this;
        }

        /**
         * Needs at least one task. Each task gets the new graph; with A, then B after A, A waits
         * on startAnchor and B feeds endAnchor, which runs only once every such leaf has finished.
         */
        public TaskGraph build() {
            IFixer fixer = __fixer_ly06__;
            if (fixer != null) {
                String str = "build";
                FixerResult fix = fixer.fix(str, "()Lcom/bytedance/startup/TaskGraph;", this, new Object[0]);
                if (fix != null) {
                    return (TaskGraph) fix.value;
                }
            }
            if (!this.tasks.isEmpty()) {
                TaskGraph taskGraph = new TaskGraph(this.uiTaskCount, this.workerThreadCount);
                taskGraph.executeListener = this.executeListener;
                for (Task2 task : this.tasks) {
                    task.graph = taskGraph;
                    if (task.dependencies.isEmpty()) {
                        task.dependencies.add(taskGraph.startAnchor);
                        taskGraph.startAnchor.dependents.add(task);
                    }
                    if (task.dependents.isEmpty()) {
                        task.dependents.add(taskGraph.endAnchor);
                        taskGraph.endAnchor.dependencies.add(task);
                    }
                }
                return taskGraph;
            }
            throw new RuntimeException("There is no task");
        }
    }
}
