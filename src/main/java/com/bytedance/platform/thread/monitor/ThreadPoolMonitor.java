/*
 * Collects timing statistics for registered thread pools and handler threads, and sends pool
 * events as JSON to a pluggable Reporter. Pools enter poolInfos, keyed by executor, through
 * watchThreadPool or registerPool. recordTaskRunStart and recordTaskRunEnd must then be called in
 * that order on the worker thread around each task, so that time accumulates per thread. Handler
 * threads get a looper Printer that times each message into messageStats, keyed by thread name.
 * The reject and time-out reports build a payload only for registered pools and pass it to
 * reportCommon; every public method except isEnabled first offers its call to the patch hook and
 * does nothing further while enabled is false.
 */
package com.bytedance.platform.thread.monitor;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import com.bytedance.platform.thread.ThreadPoolType;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreadPoolMonitor {
    // Patch hook; when set, it may take over a method's work.
    private static volatile IFixer __fixer_ly06__;
    private static List<ThreadPoolExecutor> pools = new ArrayList<>();
    /**
     * Guarded by its own lock and used only so that a thread watched twice gets one Printer.
     */
    private static List<HandlerThread> handlerThreads = new ArrayList<>();
    /**
     * Package-visible totals per thread name; the Printer updates them while holding this map's
     * lock.
     */
    static Map<String, MessageStats> messageStats = new ConcurrentHashMap<>();
    /**
     * While null, reportCommon drops every payload.
     */
    private static Reporter reporter;
    /**
     * Looked up with the executor passed to each record or report call; an executor not registered
     * here is ignored by those calls.
     */
    private static Map<ThreadPoolExecutor, ThreadPoolInfo> poolInfos = new ConcurrentHashMap<>();
    private static boolean debug = false;
    private static boolean enabled=true;
    /**
     * Only wraps the arguments and defers to registerPool, so a pool that is already registered
     * keeps its first name and type.
     */
    public static void watchThreadPool(final ThreadPoolExecutor pool, final String name, ThreadPoolType poolType) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("watchThreadPool",
                "(Ljava/util/concurrent/ThreadPoolExecutor;Ljava/lang/String;Lcom/bytedance/platform/thread/ThreadPoolType;)V",
                null, new Object[]{pool, name, poolType}) != null) {
            return;
        }
        if (!enabled) {
            return;
        }
        registerPool(new ThreadPoolInfo(pool, name, poolType));
    }

    public static void watchHandlerThread(final HandlerThread thread) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("watchHandlerThread", "(Landroid/os/HandlerThread;)V", null, new Object[]{thread}) != null) {
            return;
        }
        if (!enabled) {
            return;
        }
        // Check and add share one lock, so when two calls race for the same thread only one goes
        // on to install a Printer.
        synchronized (handlerThreads) {
            if (handlerThreads.contains(thread)) {
                return;
            }
            handlerThreads.add(thread);
        }
        // HandlerThread.getLooper waits until a started thread has prepared its looper, so the
        // thread must be started before this call; setMessageLogging replaces any Printer already
        // set on that looper.
        Looper looper = thread.getLooper();
        // The looper prints ">>>>> Dispatching" before and "<<<<< Finished" after each message.
        looper.setMessageLogging(new Printer() {
            private static volatile IFixer __fixer_ly06__;
            // These four times are written only from println, which runs on the looper thread, and
            // they carry the start times from the dispatch line to the finish line.
            long dispatchCpuStart;
            long dispatchWallStart;
            long finishCpu;
            long finishWall;

            @Override
            public void println(String x) {
                IFixer printerFixer = __fixer_ly06__;
                if (printerFixer != null
                        && printerFixer.fix("println", "(Ljava/lang/String;)V", this, new Object[]{x}) != null) {
                    return;
                }
                // Example: dispatch at 100 ms CPU and 1000 ms wall, finish at 130 ms CPU and 1050
                // ms wall, adds one message, 30 ms of CPU time and 50 ms of wall time;
                // currentThreadTimeMillis measures the looper thread because println runs there.
                if (x.startsWith(">>>>> Dispatching")) {
                    dispatchCpuStart = SystemClock.currentThreadTimeMillis();
                    dispatchWallStart = SystemClock.elapsedRealtime();
                } else if (x.startsWith("<<<<< Finished")) {
                    finishCpu = SystemClock.currentThreadTimeMillis();
                    finishWall = SystemClock.elapsedRealtime();
                    String threadName = thread.getName();
                    // The get-then-put and the updates run under the map's lock. Threads
                    // that share a name add into one MessageStats.
                    synchronized (ThreadPoolMonitor.messageStats) {
                        MessageStats messageStats = ThreadPoolMonitor.messageStats.get(threadName);
                        if (messageStats == null) {
                            messageStats = new MessageStats(threadName);
                            ThreadPoolMonitor.messageStats.put(threadName, messageStats);
                        }
                        messageStats.messageCount++;
                        messageStats.cpuTime += (finishCpu - dispatchCpuStart);
                        messageStats.wallTime += (finishWall - dispatchWallStart);
                    }
                }
            }
        });
    }

    /**
     * The first info registered for an executor is kept and later ones for the same executor are
     * dropped.
     */
    public static void registerPool(ThreadPoolInfo info) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("watchThreadPool", "(Lcom/bytedance/platform/thread/monitor/ThreadPoolInfo;)V",
                null, new Object[]{info}) != null) {
            return;
        }
        if (!enabled) {
            return;
        }
        if (!poolInfos.containsKey(info.getExecutor())) {
            poolInfos.put(info.getExecutor(), info);
        }
    }
    public static void recordTaskRunStart(ExecutorService executorService,Runnable task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recordTaskRunStart",
                "(Ljava/util/concurrent/ExecutorService;Ljava/lang/Runnable;)V", null,
                new Object[]{executorService, task}) != null) {
            return;
        }
        if (!enabled) {
            return;
        }
        // Records are keyed by the current worker's name and reused across tasks, so each start
        // overwrites the previous start times of that thread.
        ThreadPoolInfo info = poolInfos.get(executorService);
        if (info != null) {
            String threadName = Thread.currentThread().getName();
            ThreadRecord threadRecord = info.records.get(threadName);
            if (threadRecord == null) {
                threadRecord = new ThreadRecord();
                threadRecord.threadName = threadName;
                info.records.put(threadName, threadRecord);
            }
            // Both clocks are read on the worker thread, so the CPU clock measures only that
            // thread's time.
            threadRecord.startWallTime = SystemClock.elapsedRealtime();
            threadRecord.startCpuTime = SystemClock.currentThreadTimeMillis();
        }
    }

    public static void recordTaskRunEnd(ExecutorService executorService,Runnable task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("recordTaskRunEnd",
                "(Ljava/util/concurrent/ExecutorService;Ljava/lang/Runnable;)V", null,
                new Object[]{executorService, task}) != null) {
            return;
        }
        if (!enabled) {
            return;
        }
        ThreadPoolInfo info = poolInfos.get(executorService);
        if (info != null) {
            String threadName = Thread.currentThread().getName();
            ThreadRecord threadRecord = info.records.get(threadName);
            if (threadRecord == null) {
                threadRecord = new ThreadRecord();
                info.records.put(threadName, threadRecord);
            }
            // Example: a start at 2000 ms wall and an end at 2040 ms wall add 40 ms to
            // totalWallTime and one to taskCount; CPU time adds up the same way.
            threadRecord.taskCount++;
            threadRecord.totalWallTime += (SystemClock.elapsedRealtime() - threadRecord.startWallTime);
            threadRecord.totalCpuTime += (SystemClock.currentThreadTimeMillis() - threadRecord.startCpuTime);
        }
    }


    /**
     * Builds a task_reject payload with the pool name, the task's class name, pool type, live pool
     * size and the stack text supplied by the caller.
     */
    public static void reportReject(Runnable command, ThreadPoolExecutor executor, String stack) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorReject",
                "(Ljava/lang/Runnable;Ljava/util/concurrent/ThreadPoolExecutor;Ljava/lang/String;)V", null,
                new Object[]{command, executor, stack}) != null) {
            return;
        }
        if (!enabled) {
            return;
        }
        ThreadPoolInfo info = poolInfos.get(executor);
        if (info != null) {
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("service", "task_reject");
                jsonParams.put("service_name", "task_reject");
                jsonParams.put("poolName", info.getName());
                jsonParams.put("taskName", command.getClass().getName());
                jsonParams.put("poolType", info.getPoolType().name());
                jsonParams.put("poolSize", info.getPoolSize());
                jsonParams.put("taskStack",stack);

            } catch (JSONException e) {
            }
            reportCommon(jsonParams);
            if (debug) {
                String tag = "Reject";
                String message = tag + "::" + jsonParams.toString();
            }
        }
    }

    /**
     * Reports a task that waited too long; duration comes from the caller as given, next to the
     * queue length read when the report is made.
     */
    public static void reportWaitTimeOut(long duration, Runnable command, ThreadPoolExecutor executor) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorTaskWaitTimeOut",
                "(JLjava/lang/Runnable;Ljava/util/concurrent/ThreadPoolExecutor;)V", null,
                new Object[]{duration, command, executor}) != null) {
            return;
        }
        if (!enabled) {
            return;
        }
        // Read before the registration check, so the queue length reflects the moment the time-out
        // is reported.
        int queueSize = executor.getQueue().size();
        ThreadPoolInfo info = poolInfos.get(executor);
        if (info != null) {
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("service", "task_wait_time_out");
                jsonParams.put("service_name", "task_wait_time_out");
                jsonParams.put("queueSize", queueSize);
                jsonParams.put("duration", duration);
                jsonParams.put("poolName", info.getName());
                jsonParams.put("taskName", command.getClass().getName());
                jsonParams.put("poolType", info.getPoolType().name());
                jsonParams.put("poolSize", info.getPoolSize());
            } catch (JSONException e) {
            }
            reportCommon(jsonParams);
            if (debug) {
                String tag = "WaitTimeOut";
                String message = tag + "::" + jsonParams.toString();
            }
        }
    }

    /**
     * Same payload as the wait time-out except for the service names, and sent for a task whose
     * run went too long.
     */
    public static void reportExecuteTimeOut(long duration, Runnable command, ThreadPoolExecutor executor) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorTaskExecuteTimeOut",
                "(JLjava/lang/Runnable;Ljava/util/concurrent/ThreadPoolExecutor;)V", null,
                new Object[]{duration, command, executor}) != null) {
            return;
        }
        if (!enabled) {
            return;
        }
        int queueSize = executor.getQueue().size();
        ThreadPoolInfo info = poolInfos.get(executor);
        if (info != null) {
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("service", "task_execute_time_out");
                jsonParams.put("service_name", "task_execute_time_out");
                jsonParams.put("queueSize", queueSize);
                jsonParams.put("duration", duration);
                jsonParams.put("poolName", info.getName());
                jsonParams.put("taskName", command.getClass().getName());
                jsonParams.put("poolType", info.getPoolType().name());
                jsonParams.put("poolSize", info.getPoolSize());
            } catch (JSONException e) {
            }
            reportCommon(jsonParams);
            if (debug) {
                String tag = "ExecuteTimeOut";
                String message = tag + "::" + jsonParams.toString();
            }
        }
    }

    /**
     * Every pool event ends here and goes out under the log type thread_monitor.
     */
    private static void reportCommon(JSONObject jsonParams) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("monitorCommon", "(Lorg/json/JSONObject;)V", null,
                new Object[]{jsonParams}) != null) {
            return;
        }
        // Copied into a local so the null check and the call use the same reporter even if the
        // field changes in between.
        Reporter currentReporter = reporter;
        if (currentReporter != null) {
            currentReporter.report("thread_monitor", jsonParams);
        }
    }

    /**
     * Receives the log type and the finished payload for each event; called on whatever thread
     * raised the event.
     */
    public interface Reporter {
        void report(String logType, JSONObject jsonObject);
    }

    /**
     * Lets callers skip their own timing work while monitoring is off.
     */
    public static boolean isEnabled() {
        return enabled;
    }

}
