/*
 * Bridges download tasks to a started Android service so downloads can run under a foreground
 * notification while the app is in the background. In service mode, tryDownload queues tasks until
 * the service reports onStartCommand. The first such call starts the service, and later calls
 * re-post a 10 ms retry on the main looper. enableServiceMode installs a global download callback
 * that moves the service into and out of the foreground, reusing the builder and id kept by
 * startForeground. The started, foreground and startRequested flags are all reset by onDestroy.
 */
package com.alvabex.downloader

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.bytedance.common.utility.Logger
import com.bytedance.services.apm.api.EnsureManager
import com.alvabex.downloader.pojo.Task
import com.ss.android.article.video.landscape.R
import java.lang.ref.WeakReference

class DownloadServiceHandler {
    private var serviceMode = false
    private var downloadService: WeakReference<Service>? = null

    @Volatile
    private var started = false

    @Volatile
    private var foreground = false

    @Volatile
    private var startRequested = false

    private var notificationId = 0
    private var notificationBuilder: NotificationCompat.Builder? = null
    private val pendingTasks = ArrayList<Task>()
    private val mainHandler = Handler(Looper.getMainLooper())

    private var downloadState = -1 //0:上一条通知为下载中 1:上一条通知为下载错误

    // Retries starting the service while it has not reported onStartCommand yet
    private val startServiceRunnable = object : Runnable {
        override fun run() {
            if (!started) {
                startDownloadService(DownloadManager.inst().context, null)
            }
        }
    }

    /**
     * Only asks the system to start the service; any Throwable from startService is discarded, so
     * callers continue as if the request had been made.
     */
    private fun startDownloadService(context: Context, conn: ServiceConnection?) {
        try {
            context.startService(Intent(context, DownloadService::class.java))
        } catch (t: Throwable) {
        }
    }

    private fun addPendingTask(task: Task?) {
        if (task == null) {
            return
        }
        // Every access to pendingTasks locks the list itself, so adding, draining and removing
        // never interleave.
        synchronized(pendingTasks) {
            pendingTasks.add(task)
        }
    }

    /**
     * Resumes each queued task and clears the list inside one locked block, so a task added
     * concurrently is either resumed now or kept for the next drain.
     */
    private fun resumePendingTasks() {
        synchronized(pendingTasks) {
            for (task in pendingTasks) {
                DownloadTaskManager.getInstance().resume(task)
            }
            pendingTasks.clear()
        }
    }

    fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun enableServiceMode() {
        serviceMode = true
        val context = DownloadManager.inst().context
        // Every callback below does nothing unless DownloadManager reports the app in the
        // background.
        DownloadTaskManager.getInstance().setAllDownloadListener(object : DownloadCallback {
            private val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            override fun onDownloading() {
                if (!DownloadManager.inst().mAppBackGround) return
                // Skips re-posting only when the last notification was the downloading one and the
                // service is both started and in the foreground; the initial -1 or an error state
                // of 1 always re-posts.
                if (downloadState == 0 && started && foreground) return
                notificationBuilder?.setContentText(context.getText(R.string.rc))?.let {
                    // Reuses the builder and id kept by an earlier startForeground call; if none
                    // was kept, the null builder skips this whole block.
                    startForeground(notificationId, it)
                    try {
                        notificationManager.notify(notificationId, it.build())
                        downloadState = 0
                    } catch (t: Throwable) {
                        EnsureManager.ensureNotReachHere(t, "下载中通知发起Throwable")
                    }
                }
            }

            override fun onDownloadError() {
                if (!DownloadManager.inst().mAppBackGround) return

                notificationBuilder?.setContentText(context.getText(R.string.rd))?.let {
                    notificationManager.notify(notificationId, it.build())
                    downloadState = 1
                }
                // Passing false leaves the error notification on screen after the service leaves
                // the foreground.
                stopForeground(false)
            }

            override fun onDownloadCompleted() {
                if (!DownloadManager.inst().mAppBackGround) return
                stopForeground(false)
            }
        })
    }

    /**
     * Has an effect only in service mode while a video download is running, and only if the weak
     * service reference still resolves; builder and id are kept even when the service has been
     * collected.
     */
    fun startForeground(id: Int, builder: NotificationCompat.Builder?) {
        if (serviceMode) {
            val downloadTaskManager = DownloadTaskManager.getInstance()
            if (downloadTaskManager.isVideoDownloading) {
                notificationBuilder = builder
                notificationId = id
                val serviceRef = downloadService
                if (serviceRef != null) {
                    try {
                        val service = serviceRef.get()
                        if (service != null) {
                            val context = service.applicationContext
                            notificationBuilder?.setContentText(context.getText(R.string.rc))
                            service.startForeground(id, builder?.build())
                            foreground = true
                            if (Logger.debug()) {
                                Logger.d(TAG, "DownloadServiceHandler startForeground")
                            }
                        }
                    } catch (t: Throwable) {
                        EnsureManager.ensureNotReachHere(t, "启动下载前台服务Throwable")
                    }
                }
            }
        }
    }

    /**
     * Marks the service as started before draining, so later tryDownload calls resume directly
     * instead of queuing.
     */
    fun onStartCommand(intent: Intent?, flags: Int, startId: Int) {
        started = true
        resumePendingTasks()
    }

    fun onDestroy() {
        started = false
        foreground = false
        startRequested = false
    }

    fun tryDownload(task: Task?) {
        if (task != null) {
            // Example: the first task before the service runs is queued, the service is started
            // and startRequested becomes true; a second task before onStartCommand is queued and
            // replaces any pending retry with one 10 ms later.
            if (!started && serviceMode) {
                addPendingTask(task)
                // onStartCommand may have drained the queue before this task was added.
                if (started) {
                    resumePendingTasks()
                    return
                }
                if (startRequested) {
                    mainHandler.removeCallbacks(startServiceRunnable)
                    mainHandler.postDelayed(startServiceRunnable, 10)
                } else {
                    startDownloadService(DownloadManager.inst().context, null)
                    startRequested = true
                }
            } else {
                // Removes the task from the queue so it is not resumed twice, then drains whatever
                // else was queued.
                synchronized(pendingTasks) { pendingTasks.remove(task) }
                DownloadTaskManager.getInstance().resume(task)
                resumePendingTasks()
            }
        }
    }

    fun setDownloadService(service: WeakReference<Service>?) {
        downloadService = service
    }

    fun stopForeground(removeNotification: Boolean) {
        if (serviceMode) {
            // Does nothing unless the service is both started and currently in the foreground.
            if (foreground && started) {
                val serviceRef = downloadService
                if (serviceRef != null) {
                    try {
                        val service = serviceRef.get()
                        if (service != null) {
                            service.stopForeground(removeNotification)
                            foreground = false
                            if (Logger.debug()) {
                                Logger.d(TAG, "DownloadServiceHandler stopForeground")
                            }
                        }
                    } catch (t: Throwable) {
                        EnsureManager.ensureNotReachHere(t, "停止下载前台服务Throwable")
                    }
                }
            }
        }
    }

    /**
     * Only marks the service as started; unlike onStartCommand, it does not drain pendingTasks.
     */
    fun onStartCommandOnMainThread() {
        started = true
    }

    companion object {
        private const val TAG = "DownloadServiceHandler"
    }
}
