/*
 * Process-wide download coordinator built lazily as a singleton. Pause, cancel and error calls go
 * to DownloadTaskManager, resume and foreground-service calls go to DownloadServiceHandler, and
 * per-task callback sets live in a HashMap guarded by its own monitor. The constructor makes the
 * task manager a listener of a NetworkStatusDispatcher; initContext() stores the application
 * context once and registers a connectivity receiver, which destroy() unregisters. Every method
 * other than the constructor first asks the static fixer hook, and a non-null result from it
 * replaces the method's own work.
 */
package com.alvabex.downloader;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.app.NotificationCompat;

import com.alvabex.downloader.pojo.Task;
import com.veldavia.builddependencies.fixer.FixerResult;
import com.veldavia.builddependencies.fixer.IFixer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static volatile IFixer __fixer_ly06__;
    /**
     * Volatile so the double-checked locking in inst() publishes a fully built instance; destroy()
     * sets it back to null.
     */
    private static volatile DownloadManager sInstance = null;
    public boolean mAppBackGround = false;
    /**
     * Keyed by Task, so lookups depend on Task's equals and hashCode. The HashMap is not
     * thread-safe, so each access in this class holds its monitor; the sets are copy-on-write so a
     * set handed out can be iterated while others change it.
     */
    private final Map<Task, CopyOnWriteArraySet<DownloadCallback2>> mCallbacks = new HashMap();
    private Context mAppContext;
    /**
     * Starts as a default-built config and is replaced only by non-null values passed to config();
     * volatile so other threads see the swap.
     */
    private volatile GlobalConfig mConfig = new GlobalConfig.Builder().build();
    private DownloadTaskManager mTaskManager;
    private NetworkReceiver mNetworkReceiver;
    private NetworkStatusDispatcher mNetworkDispatcher;
    /**
     * Null until setDeviceGenerator() or the first generateDeviceId(), which installs the default
     * generator.
     */
    private IDeviceIdGenerator mDeviceGenerator;
    private DownloadServiceHandler mDownloadServiceHandler;

    /**
     * Adding the task manager as a dispatcher listener lets the dispatcher returned by
     * getNetworkDispatcher() notify it of network status.
     */
    private DownloadManager() {
        mTaskManager = DownloadTaskManager.getInstance();
        mNetworkDispatcher = new NetworkStatusDispatcher();
        mNetworkDispatcher.addListener(mTaskManager);
        mDownloadServiceHandler = new DownloadServiceHandler();
    }

    public static DownloadManager inst() {
        // The hook receives null as target because this method is static.
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("inst", "()Lcom/alvabex/downloader/DownloadManager;", null,
                    new Object[0]);
            if (fixerResult != null) {
                return (DownloadManager) fixerResult.value;
            }
        }
        // Checked once without the lock for the fast path and again inside it, so two threads
        // racing on the first call create only one manager.
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Registers a fresh NetworkReceiver for CONNECTIVITY_ACTION broadcasts; only initContext()
     * calls it, and its guard limits this to one registration per manager.
     */
    private void registerNetworkReceiver(Context context) {
        IFixer fixer = __fixer_ly06__;
        // In void methods any non-null hook result means the call was handled, so the body is
        // skipped and the result's value is unused.
        if (fixer != null && fixer.fix("registerNetworkReceiver", "(Landroid/content/Context;)V", this,
                new Object[]{context}) != null) {
            return;
        }
        if (context != null) {
            mNetworkReceiver = new NetworkReceiver();
            context.registerReceiver(mNetworkReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void unregisterNetworkReceiver(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("unregisterNetworkReceiver", "(Landroid/content/Context;)V", this,
                new Object[]{context}) != null) {
            return;
        }
        // Skips when no receiver was registered, as happens when initContext() never got a
        // non-null context.
        if (mNetworkReceiver != null && context != null) {
            context.unregisterReceiver(mNetworkReceiver);
        }
    }

    /**
     * 取消下载任务
     */
    public void cancel(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("cancel", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) != null) {
            return;
        }
        // Null tasks are ignored here, and likewise in pause, resume and error.
        if (task != null) {
            mTaskManager.cancel(task);
        }
    }

    public void config(GlobalConfig cfg) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("config", "(Lcom/alvabex/downloader/GlobalConfig;)V", this, new Object[]{cfg}) != null) {
            return;
        }
        // A null config is ignored, so this method never leaves mConfig null.
        if (cfg != null) {
            mConfig = cfg;
        }
    }

    public void destroy() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("destroy", "()V", this, new Object[0]) != null) {
            return;
        }
        // Clearing the singleton first means the next inst() builds a new manager with no context
        // or receiver until initContext() runs again; this instance keeps its callbacks.
        sInstance = null;
        if (mAppContext != null) {
            unregisterNetworkReceiver(mAppContext);
        }
    }

    /**
     * 手动执行下载任务失败操作
     */
    public void error(Task task, boolean flag) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("error", "(Lcom/alvabex/downloader/pojo/Task;Z)V", this, new Object[]{task, flag}) != null) {
            return;
        }
        if (task != null) {
            // The flag is passed to the task manager unchanged.
            mTaskManager.onTaskError(task, flag);
        }
    }

    String generateDeviceId() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("generateDeviceId", "()Ljava/lang/String;", this, new Object[0]);
            if (fixerResult != null) {
                return (String) fixerResult.value;
            }
        }
        // Installs a default generator when none was set or setDeviceGenerator(null) cleared it;
        // mAppContext stays null until initContext() gets a non-null context.
        if (mDeviceGenerator == null) {
            mDeviceGenerator = new DefaultDeviceIdGenerator();
        }
        return mDeviceGenerator.getDeviceId(mAppContext);
    }

    Set<DownloadCallback2> getAndRemoveDownloadCallbackForTask(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getAndRemoveDownloadCallbackForTask",
                    "(Lcom/alvabex/downloader/pojo/Task;)Ljava/util/Set;", this, new Object[]{task});
            if (fixerResult != null) {
                return (Set<DownloadCallback2>) fixerResult.value;
            }
        }
        // Removing under the lock hands the caller the task's set for its own use; null when the
        // task has no callbacks.
        synchronized (mCallbacks) {
            return mCallbacks.remove(task);
        }
    }

    public Context getContext() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getContext", "()Landroid/content/Context;", this, new Object[0]);
            if (fixerResult != null) {
                return (Context) fixerResult.value;
            }
        }
        return mAppContext;
    }

    Set<DownloadCallback2> getDownloadCallbackForTask(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDownloadCallbackForTask",
                    "(Lcom/alvabex/downloader/pojo/Task;)Ljava/util/Set;", this, new Object[]{task});
            if (fixerResult != null) {
                return (Set<DownloadCallback2>) fixerResult.value;
            }
        }
        // Returns the stored set itself, not a copy, so later register and unregister calls show
        // through it; null once the task's last callback is removed.
        synchronized (mCallbacks) {
            return mCallbacks.get(task);
        }
    }

    public DownloadServiceHandler getDownloadServiceHandler() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getDownloadServiceHandler",
                    "()Lcom/alvabex/downloader/DownloadServiceHandler;", this, new Object[0]);
            if (fixerResult != null) {
                return (DownloadServiceHandler) fixerResult.value;
            }
        }
        return mDownloadServiceHandler;
    }

    public ExecutorService getExecutorService() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getExecutorService", "()Ljava/util/concurrent/ExecutorService;",
                    this, new Object[0]);
            if (fixerResult != null) {
                return (ExecutorService) fixerResult.value;
            }
        }
        // Uses the current config's executor, falling back to GlobalConfig's default executor when
        // no config is held.
        return mConfig != null ? mConfig.getExecutorService() : GlobalConfig.getDefaultExecutorService();
    }

    /**
     * @return the NetworkStatusDispatcher of this Downloader
     */
    NetworkStatusDispatcher getNetworkDispatcher() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null) {
            FixerResult fixerResult = fixer.fix("getNetworkDispatcher",
                    "()Lcom/alvabex/downloader/NetworkStatusDispatcher;", this, new Object[0]);
            if (fixerResult != null) {
                return (NetworkStatusDispatcher) fixerResult.value;
            }
        }
        return mNetworkDispatcher;
    }

    /**
     * 初始化Context
     */
    public synchronized void initContext(Context context) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("initContext", "(Landroid/content/Context;)V", this, new Object[]{context}) != null) {
            return;
        }
        // Only the first non-null context is kept; being synchronized, two concurrent first calls
        // cannot both store a context and register two receivers.
        if (mAppContext != null || context == null) {
            return;
        }

        // The application context is kept rather than the caller's, which may be short-lived; the
        // given context serves only if getApplicationContext() returns null.
        mAppContext = context.getApplicationContext();
        if (mAppContext == null) {
            mAppContext = context;
        }
        registerNetworkReceiver(mAppContext);
    }

    public void openServiceMode() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("openServiceMode", "()V", this, new Object[0]) != null) {
            return;
        }
        mDownloadServiceHandler.enableServiceMode();
    }

    /**
     * 暂停下载
     */
    public void pause(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("pause", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) != null) {
            return;
        }
        if (task != null) {
            mTaskManager.pause(task);
        }
    }

    public void registerDownloadCallback(Task task, DownloadCallback2 callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("registerDownloadCallback",
                "(Lcom/alvabex/downloader/pojo/Task;Lcom/alvabex/downloader/DownloadCallback2;)V", this,
                new Object[]{task, callback}) != null) {
            return;
        }
        // A null task or callback makes the call a no-op.
        if (task == null || callback == null) {
            return;
        }

        synchronized (mCallbacks) {
            CopyOnWriteArraySet<DownloadCallback2> callbacks = mCallbacks.get(task);
            // The set is created on a task's first callback; adding the same callback again keeps
            // one entry, so registering A, A, B leaves {A, B}.
            if (callbacks == null) {
                callbacks = new CopyOnWriteArraySet();
                mCallbacks.put(task, callbacks);
            }

            callbacks.add(callback);
        }
    }

    /**
     * 重新开始下载
     */
    public void resume(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("resume", "(Lcom/alvabex/downloader/pojo/Task;)V", this, new Object[]{task}) != null) {
            return;
        }
        if (task != null) {
            // Resuming goes through the service handler's tryDownload, unlike pause and cancel,
            // which go to the task manager.
            mDownloadServiceHandler.tryDownload(task);
        }
    }

    public void setDeviceGenerator(IDeviceIdGenerator generator) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("setDeviceGenerator", "(Lcom/alvabex/downloader/IDeviceIdGenerator;)V", this,
                new Object[]{generator}) != null) {
            return;
        }
        // Null is accepted; the next generateDeviceId() then installs a new default generator.
        mDeviceGenerator = generator;
    }

    public void setOfflineVideoDirPath(String path) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null
                && fixer.fix("setOfflineVideoDirPath", "(Ljava/lang/String;)V", this, new Object[]{path}) != null) {
            return;
        }
        // The path reaches the task manager without any null or format check.
        mTaskManager.setOfflineVideoDirPath(path);
    }

    public void startServiceForeground(int notifyId, NotificationCompat.Builder builder) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("startServiceForeground", "(ILandroidx/core/app/NotificationCompat$Builder;)V",
                this, new Object[]{notifyId, builder}) != null) {
            return;
        }
        mDownloadServiceHandler.startForeground(notifyId, builder);
    }

    public void stopServiceForeground(boolean remove) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("stopServiceForeground", "(Z)V", this, new Object[]{remove}) != null) {
            return;
        }
        mDownloadServiceHandler.stopForeground(remove);
    }

    public void unregisterAllDownloadCallback() {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("unregisterAllDownloadCallback", "()V", this, new Object[0]) != null) {
            return;
        }
        synchronized (mCallbacks) {
            // Drops every task's set, so later get calls return null for all tasks.
            mCallbacks.clear();
        }
    }

    public void unregisterDownloadCallback(Task task, DownloadCallback2 callback) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("unregisterDownloadCallback",
                "(Lcom/alvabex/downloader/pojo/Task;Lcom/alvabex/downloader/DownloadCallback2;)V", this,
                new Object[]{task, callback}) != null) {
            return;
        }
        if (task == null || callback == null) {
            return;
        }

        synchronized (mCallbacks) {
            Set<DownloadCallback2> callbacks = mCallbacks.get(task);
            // When the last callback goes the task's entry is dropped too: with {A} registered,
            // removing A deletes the entry and getDownloadCallbackForTask() then returns null.
            if (callbacks != null) {
                callbacks.remove(callback);
                if (callbacks.isEmpty()) {
                    mCallbacks.remove(task);
                }
            }
        }
    }

    public void unregisterDownloadCallbackForTask(Task task) {
        IFixer fixer = __fixer_ly06__;
        if (fixer != null && fixer.fix("unregisterDownloadCallbackForTask", "(Lcom/alvabex/downloader/pojo/Task;)V",
                this, new Object[]{task}) != null) {
            return;
        }
        if (task == null) {
            return;
        }

        synchronized (mCallbacks) {
            // Removes the task's whole set at once; a no-op when none exists.
            mCallbacks.remove(task);
        }
    }
}
