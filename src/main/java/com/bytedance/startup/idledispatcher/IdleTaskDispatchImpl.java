/*
 * Runs queued NameRunnable tasks one at a time while the main thread's message queue is idle, with
 * an optional deadline after which all remaining tasks run at once. Tasks enter pendingTasks
 * through addIdleTask, and execute registers an IdleHandler. On each idle pass that handler pops
 * one task, runs it on the main thread or on a lazily started handler thread, then sends an empty
 * front-of-queue message so another idle pass follows. The state field, the dispatchRound counter
 * and the volatile asyncRunning flag coordinate the idle handler, the deadline callback and
 * forceExecuteAllPendingTask. When the queue drains, finishDispatch marks the dispatcher finished,
 * runs onFinish once and quits the handler thread; each method first consults the static
 * __fixer_ly06__, and a non-null result from its fix call replaces the method's own work.
 */
package com.bytedance.startup.idledispatcher;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Queue;

final class IdleTaskDispatchImpl implements IdleTaskDispatchInterface {
    /**
     * Static and volatile, so one assignment is seen by every instance and thread; while it is
     * null, each method runs its own body.
     */
    private static volatile IFixer __fixer_ly06__;

    /**
     * 分发状态。处于 {@link #STATE_RUNNING} 时不会重复向MessageQueue添加IdleHandler。
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_FINISHED = 2;
    /**
     * Goes from INIT to RUNNING in execute and to FINISHED in finishDispatch; FINISHED lets
     * addIdleTask start a new round even when auto execution is off.
     */
    private int state = STATE_INIT;

    /**
     * A head message due within this many milliseconds blocks dispatch on that idle pass, keeping
     * tasks out of the way of imminent work.
     */
    final long lookAheadMillis;
    /**
     * Zero or less means execute arms no deadline callback.
     */
    private final long deadlineMillis;
    private final boolean autoExecuteEnabled;
    final boolean logEnabled;
    /**
     * Checked by the constructor to be on the main looper; it carries the empty wake-up messages
     * and the deadline callback.
     */
    final Handler mainHandler;
    /**
     * Created on first use by getAsyncHandler and nulled by stopHandlerThread, so a later round
     * may start a fresh thread.
     */
    private Handler asyncHandler;
    private final IdleTaskMonitor monitor;
    private final Runnable onStart;
    /**
     * FIFO order: addIdleTask offers at the tail and getNextIdleMessage polls the head.
     */
    final Queue<NameRunnable> pendingTasks;
    private final Runnable onFinish;
    private ArrayMap<Object, WeakReference<NameRunnable>> taskRefs;
    /**
     * 如果当前有异步任务正在执行，设为true
     */
    volatile boolean asyncRunning;
    /**
     * 当前分发轮次，用于忽略上一轮遗留的 deadline 回调
     */
    private int dispatchRound;

    IdleTaskDispatchImpl(long lookAheadMillis, long deadlineMillis, boolean autoExecuteEnabled, Handler handler, boolean logEnabled, IdleTaskMonitor monitor, Runnable onStart, Runnable onFinish) {
        this.lookAheadMillis = lookAheadMillis;
        this.deadlineMillis = deadlineMillis;
        this.autoExecuteEnabled = autoExecuteEnabled;
        // Throws RuntimeException for a handler bound to any other looper, so mainHandler always
        // delivers to the main thread.
        if (handler.getLooper() != Looper.getMainLooper()) {
            throw new RuntimeException(this.getClass().getName() + " error: need a main thread handler with IdleTaskDispatchr");
        }
        this.mainHandler = handler;
        this.logEnabled = logEnabled;
        this.monitor = monitor;
        this.onStart = onStart;
        this.onFinish = onFinish;
        pendingTasks = new LinkedList<>();
    }

    /**
     * Starts one dispatch round: it returns if a round is already running, finishes at once when
     * nothing is queued, and otherwise registers the idle handler and arms the deadline.
     */
    private void execute(long deadlineMillis) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("execute", "(J)V", this, new Object[]{deadlineMillis}) != null) {
            return;
        }

        if (state == STATE_RUNNING) {
            if (logEnabled) printLog("当前状态:STATE_RUNNING,return");
            return;
        }

        // An empty queue still goes through finishDispatch, so onFinish runs and the handler
        // thread is released.
        if (pendingTasks.isEmpty()) {
            //没有任务需要执行，直接走完成流程
            finishDispatch();
            return;
        }

        state = STATE_RUNNING;
        // Each round gets a new number captured by its deadline callback; a callback from an
        // earlier round sees a different dispatchRound and does nothing. For example, round 1's
        // deadline firing after round 2 started compares 1 with 2 and returns.
        final int round = ++dispatchRound;
        try {
            executeSafely();
        } catch (NoSuchFieldException e) {
            if (logEnabled) printLog("error2");
            forceExecuteAllPendingTask();
        }
        // The deadline counts from the start of this round; with 5000, whatever tasks remain 5000
        // ms after execute are forced through.
        if (deadlineMillis > 0) {
            mainHandler.postDelayed(new Runnable() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void run() {
                    IFixer fixer = __fixer_ly06__;
                    if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                        return;
                    }
                    if (round != dispatchRound) return;
                    if (logEnabled)
                        printLog("到 deadLine 时间了,剩余任务全部执行吧,剩余个数:" + pendingTasks.size());

                    forceExecuteAllPendingTask();
                }
            }, deadlineMillis);
        }
    }


    /**
     * 执行task
     */
    private void runTaskWithOutListener(NameRunnable task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("runTaskWithOutListener",
                "(Lcom/bytedance/startup/idledispatcher/NameRunnable;)V", this, new Object[]{task}) != null) {
            return;
        }
        // Timing around run is measured only with logging on, and the thread name shows whether
        // the task ran on the main looper or on the handler thread.
        if (logEnabled) {
            long timeBefore = SystemClock.uptimeMillis();
            task.run();
            printLog("Task[" + task.getName() + "]take time:" + (SystemClock.uptimeMillis() - timeBefore)
                    + " at " + ((Looper.myLooper() == Looper.getMainLooper()) ? "ui-thread " :
                    "handler-thread:  " + Thread.currentThread().getName()));
        } else
            task.run();
    }

    @Override
    public IdleTaskDispatchInterface addIdleTask(NameRunnable task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("addIdleTask",
                    "(Lcom/bytedance/startup/idledispatcher/NameRunnable;)Lcom/bytedance/startup/idledispatcher/IdleTaskDispatchInterface;",
                    this, new Object[]{task});
            if (result != null) {
                return (IdleTaskDispatchInterface) result.value;
            }
        }
        // The task is queued even while a round runs; the registered idle handler picks it up on a
        // later pass.
        pendingTasks.offer(task);
        autoExecute();
        return this;
    }


    private void autoExecute() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("autoExecute", "()V", this, new Object[0]) != null) {
            return;
        }
        // A finished dispatcher always restarts; otherwise a restart happens only with
        // autoExecuteEnabled and only from INIT, since a running round already drains the queue.
        // For example, with autoExecuteEnabled false and state INIT the task waits for an explicit
        // execute call.
        if (state == STATE_FINISHED || (autoExecuteEnabled && state != STATE_RUNNING))
            execute();
    }


    /**
     * 外部需要执行当前分发器任务时调用
     */
    @Override
    public void execute() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("execute", "()V", this, new Object[0]) != null) {
            return;
        }
        execute(deadlineMillis);
    }

    private void cleanData() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("cleanData", "()V", this, new Object[0]) != null) {
            return;
        }
        if (null != taskRefs) {
            taskRefs.clear();
        }
        // Quitting the handler thread here means any later async task starts a new one through
        // getAsyncHandler.
        stopHandlerThread();
    }

    /**
     * 需要处理NoSuchFieldException异常
     */
    private void executeSafely() throws NoSuchFieldException {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("executeSafely", "()V", this, new Object[0]) != null) {
            return;
        }
        // onStart runs before the reflective lookup, so it runs even when the lookup fails and the
        // fallback path takes over.
        if (null != onStart) onStart.run();
        // The idle handler is added to the calling thread's queue, and the head of that same queue
        // is read on each pass.
        final MessageQueue queue = Looper.myQueue();
        // Reads the queue's private head by reflection; a missing field raises
        // NoSuchFieldException, which execute turns into forced execution.
        final Field messagesField = MessageQueue.class.getDeclaredField("mMessages");
        messagesField.setAccessible(true);
        // Returning true keeps this handler registered for the next idle pass; returning false
        // removes it.
        queue.addIdleHandler(new MessageQueue.IdleHandler() {
            private static volatile IFixer __fixer_ly06__;

            @Override
            public boolean queueIdle() {
                IFixer fixer = __fixer_ly06__;
                if (fixer != null) {
                    FixerResult result = fixer.fix("queueIdle", "()Z", this, new Object[0]);
                    if (result != null) {
                        return (Boolean) result.value;
                    }
                }

                try {
                    // An empty queue ends the round and unregisters the handler.
                    if (pendingTasks.isEmpty()) {
                        if (logEnabled) printLog("任务队列执行完了,执行结束回调,可释放资源");
                        finishDispatch();
                        return false;
                    }

                    // 队首是同步屏障或即将到期的消息时，本次不分发
                    Message mHead = (Message) messagesField.get(queue);
                    // A null target marks a sync barrier, and a head due within lookAheadMillis
                    // means work is imminent; in both cases the pass is skipped. With
                    // lookAheadMillis 16, a message due in 10 ms skips the pass and one due in 40
                    // ms lets a task run.
                    if (mHead != null && (mHead.getTarget() == null || mHead.getWhen() - SystemClock.uptimeMillis() <= lookAheadMillis)) {
                        if (logEnabled) printLog("时间来不及了,等下回次idle回调再尝试分发: " + (mHead.getWhen() - SystemClock.uptimeMillis()));
                        return true;
                    }

                    // Only one async task runs at a time, and main-thread tasks also wait behind
                    // it, so tasks start in queue order.
                    if (asyncRunning) {
                        if (logEnabled) printLog("有异步任务执行中,等待下次idle时机再尝试分发");
                        return true;
                    }

                    final NameRunnable task = getNextIdleMessage();
                    if (task.isMainThread()) {
                        runTask(task);
                        // An empty message at the front wakes the looper; once it is handled the
                        // queue goes idle again and idle handlers run again, so the next task does
                        // not wait for unrelated messages.
                        mainHandler.sendMessageAtFrontOfQueue(Message.obtain());
                        return true;
                    }

                    // Set before posting, so a pass that comes before the task starts already sees
                    // the dispatcher busy.
                    asyncRunning = true;
                    final Handler handler = getAsyncHandler();
                    handler.post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                                return;
                            }
                            runTask(task);
                            // Cleared on the handler thread; volatile makes the write visible on
                            // the main thread, where the front-of-queue message then triggers the
                            // next idle pass.
                            asyncRunning = false;
                            mainHandler.sendMessageAtFrontOfQueue(Message.obtain());
                        }
                    });
                    return true;
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    // Without logging, the remaining tasks run at once and the handler is removed.
                    if (!logEnabled) {
                        forceExecuteAllPendingTask();
                        return false;
                    }
                    printLog("error1");
                    // With logging, the failure is rethrown later on the main thread, wrapped in
                    // RuntimeException; control then falls through to the forced run below.
                    mainHandler.post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                                throw new RuntimeException(e);
                            }
                        }
                    });
                } catch (Exception ex) {
                    // Any other exception takes the same two paths as the reflective failures
                    // above.
                    if (!logEnabled) {
                        forceExecuteAllPendingTask();
                        return false;
                    }

                    printLog("error4,不抛出来会被吃掉...");
                    mainHandler.post(new Runnable() {
                        private static volatile IFixer __fixer_ly06__;

                        @Override
                        public void run() {
                            IFixer fixer = __fixer_ly06__;
                            if (fixer == null || fixer.fix("run", "()V", this, new Object[0]) == null) {
                                // throwUnchecked casts to an unchecked type parameter, so even a
                                // checked exception propagates unwrapped.
                                this.<RuntimeException>throwUnchecked(ex);
                            }
                        }

                        /**
                         * 原样抛出异常，受检异常也不包装
                         */
                        @SuppressWarnings("unchecked")
                        private <T extends Throwable> void throwUnchecked(Throwable throwable) throws T {
                            throw (T) throwable;
                        }
                    });
                }
                // Reached only from the logging branches of the catches: remaining tasks are
                // forced through and the handler is removed.
                forceExecuteAllPendingTask();

                return false;
            }
        });
    }


    /**
     * 不输出日志，仅保留热修复入口
     */
    void printLog(String text) {
        // Without a fixer this does nothing, so log text is built but never written.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            fixer.fix("printLog", "(Ljava/lang/String;)V", this, new Object[]{text});
        }
    }

    /**
     * 强制把队列中剩余的任务执行完毕，遇到异步任务时等其执行完再回到主线程继续
     */
    public void forceExecuteAllPendingTask() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("forceExecuteAllPendingTask", "()V", this, new Object[0]) != null) {
            return;
        }
        // Main-thread tasks run inline in order; the first async task goes to the handler thread
        // and the loop stops, resuming on the main thread after that task finishes.
        while (!pendingTasks.isEmpty()) {
            final NameRunnable task = getNextIdleMessage();
            if (!task.isMainThread()) {
                // Set so the finishDispatch call after the break returns early instead of
                // finishing while the task still runs.
                asyncRunning = true;
                getAsyncHandler().post(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer = __fixer_ly06__;
                        if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                            return;
                        }
                        runTask(task);
                        asyncRunning = false;
                        mainHandler.post(new Runnable() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void run() {
                                IFixer fixer = __fixer_ly06__;
                                if (fixer != null && fixer.fix("run", "()V", this, new Object[0]) != null) {
                                    return;
                                }
                                // Re-entering on the main thread continues with the next task and
                                // reaches finishDispatch once the queue is empty.
                                forceExecuteAllPendingTask();
                            }
                        });
                    }
                });
                break;
            }

            runTask(task);
        }

        finishDispatch();
    }

    /**
     * 执行任务
     */
    void runTask(NameRunnable task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("runTask", "(Lcom/bytedance/startup/idledispatcher/NameRunnable;)V", this,
                new Object[]{task}) != null) {
            return;
        }
        // The monitor sees the start, then the finish with elapsed uptime milliseconds; without a
        // monitor the task just runs.
        final IdleTaskMonitor monitor = this.monitor;
        if (null != monitor) {
            monitor.onTaskStart(task);
            long timeBegin = SystemClock.uptimeMillis();
            runTaskWithOutListener(task);
            monitor.onTaskFinish(task, SystemClock.uptimeMillis() - timeBegin);
        } else {
            runTaskWithOutListener(task);
        }
    }

    NameRunnable getNextIdleMessage() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getNextIdleMessage",
                    "()Lcom/bytedance/startup/idledispatcher/NameRunnable;", this, new Object[0]);
            if (result != null) {
                return (NameRunnable) result.value;
            }
        }
        // Returns null on an empty queue; callers check isEmpty first.
        return pendingTasks.poll();
    }

    /**
     * 移除所有pending的 {@link NameRunnable}
     *
     * @return 当前分发器
     */
    @Override
    public IdleTaskDispatchInterface clearAllPendingTask() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("clearAllPendingTask",
                    "()Lcom/bytedance/startup/idledispatcher/IdleTaskDispatchInterface;", this, new Object[0]);
            if (result != null) {
                return (IdleTaskDispatchInterface) result.value;
            }
        }
        printLog("clearAllPendingTask");
        // Only the queue and helper resources are cleared and state stays as is; a registered idle
        // handler finishes the round on its next pass when it finds the queue empty.
        pendingTasks.clear();
        cleanData();
        return this;
    }

    /**
     * 结束本轮分发：回调onFinish并释放资源，有异步任务执行中时不处理
     */
    void finishDispatch() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("finishDispatch", "()V", this, new Object[0]) != null) {
            return;
        }

        // While an async task runs nothing happens; the code that runs after that task brings
        // control back here later.
        if (asyncRunning) return;

        // onFinish runs only on the change into FINISHED, so repeated calls do not repeat it.
        if (state != STATE_FINISHED) {
            state = STATE_FINISHED;
            if (null != onFinish) onFinish.run();
        }

        // Runs on every call that gets past the async check, even when already finished.
        cleanData();
    }


    Handler getAsyncHandler() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("getAsyncHandler", "()Landroid/os/Handler;", this, new Object[0]);
            if (result != null) {
                return (Handler) result.value;
            }
        }
        // One HandlerThread is started lazily and reused until stopHandlerThread quits it.
        if (asyncHandler == null) {
            HandlerThread handlerThread = new HandlerThread("IdleTaskDispatchImpl-handlerThread");
            handlerThread.start();
            asyncHandler = new Handler(handlerThread.getLooper());
            if (logEnabled) {
                printLog("new HandlerThread(IdleTaskDispatchImpl-handlerThread)");
            }
        }
        return asyncHandler;
    }

    private void stopHandlerThread() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("stopHandlerThread", "()V", this, new Object[0]) != null) {
            return;
        }
        if (asyncHandler != null) {
            // quit ends that looper without processing its remaining messages; nulling the field
            // lets getAsyncHandler create a new thread.
            asyncHandler.getLooper().quit();
            asyncHandler = null;
            if (logEnabled) {
                printLog("handlerThread.getLooper().quit();执行了");
            }
        }
    }

}
