/*
 * Runs a splash screen's launch sequence. On create it drops duplicate instances, reads the
 * network-allowed state, shows the splash view and runs the init step, which moves on to the main
 * step. The main step dismisses the splash view, has the host show its content, and opens either a
 * privacy dialog or a permission dialog. The permission helper's onShow callback ends the sequence
 * in stepFinish, which replays saved or redirect intents, tears the controller down and posts a
 * scheduler notification. Resume and pause toggle isResumed, and work requested while paused waits
 * in taskQueue until the next resume.
 */
package com.alvabex.landscape.main.specific.splash

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.bytedance.android.standard.tools.logger.Logger as Logger2
import com.bytedance.services.apm.api.EnsureManager
import com.alvabex.articlebase.protocol.IArticleBaseService
import com.alvabex.base.appdata.BaseAppData
import com.alvabex.base.extension.service
import com.alvabex.base.framework.BaseModuleMSD
import com.alvabex.base.helper.QueryDidHelper
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.monitor.Trace2
import com.alvabex.base.opt.TaskScheduler
import com.alvabex.framework.ui.AbsActivity
import com.alvabex.framework.ui.AbsApplication
import com.alvabex.framework.ui.ActivityHooks
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.framework.ui.permission.PermissionsManager
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.main.protocol.AppInitHelper
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.protocol.PermissionCallback
import com.alvabex.landscape.main.protocol.PrivacyCallback
import com.alvabex.landscape.main.specific.splash2.SnackBarCallbacks
import com.alvabex.landscape.main.specific.splash2.SplashPermissions
import com.alvabex.landscape.main.specific.privacy.PrivacyDialogPresenter
import com.alvabex.landscape.main.specific.privacy.ToggleListener
import com.alvabex.utility.FlagUtils
import com.alvabex.utility.UiTaskQueue
import com.alvabex.zlink.protocol.IZlinkService
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.MobClickCombiner
import com.ss.android.videoshop.context.VideoContext

/**
 * activity supplies the intent, lifecycle state and context for every call, and splashDepend is
 * the host container that the steps show, hide and release.
 */
class SplashController(private val activity: AbsActivity, private val splashDepend: SplashContainerHost) {
    /**
     * Set to true by privacyOk, stepInit, stepFinish and the permission callback, and never reset.
     * It is read only through getMTrackSession.
     */
    private var mTrackSessionStarted = false
    private var dialog: Dialog? = null
    private val dialogHelper: SplashPermissions
    private val permissionHelper: PrivacyDialogPresenter

    init {
        // The callbacks read taskQueue and isResumed only when invoked, because those properties
        // are initialized after this block in declaration order. The helper constructors must
        // therefore not fire these callbacks.
        this.dialogHelper = SplashPermissions(this.activity, object : SnackBarCallbacks {
            override fun onShow() {
                stepFinish()
            }

            override fun setOnShowAction(runnable: Runnable) {
                // Showing work runs at once while resumed. Otherwise it is queued until
                // onSplashResume drains the queue.
                if (isResumed) {
                    runnable.run()
                } else {
                    taskQueue.addTask(runnable)
                }
            }

            override fun onDismiss() {
                tryInitAppData()
            }

            override fun setOnDismissAction(runnable: Runnable) {
                // Dismiss work is always queued, even while resumed, so it runs only at the next
                // onSplashResume.
                taskQueue.addTask(runnable)
            }
        })
        this.permissionHelper = PrivacyDialogPresenter(this.activity, object : ToggleListener {
            override fun setActive(isClicked: Boolean) {
                privacyOk(isPressed = isClicked)
            }
        })
    }

    private val appInitHelper: AppInitHelper = service<IMainService>().appInitHelper
    private val splashView: SplashView = SplashView(activity)
    private var isFirstRun = true
    private var isColdStart = false
    private val taskQueue = UiTaskQueue()
    /**
     * Only the ordering of these indices matters. switchStep compares steps by equality, and
     * doOnStop queues the main step only once currentStep is above stepInitIndex.
     */
    private var currentStep = 0
    private val stepInitIndex = 5
    private val stepMainIndex = 8
    private var mainStepStarted = false//已经开始了stepMain
    private var mainStepDone = false//跳转MainActivity并显示dialog
    private var forceFinished = false
    /**
     * Used only to post SplashFinishRunnable. onSplashDestroy clears every pending post on this
     * handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**是否显示MainActivity**/
    private var mainActivityLoaded = false

    companion object

    /**
     * The step method runs first, and then the step is recorded. Once mainStepDone is true, every
     * later call returns without doing anything, and stepFinish also sets that flag directly.
     */
    private fun switchStep(step: Int) {
        if (mainStepDone) {
            return
        }
        if (step == stepInitIndex) {
            stepInit()
        } else if (step == stepMainIndex) {
            stepGoMainActivity()
        }
        mainStepDone = step == stepMainIndex
        currentStep = step
    }

    /**
     * Both branches save allowNetwork, hide the host and end by showing the permission dialog.
     * When pressed, the session start and app-data init happen immediately. Otherwise they wait
     * for a PermissionCallback registered with the main service, which runs on onGranted.
     */
    private fun privacyOk(isPressed: Boolean) {
        if (isPressed) {
            saveAllowNetwork()
            tryInitAppData()
            splashDepend.hide()
            mTrackSessionStarted = true
            AppLog.activeUser(activity)
            // A NullPointerException thrown by the resume report or the dialog is passed to
            // Logger2.throwException, so the remaining steps of this branch are skipped.
            try {
                MobClickCombiner.onResume(activity)
                this.dialogHelper.showPermissionDialog()
            } catch (e: NullPointerException) {
                Logger2.throwException(e)
            }

        } else {
            saveAllowNetwork()
            splashDepend.hide()
            service<IMainService>().addPermissionCallback(object : PermissionCallback {
                override fun onGranted() {
                    mTrackSessionStarted = true
                    tryInitAppData()
                    AppLog.activeUser(activity)
                    try {
                        MobClickCombiner.onResume(activity)
                    } catch (e: NullPointerException) {
                        Logger2.throwException(e)
                    }

                    QueryDidHelper.postQueryDidStatusLog("activeUser")
                }
            })
            this.dialogHelper.showPermissionDialog()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }


    fun getMTrackSession() = mTrackSessionStarted

    /**
     * The duplicate check comes first, so a rejected instance only finishes and starts no traces.
     * initData must run before switchStep, because stepInit reads the skip-splash mode that
     * initData sets.
     */
    fun onSplashCreate() {
        if (!checkSingleInstance()) {
            activity.finish()
            return
        }
        StartupTrace.start("AB_MODULE", "SPLASH_TO_FEED_PERIOD")
        Trace2.traceBegin(10002)
        Trace2.traceBegin(10011)
        Trace2.traceBegin(10004)
        initData()
        splashView.show(splashDepend.getContainer())
        switchStep(stepInitIndex)
        Trace2.traceEnd(10004)
    }

    /**
     * Becomes true once mainStepDone is set, whether by switchStep reaching the main step or by
     * stepFinish.
     */
    fun isFinished(): Boolean = mainStepDone || forceFinished
    fun getAllowNetwork() = allowNetwork


    /**
     * The guard makes repeated resumes no-ops. appDataInited is refreshed on each resume and is
     * the value stepInit snapshots. On the normal create path stepInit runs before the first
     * resume, so it sees resumed=false and skips both the resume report and the splash hook.
     */
    fun onSplashResume() {
        if (isResumed) {
            return
        }
        isResumed = true
        Trace2.traceResumeGroup(10000)
        appDataInited = BaseAppData.inst().inited()
        // If the activity is already destroyed, queued tasks remain in the queue and are not run.
        if (activity.isDestroyed2()) {
            return
        }
        // Runs the tasks queued by setOnShowAction, setOnDismissAction and doOnStop.
        taskQueue.runAllTasksDelayed(0L)
    }

    fun onSplashPause() {
        if (!isResumed) {
            return
        }
        isResumed = false
        Trace2.tracePauseGroup(10000)
        StartupTrace.stop()
    }

    /**
     * Before the init step has completed, nothing is queued. After it, the main step is queued to
     * run on the next resume, and switchStep ignores it once mainStepDone is true.
     */
    fun doOnStop() {
        if (this.currentStep <= stepInitIndex) {
            return
        }
        this.taskQueue.addTask {
            this.switchStep(this.stepMainIndex)
        }
    }


    fun onSplashDestroy() {
        if (this.dialog?.isShowing == true) {
            this.dialog?.dismiss()
            this.dialog = null
        }
        // Passing null removes every pending callback and message on mainHandler.
        mainHandler.removeCallbacksAndMessages(null)
        Trace2.tracePauseGroup(10000)
    }

    private var allowNetwork = false//是否允许联网
    private var isResumed = false
    /**
     * Snapshot of BaseAppData's inited state, taken at each onSplashResume.
     */
    private var appDataInited = false
    /**
     * Makes tryInitAppData run at most once per controller.
     */
    private var appDataInitTried = false

    /**
     * Reads the network state from appInitHelper now. It also registers a callback that reads it
     * again when privacy is accepted, so allowNetwork tracks a later consent.
     */
    private fun initData() {
        isFirstRun = true
        // AppLinkActivity saves a link opened before consent and starts this launch with
        // quick_launch: it goes straight to the main step, and the link is replayed once agreed.
        AppLaunchMonitor.setSkipSplashMode(!service<IMainService>().isPrivacyOK()
                && SafeIntentUtils.getBooleanExtraSafe(activity.intent, "quick_launch", false))
        mainStepStarted = false
        // Starts from appInitHelper's initialized state. saveAllowNetwork later forces it to true.
        allowNetwork = appInitHelper.isInitialized(AbsApplication.getInst())
        service<IMainService>().addPrivacyCallback(object : PrivacyCallback {
            override fun onPrivacyOK() {
                allowNetwork = appInitHelper.isInitialized(AbsApplication.getInst())
            }
        })
    }

    /**初始化步骤：检查权限并直接进入主步骤**/
    private fun stepInit() {
        // In skip-splash mode the device-id and first-run work is bypassed here. stepFinish then
        // performs initDid and the splash hook itself.
        if (AppLaunchMonitor.isSkipSplashMode()) {
            switchStep(stepMainIndex)
            return
        }
        initDid()
        if (activity.isDestroyed2()) {
            return
        }
        // Both values are captured before the first-run work, which may itself change state.
        val resumed = isResumed
        val inited = appDataInited
        // initData resets isFirstRun to true, so on the create path this block runs once and then
        // clears the flag.
        if (isFirstRun) {
            isFirstRun = false
            saveAllowNetwork()
            mTrackSessionStarted = true
            if (isColdStart) {
                tryInitAppData()
                val intent = activity.intent
                if (intent != null) {
                    val bundle = SafeIntentUtils.getExtrasSafe(intent)
                    if (bundle != null && bundle.getBoolean("from_notification")) {
                        MobClickCombiner.onEvent(AbsApplication.getInst(), "more_tab", "notify_click")
                        MobClickCombiner.onEvent(AbsApplication.getInst(), "apn", "recall")
                    }
                }
            }
            if (resumed && inited) {
                MobClickCombiner.onResume(activity)
            }
            switchStep(stepMainIndex)
        }
        // The splash hook fires only when app data was not inited at the last resume and the
        // activity is currently resumed.
        if (!inited && resumed) {
            (service<IMainService>().mainActivityLifeCycleHook as? ActivityHooks.SplashHook)?.onSplash(activity)
        }
    }

    /**
     * A device id is requested only when READ_PHONE_STATE is granted and the current id is empty.
     * The step-finished flag is recorded in every case.
     */
    private fun initDid() {
        if (PermissionsManager.getInstance().hasPermission(activity, "android.permission.READ_PHONE_STATE")) {
            if (TextUtils.isEmpty(AbsApplication.getInst().getDeviceId2())) {
                ServiceManager.getService(IArticleBaseService::class.java).initDeviceId()
            }
        }
        BaseModuleMSD.inst().put("new_user_permission_step_finished", true)
    }

    /**
     * Each call forces the flag to true and passes it to handleFirstLaunch again.
     */
    private fun saveAllowNetwork() {
        allowNetwork = true
        appInitHelper.handleFirstLaunch(AbsApplication.getInst(), allowNetwork)
    }

    /**
     * appDataInitTried is set even when tryInit throws, so a failed init is not retried by later
     * calls.
     */
    private fun tryInitAppData() {
        if (!appDataInitTried) {
            try {
                ServiceManager.getService(IArticleBaseService::class.java).getAppData().tryInit(activity)
            } catch (ex: Exception) {
                EnsureManager.ensureNotReachHere(ex)
            }

            appDataInitTried = true
        }
    }

    /**主步骤0：跳转MainActivity并显示dialog**/
    private fun stepGoMainActivity() {
        // mainStepStarted is set before the view check. If the view is invalid, this step is never
        // attempted again.
        if (mainStepStarted) {
            return
        }
        mainStepStarted = true
        if (!activity.isViewValid()) {
            return
        }
        splashView.dismiss()
        loadMainActivity()
        showDialogExecute()
    }

    /**跳转MainActivity**/
    private fun loadMainActivity() {
        // The host's show is requested only the first time.
        if (!mainActivityLoaded) {
            mainActivityLoaded = true
            splashDepend.show()
        }
    }

    /**显示dialog**/
    private fun showDialogExecute() {
        // The privacy dialog path reaches the permission dialog through ToggleListener and
        // privacyOk. In both paths, the permission helper's onShow then leads to stepFinish.
        if (AppLaunchMonitor.canShowPrivacyDialog()) {
            permissionHelper.showPrivacyDialog(null)
        } else {
            this.dialogHelper.showPermissionDialog()
        }
    }

    /**主步骤1/2：显示MainActivity, 进行之后的相应操作**/
    private fun stepFinish() {
        // The order matters here. onSplashPause runs before onSplashDestroy so the pause
        // bookkeeping happens while isResumed is still true. onSplashDestroy clears mainHandler
        // before the post, so SplashFinishRunnable survives that clear.
        mTrackSessionStarted = true
        tryInitAppData()
        if (AppLaunchMonitor.isSkipSplashMode()) {
            initDid()
            (service<IMainService>().mainActivityLifeCycleHook as? ActivityHooks.SplashHook)?.onSplash(activity)
        } else {
            splashDepend.hide()
        }
        //权限提示结束之后进行一轮检测
        service<IMainService>().doPermissionCallback()
        splashDepend.release()
        processIntentAction()
        if (isResumed) {
            onSplashPause()
        }
        onSplashDestroy()
        mainHandler.post(SplashFinishRunnable)
        mainStepDone = true
    }

    private object SplashFinishRunnable : Runnable {
        override fun run() {
            TaskScheduler.onSplashFinished()
        }
    }

    /**
     * The branches are checked in priority order: skip-splash mode, then plugin load, then login,
     * then redirect. Only one of them acts.
     */
    private fun processIntentAction() {
        if (AppLaunchMonitor.isSkipSplashMode()) {
            var savedBundle: Bundle? = null
            var savedUri: Uri? = null
            val currentIntent = activity.intent
            if (currentIntent != null) {
                savedBundle = SafeIntentUtils.getBundleExtraSafe(currentIntent, "saved_bundle")
            }

            if (currentIntent != null) {
                savedUri = SafeIntentUtils.getParcelableExtraSafe(currentIntent, "saved_data") as? Uri
            }

            //start saved intent
            val zlinkService = service(IZlinkService::class.java)
            zlinkService.startSavedIntent(activity)
        } else if (this.isLoadPluginIntent) {
            AppLaunchMonitor.setIsRedirectToLoadPlugin()
            val videoContext = VideoContext.getVideoContext(activity)
            videoContext?.pause()
        } else if (this.isLoginIntent) {
            //登陆的拉起不需要启动redirect
        } else if (isRedirectIntent) {
            val intent = activity.intent ?: return
            val savedBundle = SafeIntentUtils.getBundleExtraSafe(intent, "redirect_bundle")
            val savedUri = SafeIntentUtils.getParcelableExtraSafe(intent, "redirect_data") as? Uri
            val zlinkService = ServiceManager.getService(IZlinkService::class.java)
            zlinkService.startSavedIntent(activity)
        }
    }

    /**
     * Each of these flags is read from the intent on every access, and is false when there is no
     * intent.
     */
    private val isRedirectIntent: Boolean
        get() {
            val intent = activity.intent
            return if (intent != null) {
                SafeIntentUtils.getBooleanExtraSafe(intent, "is_redirect", false)
            } else false
        }

    private val isLoadPluginIntent: Boolean
        get() {
            val intent = activity.intent
            return if (intent != null) {
                SafeIntentUtils.getBooleanExtraSafe(intent, "should_load_plugin", false)
            } else false
        }

    private val isLoginIntent: Boolean
        get() {
            val intent = activity.intent
            val shouldLogin = intent?.let { SafeIntentUtils.getBooleanExtraSafe(it, "should_login", false) }
                    ?: false
            val shouldToutiaoLogin = intent?.let { SafeIntentUtils.getBooleanExtraSafe(it, "should_toutiao_login", false) }
                    ?: false
            return shouldLogin || shouldToutiaoLogin
        }

    /**
     * Returns true to keep this instance when there is no intent, when FLAG_ACTIVITY_CLEAR_TASK is
     * set, or when the stack holds at most one activity. For example, if the stack holds another
     * non-finishing instance of this class whose component state is DEFAULT and whose taskId is
     * 12, this returns false and onSplashCreate finishes this instance.
     */
    private fun checkSingleInstance(): Boolean {
        val intent = activity.intent
        if (intent == null) {
            return true
        }

        if (FlagUtils.hasFlag(intent.flags, Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
            return true
        }
        val activityStack = ActivityStack.getActivityStack()
        if (activityStack.size <= 1) {
            return true
        }
        for (item in activityStack) {
            if (item == null) {
                continue
            }
            //finish duplicate instance
            if (item.javaClass == activity.javaClass && item != activity && !item.isFinishing) {
                var componentEnable = false
                try {
                    val pm = activity.packageManager
                    val enable = pm?.getComponentEnabledSetting(item.componentName)
                    // Only the ENABLED and DEFAULT component states count. If the lookup throws,
                    // componentEnable stays false and this instance is kept.
                    componentEnable = enable == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ||
                            enable == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    componentEnable = componentEnable && item.taskId > 0
                } catch (t: Throwable) {
                    Logger2.throwException(t)
                }

                if (componentEnable) {
                    Trace2.traceEndGroup(10000)
                    StartupTrace.stop()
                    AppLogCompat.onEventV3("finish_duplicate_splash")
                    if (Logger2.isDebug()) {
                        Logger2.debug("Launch", "SplashActivity.onCreate: finish duplicate Splash instance.")
                    }
                    return false
                }
            }

        }
        return true
    }

}
