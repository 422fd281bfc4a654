/*
 * Builds the startup task graph for the current process, choosing tasks by whether it is the main
 * process, a message process or another one, and by launch and experiment checks. Tasks go into a
 * TaskGraph.Builder, and after() records that a task waits for an earlier one, such as feed
 * preloading waiting for the first activity task. The main-process flag is read once from the
 * application instance. TaskGraphEndLogger is attached as the execution listener before the graph
 * is built and returned.
 */
package com.alvabex.startup.task

import com.bytedance.common.utility.Logger
import com.bytedance.startup.ProcessUtils
import com.bytedance.startup.StartupLogger
import com.bytedance.startup.TaskGraph
import com.alvabex.abclient.specific.AbClientExperiments
import com.alvabex.abclient.specific.launch.ColdLaunchCombineExpNewUser
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.startup.preload.ApmPreloadTask
import com.alvabex.startup.preload.PreloadClassTask
import com.alvabex.startup.task.base.FrequentFunctionOptTask
import com.alvabex.startup.task.base.Priority
import com.ss.android.article.base.app.BaseApplication
import com.ss.android.common.util.ToolUtils

/**
 * task定义
 */
object AppStartupTasks {

    fun generateTaskGraph(): TaskGraph {
        val xiGua = BaseApplication.getInst() as BaseApplication
        val isMainProcess = xiGua.isMainProcess
        val builder = TaskGraph.Builder()
        // Stays null outside the main process; every after(firstActivityTask) call below sits in a
        // main-process branch, where it has already been assigned.
        var firstActivityTask: FirstActivityTask? = null
        if (isMainProcess) {
            //打开主进程task日志
            StartupLogger.setLoggable(true)
            firstActivityTask = FirstActivityTask(true)
            builder.add(firstActivityTask)
        }

        //保活
        builder.add(KeepAliveInitTask(isMainProcess))
        //质量管理
        builder.add(QualityInitTask(true))

        //安装完成预加载
        if (AppLaunchMonitor.isNewUserFirstLaunch() && AbClientExperiments.coldLaunchType() == ColdLaunchCombineExpNewUser.launchTypePreload) {
            // Added only on a new user's first launch when the cold launch experiment returns the
            // preload type; any other launch type skips it.
            builder.add(ApmPreloadTask(false))
        }

        if (isMainProcess) {
            builder.add(JatoInitTask(true))
            builder.add(NetworkThreadCheckTask(true))
        }

        //Godzilla
        builder.add(GodzillaInitTask(true))
        builder.add(LibrarianInitTask(true))
        //app delay task
        builder.add(AppDelayInitTask(true))
        //保活
        builder.add(AliveMonitorTask(true))
        builder.add(DependInjectTask(true))

        //feed分类预加载
        if (isMainProcess) {
            // Feed category preloading is ordered after the first activity task; ViewPreLoadTask
            // below likewise waits for taskOptInitTask.
            builder.add(FeedCategoryPreloadTask()).after(firstActivityTask)
            val taskOptInitTask = TaskOptInitTask(true)
            builder.add(taskOptInitTask)
            // The frequent-function task is skipped when the experiment flag disables it.
            if (!AbClientExperiments.isFrequentFunctionOptDisabled()) {
                builder.add(FrequentFunctionOptTask(true))
            }
            builder.add(ViewPreLoadTask(true)).after(taskOptInitTask)
        }

        builder.add(DownloadDeviceGeneratorTask())

        builder.add(AppVersionInfoInitTask(true))
        builder.add(AppLogContextInitTask(true))

        // 网络模块
        if (!ProcessUtils.isMainProcess()) {
            //网络前期初始化
            val networkInitBeforeTask = NetworkInitBeforeTask(true)
            // Outside the main process, as ProcessUtils reports it, NetworkInitTask is added with
            // HIGH priority and ordered after NetworkInitBeforeTask.
            builder.add(networkInitBeforeTask)
            builder.add(
                NetworkInitTask(
                    null, Priority.HIGH.getValue(), false
                )
            ).after(networkInitBeforeTask)
        }
        // Message processes also get the push network task; the process name is logged only when
        // Logger.debug() is on.
        if (ToolUtils.isMessageProcess(xiGua)) {
            if (Logger.debug()) {
                Logger.d("MessageProcess", ProcessUtils.getProcessName() + " start")
            }
            builder.add(NetworkPushInitTask(true))
        }
        builder.add(AppHooksTask(true))
        if (isMainProcess) {
            //setting观察者
            builder.add(InitSettingObserverTask(true))
        }
        if (isMainProcess) {
            builder.add(AppLogInitTask(true))
            val allowNetworkPushTask = AllowNetworkPushTask(true)
            builder.add(allowNetworkPushTask)
            // AsyncInitTask and UpdateColdLaunchTimeTask both wait for allowNetworkPushTask, so
            // neither starts before it finishes.
            builder.add(AsyncInitTask()).after(allowNetworkPushTask)
            val updateColdLaunchTimeTask = UpdateColdLaunchTimeTask(false)
            builder.add(updateColdLaunchTimeTask).after(allowNetworkPushTask)
        }

        // Fresco init is added in every process; only its constructor flag differs, false in the
        // main process and true elsewhere.
        if (isMainProcess) {
            //fresco 图片库
            builder.add(FrescoInitTask(false))
        } else {
            builder.add(FrescoInitTask(true))
        }

        if (isMainProcess) {
            //apm
            builder.add(ApmInitTask(true))
            builder.add(ApmStartTask(true))
            val toastHookInitTask = ToastHookInitTask(true)
            builder.add(toastHookInitTask)
            builder.add(GetSettingsTask(Priority.CRITICAL.getValue()))
            // ShrinkerTask is ordered after the toast hook task.
            builder.add(ShrinkerTask()).after(toastHookInitTask)
        }


        //db数据
        builder.add(XgDBInitTask(true))
        //初始化分享SDK
        builder.add(InitShareSDKTask(true))
        //日志库
        builder.add(ALogTask(Priority.CRITICAL.getValue()))
        if (isMainProcess) {
            //路由Router
            builder.add(RouterInitTask(true))
            //zlink
            builder.add(ZlinkTask(true))
        }
        // PreloadClassTask also waits for the first activity task.
        if (isMainProcess) {
            //预加载class
            builder.add(PreloadClassTask(false)).after(firstActivityTask)
        }
        builder.add(AppOpsAuditInitTask(false))
        // TaskGraphEndLogger receives the graph's end callback with the per-task times.
        builder.setExecuteListener(TaskGraphEndLogger())

        return builder.build()
    }
}
