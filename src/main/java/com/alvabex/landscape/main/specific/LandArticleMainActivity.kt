/*
 * Hosts the main screen: it installs the feed tab fragment, records startup trace spans, keeps one
 * live main instance and defers heavier startup work until five seconds after creation. Creation
 * opens trace spans that the first pre-draw callback closes, and posts tryDelayInit. delayInit
 * then queues named tasks on the shared StartupDispatcher and dispatches them, and destroy clears
 * that dispatcher. The delayInitDone, firstResume and hiddenTextureViews fields carry state
 * between lifecycle callbacks, and the static weak activityRef is shared by all instances. Each
 * method declared directly in the class first offers its call to the companion IFixer and skips
 * its own body when that returns non-null.
 */
package com.alvabex.landscape.main.specific

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.bytedance.android.standard.tools.logger.Logger
import com.bytedance.android.standard.tools.ui.UIUtils
import com.bytedance.common.jato.Jato
import com.bytedance.common.utility.concurrent.TTExecutors
import com.bytedance.startup.idledispatcher.NameRunnable
import com.bytedance.startup.idledispatcher.StartupDispatcher
import com.alvabex.abclient.specific.base.HostProxy
import com.alvabex.account.IAccountService
import com.alvabex.account.protocol.OnAccountRefreshListener
import com.alvabex.base.appsetting.AppSettings
import com.alvabex.base.extension.service
import com.alvabex.base.extension.toast
import com.alvabex.base.framework.BaseModuleMSD
import com.alvabex.base.log.AppLogCompat
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.monitor.Trace2
import com.alvabex.base.page.PageLifeCycleDispatcher
import com.alvabex.base.utils.MainProcessUtils
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.commonui.uikit.snackbar.XGSnackBar
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.component.lifecycle.LifeCycleDispatcher
import com.alvabex.framework.ui.slide.OnSlideDrawListener
import com.alvabex.intent.SafeIntentUtils
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.feed.protocol.IFeedInsertCallback
import com.alvabex.landscape.feed.protocol.IFeedTabService
import com.alvabex.landscape.main.protocol.IMainHelper
import com.alvabex.landscape.main.protocol.IMainService
import com.alvabex.landscape.main.specific.exit.ExitHandler
import com.alvabex.landscape.video.protocol.d.VideoAutoPauseResumeHandler
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.alvabex.share.UgShareManager
import com.alvabex.utility.GlobalHandler
import com.alvabex.utility.Singleton
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.alvabex.utility.taskqueue.TaskScheduler
import com.veldavia.builddependencies.dependency.ServiceManager
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R
import com.ss.android.common.lib.MobClickCombiner
import com.ss.android.newmedia.app.DeferredInit
import com.ss.android.videoshop.api.stub.AutoPauseResumeLifeCycleHandler
import com.ss.android.videoshop.context.VideoContext
import java.lang.ref.WeakReference

open class LandArticleMainActivity : LandscapeMainActivity(), OnAccountRefreshListener, OnSlideDrawListener {

    companion object {
        /**
         * Read at the top of each method below; when it is set and its fix call returns non-null,
         * the method body is skipped, and handleAppJump and getMMainHelper return that result's
         * value instead.
         */
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        // The main activity currently alive; an older one is finished when a new one is created.
        private var activityRef = WeakReference<Activity>(null)
    }

    /**
     * Set when delayInit begins its work; it stops a second run of delayInit and gates the paused
     * hook in onMainPaused.
     */
    private var delayInitDone = false
    /**
     * Content root cached by onContentChanged; null when that root is not a ViewGroup.
     */
    private var contentView: ViewGroup? = null
    /**
     * Feed tab fragment from initContentFragment; handleAppJump and onMainBackPressed reach it
     * only through an IFeedInsertCallback cast, which yields null when it is null or of another
     * type.
     */
    private var feedFragment: Fragment? = null
    /**
     * The launch log and the launching intent's jump are handled only on the first resume. Later
     * intents arrive through onNewIntentWithoutSplash.
     */
    private var firstResume = true

    /**
     * ExitHandler is created only on the first get(). onMainBackPressed uses peek() to see whether
     * it exists without creating it.
     */
    private val mainHelperLazy = lazy {
        object : Singleton<IMainHelper>() {
            override fun create(vararg args: Any?): IMainHelper {
                return ExitHandler(this@LandArticleMainActivity)
            }
        }
    }

    /**
     * Lazily resolved; onCreateWithoutSplash fetches its own local VideoContext rather than
     * reading this property.
     */
    private val videoContext: VideoContext by lazy {
        VideoContext.getVideoContext(this)
    }

    /**
     * Runs at construction, before onCreateWithoutSplash, so the "Main.splash" span ends when onCreateWithoutSplash
     * starts.
     */
    init {
        StartupTrace.start("MAIN_MODULE", "Main.splash")
    }

    // Texture and surface views hidden while a slideable view is drawn, shown again on resume.
    private val hiddenTextureViews = HashSet<View>()

    /**
     * Walks the tree depth first: groups are only descended, and only texture or surface views
     * that are visible right now are hidden and recorded, so a view that was already gone is not
     * recorded and stays gone on recovery.
     */
    private fun hideTextureViews(view: View) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setTextureViewGone", "(Landroid/view/View;)V", this, arrayOf(view)) != null) {
            return
        }
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childAt = view.getChildAt(i)
                hideTextureViews(childAt)
            }
        } else if ((view is TextureView || view is SurfaceView) && view.visibility == View.VISIBLE) {
            hiddenTextureViews.add(view)
            view.setVisibilityGone()
        }
    }

    /**
     * Queued by delayInit with first set to true. When isActive() is false, the resumed hook is
     * skipped and doAppDnuRequest runs instead, but only when first is true.
     */
    private fun onActivityResumedCanDelay(first: Boolean) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onActivityResumedCanDelay", "(Z)V", this, arrayOf(first)) != null) {
            return
        }
        if (!isActive()) {
            if (first) {
                service(IMainService::class).getMainActivityLifeCycleHook().doAppDnuRequest(this)
            }
            return
        }
        if (Logger.isDebugEnabled()) {
            Logger.d("Launch", "MainActivity.onActivityResumedCanDelay: first = $first")
        }
        service(IMainService::class).getMainActivityLifeCycleHook().doOnActivityResumedCanDelay(this)
    }

    /**
     * Hands the jump extras to the feed fragment. Returns false for a null intent or when
     * anti-addiction is on, and true otherwise, even when the fragment does not take the insert.
     */
    private fun handleAppJump(intent: Intent?): Boolean {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("handleAppJump", "(Landroid/content/Intent;)Z", this, arrayOf(intent))
            if (result != null) {
                return result.value as Boolean
            }
        }
        if (intent != null) {
            // When absent, the boolean extras fall back to false for showComments and true for
            // forceRefresh.
            val category = SafeIntentUtils.getStringExtraSafe(intent, "enter_category")
            val midVideoId = SafeIntentUtils.getStringExtraSafe(intent, "feed_insert_mid_video_id")
            val longVideoId = SafeIntentUtils.getStringExtraSafe(intent, "feed_insert_long_video_id")
            val showComments = SafeIntentUtils.getBooleanExtraSafe(intent, "feed_show_comments", false)
            val forceRefresh = SafeIntentUtils.getBooleanExtraSafe(intent, "force_refresh", true)
            // Anti-addiction blocks the jump entirely and shows a toast instead when a video was
            // shared.
            if (service(ILandAntiAddictionService::class.java).isAntiAddictionEnable()) {
                if (midVideoId != null || longVideoId != null) {
                    toast(getString(R.string.antiaddiction_open_share_url))
                }
                return false
            }
            // The mid id wins when both ids are set. For example, a null midVideoId and a
            // longVideoId of "42" pass "42" with 6, and a midVideoId of "7" passes "7" with 0
            // whatever the long id is.
            val insertCallback = feedFragment as? IFeedInsertCallback
            insertCallback?.addInsertVideo(
                category,
                midVideoId ?: longVideoId,
                if (midVideoId == null) 6 else 0,
                showComments,
                forceRefresh
            )
            return true
        }
        return false
    }

    /**
     * Returns the lazy ExitHandler holder, or the fixer's holder when it supplies one; reading
     * mainHelperLazy.value builds the holder, not the ExitHandler.
     */
    private fun getMMainHelper(): Singleton<IMainHelper> {
        val fixer = __fixer_ly06__
        if (fixer != null) {
            val result = fixer.fix("getMMainHelper", "()Lcom/alvabex/utility/Singleton;", this, arrayOf())
            if (result != null) {
                @Suppress("UNCHECKED_CAST")
                return result.value as Singleton<IMainHelper>
            }
        }
        return mainHelperLazy.value
    }

    /**
     * Sends the app_start and launch_log events only while the has_send_app_start_event flag in
     * BaseModuleMSD is unset; the flag is written after both events have been sent.
     */
    private fun reportLaunchLog() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("reportLaunchLog", "()V", this, arrayOf()) != null) {
            return
        }
        if (!BaseModuleMSD.inst().getBoolean("has_send_app_start_event")) {
            MobClickCombiner.onEvent(this, "app_start", "enter_launch")
            // code_launch_mode reuses a label stored earlier; when the stored label is null or
            // empty, "enter_launch" is saved and sent.
            var label = BaseModuleMSD.inst().get("launch_log_first_gd_label") as String?
            if (TextUtils.isEmpty(label)) {
                BaseModuleMSD.inst().put("launch_log_first_gd_label", "enter_launch")
                label = "enter_launch"
            }
            AppLogCompat.onEventV3("launch_log", "gd_label", "enter_launch", "entrance", "ArticleMainActivity",
                "code_launch_mode", label)
            BaseModuleMSD.inst().put("has_send_app_start_event", true)
        }
    }

    /**
     * Closes the "Main.init" span opened in onCreateWithoutSplash and opens "Feed.init". The Trace2
     * end/start ids are paired with those in onCreateWithoutSplash.
     */
    private fun onFirstFrameDraw() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onFistFrameDraw", "()V", this, arrayOf()) != null) {
            return
        }
        StartupTrace.end("AB_MODULE", "Main.init")
        StartupTrace.start("AB_MODULE", "Feed.init")
        Trace2.traceEnd(10005)
        Trace2.traceBegin(10009)
    }

    /**
     * Target of the callback posted 5000 ms after onCreateWithoutSplash.
     */
    private fun tryDelayInit() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("tryDelayInit", "()V", this, arrayOf()) != null) {
            return
        }
        delayInit()
    }

    /**
     * Finishes a previous, different main instance and records this one. Any Throwable is
     * swallowed so onCreateWithoutSplash goes on regardless.
     */
    private fun checkMainInstance() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("checkMainInstance", "()V", this, arrayOf()) != null) {
            return
        }
        try {
            // If the reference holds an older main activity A and this is B, A is finished and B
            // is stored; if it already holds B, nothing is finished and B is stored again.
            var previous = activityRef.get()
            if (previous != null) {
                if (previous == this) {
                    previous = null
                }
                previous?.finish()
            }
            activityRef = WeakReference(this)
        } catch (ignored: Throwable) {
        }
    }

    private fun configJato() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("configJato", "()V", this, arrayOf()) != null) {
            return
        }
        // The boost runs on test or beta channels, or when the Jato switch in app settings is
        // enabled; otherwise nothing is changed.
        if (HostProxy.instance.isTestChannel() || HostProxy.instance.isBetaVersionChannel()
            || AppSettings.inst().mJatoSwitch.enable()) {
            val boostDuration = 10000L
            Jato.tryCpuBoost(boostDuration)
            Jato.tryGpuBoost(boostDuration)
            Jato.boostRenderThread(TTExecutors.getNormalExecutor())
        }
    }

    private fun delayInit() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("delayInit", "()V", this, arrayOf()) != null) {
            return
        }
        // The flag is set before any work, so a repeated call fails this check. The destroyed and
        // finishing checks cover the posted callback firing after the activity has ended.
        if (!delayInitDone && !isDestroyed2() && !isFinishing) {
            delayInitDone = true
            AppLaunchMonitor.markDelayInitStart()
            idleInit()
            AppLaunchMonitor.setMainLaunchFinished()
            DeferredInit.getInstance().forceInit()
            // get() here creates the ExitHandler, so from now on onMainBackPressed finds it
            // through peek().
            getMMainHelper().get()?.onPrivacyAgreed()
            StartupDispatcher.getInstance().addTask(object : NameRunnable("onActivityResumedCanDelay") {
                override fun run() {
                    onActivityResumedCanDelay(true)
                }
            })
            if (SettingDebugUtils.isDebugMode() && MainProcessUtils.isMainProcess()) {
                // addTask returns the dispatcher, so the coverage task is queued right after the
                // app-log task.
                StartupDispatcher.getInstance().addTask(AppLogVerifyTask("tryInitAppLogVerifyClient"))
                    .addTask(UploadCoverageTask("uploadCoverageFileTask"))
            }
            StartupDispatcher.getInstance().addTask(LaunchExecutorTask("launchExecutor"))
            // Hands on every task queued so far, including the two queued by idleInit.
            StartupDispatcher.getInstance().dispatch()
            return
        }
        // Reached on a repeated call or when the activity is destroyed or finishing; the DNU
        // request is made only when no earlier run set the flag.
        if (!delayInitDone) {
            ServiceManager.getService(IMainService::class.java).getMainActivityLifeCycleHook().doAppDnuRequest(this)
        }
    }

    private fun idleInit() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("idleInit", "()V", this, arrayOf()) != null) {
            return
        }
        // When the view is not valid, nothing is queued here, but delayInit still goes on with its
        // remaining steps.
        if (!isViewValid()) {
            return
        }
        if (Logger.isDebugEnabled()) {
            Logger.d("Launch", "LandMainActivity.idleInit")
        }
        // Both tasks are only queued here; the later dispatch() in delayInit hands them on. The
        // second task is also named showWarning.
        StartupDispatcher.getInstance().addTask(NetProxyCheckTask("showWarning"))
            .addTask(object : NameRunnable("showWarning") {
                override fun run() {
                    if (SettingDebugUtils.isDebugMode()) {
                        val fontScale = ScaleUtils.getFontScale(this@LandArticleMainActivity)
                        // Only debug builds with a font scale above 1.0, such as 1.3, show a toast
                        // with the scale.
                        if (fontScale > 1.0f) {
                            ToastUtils.showToast(this@LandArticleMainActivity, "当前系统字号缩放比例为：$fontScale")
                        }
                    }
                }
            })
    }

    private fun initContentFragment() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("initContentFragment", "()V", this, arrayOf()) != null) {
            return
        }
        // The fragment replaces whatever is in main_container, and commitAllowingStateLoss lets
        // the commit go through even after state has been saved. When the service returns null, no
        // fragment is added.
        feedFragment = service(IFeedTabService::class).getFeedTabFragment()
        val fragment = feedFragment
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun setAllTextureViewAndSurfaceViewGone() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("setAllTextureViewAndSurfaceViewGone", "()V", this, arrayOf()) != null) {
            return
        }
        // Starts from the content root, so decor views outside it are left alone.
        val view = findView(android.R.id.content) as ViewGroup
        hideTextureViews(view)
    }

    private fun recoverAllTextureViewAndSurfaceView() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("recoverAllTextureViewAndSurfaceView", "()V", this, arrayOf()) != null) {
            return
        }
        // Only views that hideTextureViews hid are shown again, and the set is emptied so each
        // view is restored once.
        for (view in hiddenTextureViews) {
            view.setVisibilityVisible()
        }
        hiddenTextureViews.clear()
    }

    override fun onResultWithoutSplash(requestCode: Int, resultCode: Int, data: Intent?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doOnActivityResult", "(IILandroid/content/Intent;)V", this,
                arrayOf(requestCode, resultCode, data)) != null) {
            return
        }
        // Activity results reach a PageLifeCycleDispatcher before super handles them; other
        // dispatcher types get nothing here.
        if (PageLifeCycleDispatcher::class.java.isInstance(lifeCycleDispatcher)) {
            val dispatcher: LifeCycleDispatcher? = lifeCycleDispatcher
            (dispatcher as? PageLifeCycleDispatcher)?.dispatchActivityResult(requestCode, resultCode, data)
        }
        super.onResultWithoutSplash(requestCode, resultCode, data)
    }

    override fun onNewIntentWithoutSplash(intent: Intent?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doOnNewIntent", "(Landroid/content/Intent;)V", this, arrayOf(intent)) != null) {
            return
        }
        // Runs for every new intent after super, while the launching intent is handled once, in
        // onMainResumed.
        super.onNewIntentWithoutSplash(intent)
        handleAppJump(intent)
    }

    override fun onCreateWithoutSplash(bundle: Bundle?) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doOnCreate", "(Landroid/os/Bundle;)V", this, arrayOf(bundle)) != null) {
            return
        }
        // configJato and checkMainInstance run before super.onCreateWithoutSplash, so the boost and the
        // single-instance check happen before the layout is built.
        StartupTrace.end("MAIN_MODULE", "Main.splash")
        StartupTrace.start("AB_MODULE", "Main.init")
        Trace2.traceResumeGroup(10000)
        Trace2.traceBegin(10005)
        configJato()
        checkMainInstance()
        // The share tip offset is the dimension plus 10 dp converted to pixels; with a 30 px
        // dimension at density 3.0 that is 30 + 30 = 60.
        UgShareManager.getInstance().addAsnycDownloadShareActivity(javaClass,
            resources.getDimensionPixelOffset(R.dimen.share_tip_offset) + UIUtils.dip2Px(this, 10.0f).toInt())
        super.onCreateWithoutSplash(bundle)
        window?.setBackgroundDrawableResource(R.color.main_window_background)
        // Paired with the removal in onMainDestroyed, so the listener does not outlive this
        // instance.
        service(IAccountService::class).getISpipeData().addAccountListener(this)
        initContentFragment()
        // When tryStartTask returns false, the executor is launched now; LaunchExecutorTask calls
        // launchExecutor again from the delayed tasks.
        if (!TaskScheduler.getInstance().tryStartTask()) {
            TaskScheduler.getInstance().launchExecutor()
        }
        var observer: ViewTreeObserver? = window.decorView.viewTreeObserver
        val videoContext = VideoContext.getVideoContext(this)
        // This handler and the VideoAutoPauseResumeHandler below are both registered on the same
        // lifecycle.
        videoContext.registerLifeCycleVideoHandler(lifecycle, AutoPauseResumeLifeCycleHandler(videoContext))
        // The listener removes itself on the first pre-draw, so onFirstFrameDraw runs once;
        // returning true lets that frame draw.
        observer?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val current = observer
                if (current == null || !current.isAlive) {
                    // The observer may have died since it was taken; remove the listener from the live one.
                    observer = window.decorView.viewTreeObserver
                }
                observer?.removeOnPreDrawListener(this)
                onFirstFrameDraw()
                return true
            }
        })
        // The posted callback is not removed on destroy, so delayInit checks for a destroyed or
        // finishing activity when it fires.
        GlobalHandler.getMainHandler().postDelayed({
            tryDelayInit()
        }, 5000)
        val currentLifecycle = lifecycle
        val autoPauseResumeHandler = VideoAutoPauseResumeHandler(videoContext)
        // Configured with audio focus enabled and auto audio focus loss disabled before
        // registration.
        autoPauseResumeHandler.setEnableAutoAudioFocusLoss(false)
        autoPauseResumeHandler.setEnableAudioFocus(true)
        videoContext.registerLifeCycleVideoHandler(currentLifecycle, autoPauseResumeHandler)
    }

    override fun onMainResumed() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doOnResume", "()V", this, arrayOf()) != null) {
            return
        }
        super.onMainResumed()
        // The launch log and the intent jump run on the first resume only; texture views are
        // restored and the display hint is sent on every resume.
        if (firstResume) {
            firstResume = false
            reportLaunchLog()
            handleAppJump(intent)
        }
        recoverAllTextureViewAndSurfaceView()
        // 0 is View.VISIBLE, the counterpart of the View.GONE hint of 8 sent on pause.
        window?.decorView?.dispatchDisplayHint(0)
    }

    override fun onMainPaused() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doOnPause", "()V", this, arrayOf()) != null) {
            return
        }
        super.onMainPaused()
        window?.decorView?.dispatchDisplayHint(8)
        XGSnackBar.setGravity(0)
        // The paused hook runs only once delayInit has queued the resumed one.
        if (delayInitDone) {
            ServiceManager.getService(IMainService::class.java).getMainActivityLifeCycleHook().doOnActivityPausedCanDelay(this)
        }
    }

    override fun onMainDestroyed() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doOnDestroy", "()V", this, arrayOf()) != null) {
            return
        }
        super.onMainDestroyed()
        service(IAccountService::class).getISpipeData().removeAccountListener(this)
        // Clears the process-wide StartupDispatcher instance that delayInit and idleInit fill.
        StartupDispatcher.getInstance().clear()
        // Cleared only while it still points here, because a newer instance that finished this one
        // in checkMainInstance has already replaced the reference and must keep it.
        if (activityRef.get() == this) {
            activityRef.clear()
        }
        // When the FPS monitor service is absent, the call is skipped.
        ServiceManager.getService(IFpsMonitor::class.java)?.endAllQuietly()
    }

    override fun onMainBackPressed() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("doOnBackPressed", "()V", this, arrayOf()) != null) {
            return
        }
        // Back is consumed when the feed fragment handles it. Otherwise, an existing helper
        // handles it as privacy declined; with no helper, an exit broadcast is sent and the
        // activity finishes.
        val insertCallback = feedFragment as? IFeedInsertCallback
        if (insertCallback != null && insertCallback.doBackPressed()) {
            return
        }
        // peek() does not create the helper; it exists only after delayInit or an earlier get(),
        // so before delayInit has run, back takes the broadcast-and-finish path.
        if (getMMainHelper().peek() != null) {
            getMMainHelper().get()?.onPrivacyDeclined()
        } else {
            ExitHandler.sendBackPressExitBroadcast(applicationContext)
            finish()
        }
    }

    override fun onAccountRefresh(success: Boolean, refreshed: Boolean, code: Int) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onAccountRefresh", "(ZZI)V", this, arrayOf(success, refreshed, code)) != null) {
            return
        }
        // Only a refresh that actually refreshed, with a user logged in, asks for the
        // anti-addiction password; success and code are not read.
        if (!refreshed) {
            return
        }
        if (service(IAccountService::class).getISpipeData().isLogin()) {
            service(ILandAntiAddictionService::class).requestAntiAddictionPassword()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onConfigurationChanged", "(Landroid/content/res/Configuration;)V", this,
                arrayOf(newConfig)) != null) {
            return
        }
        super.onConfigurationChanged(newConfig)
        // Any non-landscape orientation, including undefined, is set back to 6, the platform value
        // for sensor landscape.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = 6
        }
    }

    override fun onContentChanged() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onContentChanged", "()V", this, arrayOf()) != null) {
            return
        }
        super.onContentChanged()
        val view = findViewById<View>(android.R.id.content)
        // The safe cast stores null when the content root is not a ViewGroup.
        contentView = view as? ViewGroup
    }

    /**
     * Hides visible texture and surface views while a slideable view draws. onMainResumed shows them
     * again.
     */
    override fun onSlideableViewDraw() {
        val fixer = __fixer_ly06__
        if (fixer != null && fixer.fix("onSlideableViewDraw", "()V", this, arrayOf()) != null) {
            return
        }
        setAllTextureViewAndSurfaceViewGone()
    }
}
