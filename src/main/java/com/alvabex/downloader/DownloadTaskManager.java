/*
 * Tracks the live DownloadTask objects and turns resume, pause, cancel, error and network-change
 * requests into calls on them. resume either re-enqueues a matching tracked task or builds a new
 * one through newDownloadTask. The listener that newDownloadTask attaches fans each task event out
 * to the per-task DownloadCallback2 set held by DownloadManager, and for video tasks also to the
 * single global DownloadCallback. Tasks are matched by Task.equals and run on DownloadManager's
 * executor. They leave downloadTasks on completion, on cancel, or on a failure no callback wants
 * retried, and every access to that list synchronizes on the list itself. Most methods first offer
 * the call to __fixer_ly06__ and skip their own body when fix returns a non-null result.
 */
package com.alvabex.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.concurrent.ThreadPlus;
import com.alvabex.downloader.pojo.Task;
import com.alvabex.downloader.util.DownloadHelper;
import com.alvabex.downloader.util.NetworkUtils2;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DownloadTaskManager implements INetworkChangeListener {
    private static volatile IFixer __fixer_ly06__;
    /**
     * Bound to the main looper; cancel notifications are posted here after file deletion finishes
     * on a background thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Single global listener, told only about tasks that isVideoTask accepts; while it is null,
     * nobody is told.
     */
    DownloadCallback listener;
    private final String videoSuffix = ".mp4";
    /**
     * Optional path prefix: any task path under it also counts as video. A null value turns the
     * check off.
     */
    private String offlineVideoDirPath;
    /**
     * Holds each task from creation until completion, cancel or an unretried failure. The lock is
     * the list itself, and cancel holds it across lookup and removal.
     */
    private final List<DownloadTask> downloadTasks = new ArrayList<>();

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class InstanceHolder {
        static final DownloadTaskManager instance = new DownloadTaskManager();
    }

    public static DownloadTaskManager getInstance() {
        return InstanceHolder.instance;
    }

    private DownloadTaskManager() {
    }

    /**
     * Null is ignored and no duplicate check is made. The only caller, newDownloadTask, is reached
     * from resume only after queryDownloadTask found no match.
     */
    private void addTask(DownloadTask task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("add", "(Lcom/alvabex/downloader/DownloadTask;)V", this, new Object[]{task}) == null) {
            if (task != null) {
                synchronized (downloadTasks) {
                    downloadTasks.add(task);
                }
            }
        }
    }

    /**
     * prepare runs before the executor gets the task, so whatever it sets up is done before a
     * worker can pick the task up. The same DownloadTask object can be enqueued again later by
     * resume and by onNetworkChange.
     */
    private void enqueueTask(DownloadTask task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("addPendingQueue", "(Lcom/alvabex/downloader/DownloadTask;)V", this, new Object[]{task}) == null) {
            task.prepare();
            DownloadManager.inst().getExecutorService().execute(task);
        }
    }

    /**
     * Removes by DownloadTask equality; removing a task that is not in the list does nothing.
     */
    void removeTask(DownloadTask task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("remove", "(Lcom/alvabex/downloader/DownloadTask;)V", this, new Object[]{task}) == null) {
            synchronized (downloadTasks) {
                downloadTasks.remove(task);
            }
        }
    }

    /**
     * Linear scan that returns the first tracked task whose Task equals the argument, or null. The
     * monitor is reentrant, so cancel can call this while already holding the list lock.
     */
    private DownloadTask queryDownloadTask(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("queryDownloadTask", "(Lcom/alvabex/downloader/pojo/Task;)Lcom/alvabex/downloader/DownloadTask;", this, new Object[]{task});
            if (result != null) {
                return (DownloadTask) result.value;
            }
        }
        if (task != null) {
            synchronized (downloadTasks) {
                for (DownloadTask t : downloadTasks) {
                    if (t != null && task.equals(t.getTask())) {
                        return t;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the non-removing lookup so that callbacks stay registered for later events. A null task
     * or a missing callback set ends the call quietly.
     */
    static void notifyTaskProgress(Task task, long downloadedSize, long totalSize, int percent, float speed) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyTaskProgress", "(Lcom/alvabex/downloader/pojo/Task;JJIF)V", null, new Object[]{task, Long.valueOf(downloadedSize), Long.valueOf(totalSize), Integer.valueOf(percent), Float.valueOf(speed)}) == null) {
            if (task == null) {
                return;
            }
            Set<DownloadCallback2> callbacks = DownloadManager.inst().getDownloadCallbackForTask(task);
            if (callbacks == null) {
                return;
            }
            for (DownloadCallback2 cb : callbacks) {
                cb.onProgress(task, downloadedSize, totalSize, percent, speed);
            }
        }
    }

    /**
     * 取出并移除该任务的回调后再通知完成
     */
    static void notifyTaskCompleted(Task task, Map<String, String> ext) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyTaskCompleted", "(Lcom/alvabex/downloader/pojo/Task;Ljava/util/Map;)V", null, new Object[]{task, ext}) == null) {
            if (task == null) {
                return;
            }
            // Completion is final, so the callbacks are removed in the same call that fetches
            // them; any later event for this task finds none registered.
            Set<DownloadCallback2> callbacks = DownloadManager.inst().getAndRemoveDownloadCallbackForTask(task);
            if (callbacks == null) {
                return;
            }
            for (DownloadCallback2 cb : callbacks) {
                cb.onSuccess(task, ext);
            }
        }
    }


    static void notifyTaskCanceled(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyTaskCanceled", "(Lcom/alvabex/downloader/pojo/Task;)V", null, new Object[]{task}) == null) {
            if (task == null) {
                return;
            }
            // Like completion, cancel removes the registrations, so a second cancel notification
            // for the same task reaches nobody.
            Set<DownloadCallback2> callbacks = DownloadManager.inst().getAndRemoveDownloadCallbackForTask(task);
            if (callbacks == null) {
                return;
            }
            for (DownloadCallback2 cb : callbacks) {
                cb.onCancel(task);
            }
        }
    }

    /**
     * Returns true when at least one onFail asked for a retry, and false for a null task or when
     * no callbacks are registered. Example: callback A returns true and callback B returns false,
     * so the result is true and only B is unregistered; only A hears about the next attempt.
     */
    static boolean notifyTaskFail(Task task, int errorCode, Map<String, String> ext) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("notifyTaskFail", "(Lcom/alvabex/downloader/pojo/Task;ILjava/util/Map;)Z", null, new Object[]{task, Integer.valueOf(errorCode), ext});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        if (task == null) {
            return false;
        }
        DownloadManager sDownloadManager = DownloadManager.inst();
        Set<DownloadCallback2> callbacks = sDownloadManager.getDownloadCallbackForTask(task);
        if (callbacks == null) {
            return false;
        }
        boolean retryDownload = false;
        for (DownloadCallback2 cb : callbacks) {
            boolean retry = cb.onFail(task, errorCode, ext);
            if (retry) {
                retryDownload = true;
            } else {
                // 上层不需要重试时注销该下载监听器
                sDownloadManager.unregisterDownloadCallback(task, cb);
            }
        }
        return retryDownload;
    }

    static void notifyTaskPaused(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyTaskPaused", "(Lcom/alvabex/downloader/pojo/Task;)V", null, new Object[]{task}) == null) {
            if (task == null) {
                return;
            }
            Set<DownloadCallback2> callbacks = DownloadManager.inst().getDownloadCallbackForTask(task);
            if (callbacks == null) {
                return;
            }
            for (DownloadCallback2 cb : callbacks) {
                cb.onPause(task);
            }
        }
    }

    /**
     * Fired from onTaskBegin, so callbacks see a resume every time a task starts running,
     * including its first start.
     */
    static void notifyTaskResumed(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("notifyTaskResume", "(Lcom/alvabex/downloader/pojo/Task;)V", null, new Object[]{task}) == null) {
            if (task == null) {
                return;
            }
            Set<DownloadCallback2> callbacks = DownloadManager.inst().getDownloadCallbackForTask(task);
            if (callbacks == null) {
                return;
            }
            for (DownloadCallback2 cb : callbacks) {
                cb.onResume(task);
            }
        }
    }

    /**
     * Builds the DownloadTask with an anonymous listener that translates its lifecycle events. The
     * task is added to downloadTasks before it is enqueued, so it is already in the list when any
     * listener method calls removeTask on it.
     */
    private void newDownloadTask(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("newDownloadTask", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) == null) {
            DownloadTask downloadTask = new DownloadTask(task, new DownloadTaskListener() {
                private static volatile IFixer __fixer_ly06__;

                @Override
                public void onTaskBegin(DownloadTask downloadTask) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onTaskBegin", "(Lcom/alvabex/downloader/DownloadTask;)V", this, new Object[]{downloadTask}) == null) {
                        if (Logger.debug()) {
                            Logger.d("DownloadTaskManager", "onTaskBegin " + downloadTask);
                        }
                        if (downloadTask != null) {
                            notifyTaskResumed(downloadTask.getTask());
                            // Every begin re-announces downloading to the global listener, and
                            // onTaskProgress does the same on each progress event.
                            if (listener != null && isVideoTask(downloadTask)) {
                                listener.onDownloading();
                            }
                        }
                    }
                }

                @Override
                public void onTaskFail(DownloadTask downloadTask, int errorCode, Map<String, String> ext) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onTaskFail", "(Lcom/alvabex/downloader/DownloadTask;ILjava/util/Map;)V", this, new Object[]{downloadTask, Integer.valueOf(errorCode), ext}) == null) {
                        if (Logger.debug()) {
                            Logger.d("DownloadTaskManager", "onTaskFail " + downloadTask);
                        }
                        // The task is dropped from the list only when no callback asked for a
                        // retry.
                        if (downloadTask != null && !notifyTaskFail(downloadTask.getTask(), errorCode, ext)) {
                            removeTask(downloadTask);
                        }
                        // The global error goes out even when a retry was requested. isVideoTask
                        // returns false for a null task, so a null downloadTask reaches no
                        // listener call here.
                        if (listener != null && isVideoTask(downloadTask)) {
                            listener.onDownloadError();
                        }
                    }
                }

                @Override
                public void onTaskProgress(DownloadTask downloadTask, long downloadedSize, long totalSize, int percent, float speed) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onTaskProgress", "(Lcom/alvabex/downloader/DownloadTask;JJIF)V", this, new Object[]{downloadTask, Long.valueOf(downloadedSize), Long.valueOf(totalSize), Integer.valueOf(percent), Float.valueOf(speed)}) == null) {
                        if (downloadTask != null) {
                            notifyTaskProgress(downloadTask.getTask(), downloadedSize, totalSize, percent, speed);
                            if (listener != null && isVideoTask(downloadTask)) {
                                listener.onDownloading();
                            }
                        }
                    }
                }

                @Override
                public void onTaskCompleted(DownloadTask downloadTask, Map<String, String> ext) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onTaskCompleted", "(Lcom/alvabex/downloader/DownloadTask;Ljava/util/Map;)V", this, new Object[]{downloadTask, ext}) == null) {
                        if (Logger.debug()) {
                            Logger.d("DownloadTaskManager", "onTaskCompleted " + downloadTask);
                        }
                        if (downloadTask != null) {
                            notifyTaskCompleted(downloadTask.getTask(), ext);
                        }
                        // Runs even when downloadTask is null; addTask never stores null, so
                        // removing null finds nothing.
                        removeTask(downloadTask);
                        if (listener != null && isVideoTask(downloadTask)) {
                            listener.onDownloadCompleted();
                        }
                    }
                }

                @Override
                public void onTaskPaused(DownloadTask downloadTask) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onTaskPaused", "(Lcom/alvabex/downloader/DownloadTask;)V", this, new Object[]{downloadTask}) == null) {
                        if (Logger.debug()) {
                            Logger.d("DownloadTaskManager", "onTaskPaused " + downloadTask);
                        }
                        if (downloadTask != null) {
                            notifyTaskPaused(downloadTask.getTask());
                        }
                    }
                }

                @Override
                public void onTaskCanceled(DownloadTask downloadTask) {
                    IFixer fixer2 = __fixer_ly06__;
                    if (fixer2 == null || fixer2.fix("onTaskCanceled", "(Lcom/alvabex/downloader/DownloadTask;)V", this, new Object[]{downloadTask}) == null) {
                        if (Logger.debug()) {
                            Logger.d("DownloadTaskManager", "onTaskCanceled " + downloadTask);
                        }
                        if (downloadTask == null) {
                            return;
                        }
                        // Removal happens at once on the calling thread, while file deletion is
                        // handed to a background thread.
                        removeTask(downloadTask);

                        final Task task = downloadTask.getTask();
                        if (task == null) {
                            return;
                        }
                        // 等待任务空闲并持有文件锁后再删除文件
                        new ThreadPlus(new Runnable() {
                            private static volatile IFixer __fixer_ly06__;

                            @Override
                            public void run() {
                                IFixer fixer3 = __fixer_ly06__;
                                if (fixer3 == null || fixer3.fix("run", "()V", this, new Object[0]) == null) {
                                    downloadTask.waitForIdle();
                                    boolean result;
                                    // The unlock sits in finally, so a throwing deleteTaskFiles
                                    // cannot leave fileLock held.
                                    downloadTask.fileLock.lock();
                                    try {
                                        result = DownloadHelper.deleteTaskFiles(task);
                                    } finally {
                                        downloadTask.fileLock.unlock();
                                    }
                                    String message = "delete task files: " + result;
                                    // The canceled notification is posted to the main thread only
                                    // after deletion returns, whatever its result was.
                                    mainHandler.post(new Runnable() {
                                        private static volatile IFixer __fixer_ly06__;

                                        @Override
                                        public void run() {
                                            IFixer fixer4 = __fixer_ly06__;
                                            if (fixer4 == null || fixer4.fix("run", "()V", this, new Object[0]) == null) {
                                                notifyTaskCanceled(task);
                                            }
                                        }
                                    });
                                }
                            }
                        }, "downloader", false).start();
                    }
                }

            });

            addTask(downloadTask);
            enqueueTask(downloadTask);
        }
    }

    /**
     * When retry is true the tracked task is suspended, otherwise it is failed; a task that is not
     * tracked is ignored.
     */
    void onTaskError(Task task, boolean retry) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("error", "(Lcom/alvabex/downloader/pojo/Task;Z)V", this, new Object[]{task, Boolean.valueOf(retry)}) == null) {
            if (task != null) {
                DownloadTask item = queryDownloadTask(task);
                if (item != null) {
                    if (retry) {
                        item.suspend();
                    } else {
                        item.fail();
                    }
                }
            }
        }
    }

    void pause(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("pause", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) == null) {
            if (task != null) {
                // Only tracked tasks can be paused; an unknown task is silently ignored.
                DownloadTask item = queryDownloadTask(task);
                if (item != null) {
                    item.pause();
                }
            }
        }
    }

    void resume(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("resume", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) == null) {
            if (task != null) {
                DownloadTask item = queryDownloadTask(task);
                if (item != null) {
                    if (Logger.debug()) {
                        Logger.d("DownloadTaskManager", "queryDownloadTask success. state: " + item.getState() + ", task: " + item);
                    }
                    // Three outcomes: an unknown task starts fresh through newDownloadTask; a
                    // tracked task that canResume or isStopped takes the incoming Task's data
                    // through updateTask and is re-enqueued; any other tracked task is left as it
                    // is.
                    if (item.canResume() || item.isStopped()) {
                        item.updateTask(task);
                        enqueueTask(item);
                    }
                } else {
                    newDownloadTask(task);
                }
            }
        }
    }

    void cancel(final Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("cancel", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) == null) {
            if (task != null) {
                // Lookup and removal happen under one hold of the lock, so no other thread can
                // find the task between the two steps. A tracked task is removed and told to
                // cancel, and the method returns without deleting any files itself.
                synchronized (downloadTasks) {
                    DownloadTask item = queryDownloadTask(task);
                    if (item != null) {
                        downloadTasks.remove(item);
                        item.cancel();
                        return;
                    }
                }

                // 删除文件
                new ThreadPlus(new Runnable() {
                    private static volatile IFixer __fixer_ly06__;

                    @Override
                    public void run() {
                        IFixer fixer2 = __fixer_ly06__;
                        if (fixer2 == null || fixer2.fix("run", "()V", this, new Object[0]) == null) {
                            // An untracked task can still have files on disk, so they are deleted
                            // on a separate downloader thread. Unlike the tracked path, no
                            // waitForIdle or fileLock is used, because there is no DownloadTask
                            // object to provide them.
                            boolean result = DownloadHelper.deleteTaskFiles(task);
                            String message = "delete task files: " + result;
                            mainHandler.post(new Runnable() {
                                private static volatile IFixer __fixer_ly06__;

                                @Override
                                public void run() {
                                    IFixer fixer3 = __fixer_ly06__;
                                    if (fixer3 == null || fixer3.fix("run", "()V", this, new Object[0]) == null) {
                                        notifyTaskCanceled(task);
                                    }
                                }
                            });
                        }
                    }
                }, "downloader", false).start();
            }
        }
    }

    /**
     * True if any tracked task is running or waiting and isVideoTask accepts it; paused or stopped
     * video tasks do not count.
     */
    public boolean isVideoDownloading() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isVideoDownloading", "()Z", this, new Object[0]);
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        synchronized (downloadTasks) {
            for (DownloadTask task : downloadTasks) {
                if (task.isRunning() || task.isWaiting()) {
                    if (isVideoTask(task)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setOfflineVideoDirPath(String path) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setOfflineVideoDirPath", "(Ljava/lang/String;)V", this, new Object[]{path}) == null) {
            this.offlineVideoDirPath = path;
        }
    }

    public void setAllDownloadListener(DownloadCallback listener) {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("setAllDownloadListener", "(Lcom/alvabex/downloader/IAllDownloadListener;)V", this, new Object[]{listener}) == null) {
            this.listener = listener;
        }
    }

    boolean isVideoTask(DownloadTask task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult result = fixer.fix("isVideoTask", "(Lcom/alvabex/downloader/DownloadTask;)Z", this, new Object[]{task});
            if (result != null) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        // A task counts as video when its path is non-empty and either ends in .mp4 or starts with
        // offlineVideoDirPath, when that is set. Example: /a/b.mp4 is video, and /offline/x.bin is
        // video only if offlineVideoDirPath is /offline; a null task or an empty path is not.
        boolean result = task != null && !TextUtils.isEmpty(task.getTask().path);
        if (!result) return false;
        String path = task.getTask().path;
        result = path.endsWith(videoSuffix);
        if (result) return true;
        return offlineVideoDirPath != null && path.startsWith(offlineVideoDirPath);
    }

    @Override
    public void onNetworkChange() {
        IFixer fixer = __fixer_ly06__;
        if (fixer == null || fixer.fix("onNetworkChange", "()V", this, new Object[0]) == null) {
            Context c = DownloadManager.inst().getContext();
            // The three network states are read once, before the lock is taken, so every task in
            // the loop is judged against the same snapshot.
            boolean networkAvailable = NetworkUtils2.isNetworkAvailable(c);
            boolean mobile = NetworkUtils2.isMobileNetwork(c);
            boolean wifiNetwork = NetworkUtils2.isWifiNetwork(c);
            synchronized (downloadTasks) {
                for (DownloadTask task : downloadTasks) {
                    Task t = task != null ? task.getTask() : null;
                    //当前wifi时恢复下载任务
                    if (t != null && networkAvailable && wifiNetwork && task.canResume()) {
                        if (DownloadHelper.canDownload(t)) {
                            enqueueTask(task);
                        }
                    } else if (t != null && t.isOnlyWifi && mobile && task.isWaiting()) {
                        task.suspend();
                    }
                }
            }
        }
    }
}
