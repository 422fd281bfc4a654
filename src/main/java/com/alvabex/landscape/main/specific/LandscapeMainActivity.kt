/*
 * Routes the Android lifecycle either to a SplashController while a splash is active, or to
 * protected hooks that subclasses override once it is gone. The splash state is read through
 * isActive2, which is true only while splashDelegate is non-null and not finished. onCreate builds
 * the controller with a host object: getContainer lazily inflates the layout, show runs
 * onCreateWithoutSplash, hide replays start and resume, and release clears the delegate. After
 * release, every routed callback (result, back, intent, pause, resume, stop, destroy) goes to the
 * main-side hook instead of the splash.
 */
package com.alvabex.landscape.main.specific

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import com.vallaro.ViewInflater
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.helper.DeviceIdLockHelper
import com.alvabex.base.monitor.AppLaunchMonitor
import com.alvabex.base.monitor.StartupTrace
import com.alvabex.base.monitor.Trace2
import com.alvabex.framework.ui.AbsActivity
import com.alvabex.framework.ui.state.StateQuery
import com.alvabex.landscape.main.specific.splash.SplashContainerHost
import com.alvabex.landscape.main.specific.splash.SplashController
import com.alvabex.quality.protocol.fps.Action
import com.alvabex.quality.protocol.fps.FpsEvent
import com.alvabex.quality.protocol.fps.IFpsMonitor
import com.alvabex.utility.ImmersedStatusBarUtils
import com.veldavia.builddependencies.dependency.ServiceManager
import com.ss.android.article.video.landscape.R

abstract class LandscapeMainActivity : AbsActivity(), StateQuery {
    /**
     * Set in onCreate and cleared by the host's release(); null means the splash phase is over for
     * this activity instance.
     */
    private var splashDelegate: SplashController? = null

    // Hooks below are only invoked once the splash is no longer shown
    protected open fun onResultWithoutSplash(requestCode: Int, resultCode: Int, data: Intent?) {}
    protected open fun onNewIntentWithoutSplash(intent: Intent?) {}
    protected open fun onCreateWithoutSplash(savedInstanceState: Bundle?) {}

    /**
     * During the splash, this defers to the controller's getAllowNetwork (true if the delegate is
     * null); otherwise it is always true.
     */
    override fun isEnabled() = if (isActive2()) splashDelegate?.getAllowNetwork() ?: true else true
    override fun isActive2() = splashDelegate.let {  it != null &&  !it.isFinished() }
    protected open fun onMainResumed() {}
    protected open fun onMainPaused() {}
    protected open fun onMainDestroyed() {}

    protected open fun onMainBackPressed() {}
    protected val layoutId: Int
        get() = R.layout.gl
    protected open fun onMainStopped() {}

    private var splashContainer: ViewGroup? = null
    final override fun enableFrescoDoubleCheck(): Boolean = super.enableFrescoDoubleCheck()
    final override fun enableInitHook(): Boolean = false
    /**
     * Needs the privacy flag to be set, and then either no active splash or a controller whose
     * getMTrackSession is true.
     */
    final override fun enableMobClick(): Boolean = LandscapeSettings.instance.grSettings.privacyDialogClickKnown.get() && ( !isActive2() || splashDelegate?.getMTrackSession() ?: false )

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isActive2()) {
            splashDelegate?.onActivityResult(requestCode, resultCode, data)
        } else {
            onResultWithoutSplash(requestCode, resultCode, data)
        }
    }

    /**
     * While the splash is active, the press is ignored and super.onBackPressed is not called;
     * afterwards only onMainBackPressed runs.
     */
    final override fun onBackPressed() {
        if (!isActive2()) {
            onMainBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StartupTrace.begin("SUB_MODULE", "Main.onCreate")
        // The controller is assigned before super.onCreate runs, so isActive2 already reports the
        // splash during the base onCreate; onSplashCreate is called only after it.
        splashDelegate = SplashController(this, object : SplashContainerHost {
            override fun getContainer(): ViewGroup {
                // Inflates and calls setContentView at most once; later calls return the cached
                // container.
                var container = splashContainer
                if (container == null) {
                    // When preloading is enabled, ViewInflater may still return null, which falls
                    // through to a normal inflate.
                    val preloaded = if (LandscapeSettings.instance.viewPreloadSettings.config.enable()) {
                        ViewInflater.inflate(this@LandscapeMainActivity, layoutId)
                    } else {
                        null
                    }
                    // Fall back to regular inflation when no preloaded view is available
                    setContentView(preloaded ?: LayoutInflater.from(this@LandscapeMainActivity).inflate(layoutId, null))
                    // If the layout has no view with this id, container stays null and the !!
                    // below throws.
                    container = findViewById<ViewGroup>(R.id.aas)
                }
                splashContainer = container
                return container!!
            }

            override fun show() {
                // savedInstanceState is the one captured by the enclosing onCreate, and the
                // Main.onCreate trace begun there ends here rather than at the end of onCreate.
                onCreateWithoutSplash(savedInstanceState)
                StartupTrace.end("SUB_MODULE", "Main.onCreate")
            }

            override fun hide() {
                Trace2.traceEnd(10003)
                Trace2.traceEnd(10002)
                Trace2.traceEnd(10011)
                if (AppLaunchMonitor.isNewUserFirstLaunch()) {
                    StartupTrace.metrics.appPeriod = SystemClock.elapsedRealtime()
                }
                // If the activity is not active at hide time, nothing is replayed here; the next
                // onResume then takes the main path.
                if (isActive) {
                    // Replay the lifecycle events held back while the splash was shown
                    lifeCycleDispatcher?.also {
                        it.dispatchOnStart()
                        it.dispatchOnResume()
                    }
                    onMainResumed()
                }
            }

            override fun release() {
                // Clearing the delegate is what flips isActive2 to false for all later callbacks.
                splashDelegate = null
                DeviceIdLockHelper.onPermissionOk()
                if (AppLaunchMonitor.isNewUserFirstLaunch()) {
                    StartupTrace.metrics.permissionDelay = SystemClock.elapsedRealtime()
                }
            }
        })
        super.onCreate(savedInstanceState)
        splashDelegate?.onSplashCreate()
        requestDisableSaveInstanceState()
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (isActive2()) {
            splashDelegate?.onSplashDestroy()
        } else {
            onMainDestroyed()
        }
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (!isActive2()) {
            onNewIntentWithoutSplash(intent)
        }
    }

    final override fun onPause() {
        super.onPause()
        if (isActive2()) {
            splashDelegate?.onSplashPause()
        } else {
            onMainPaused()
        }
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    final override fun onResume() {
        StartupTrace.begin("SUB_MODULE", "Main.onResume")
        super.onResume()
        if (isActive2()) {
            splashDelegate?.onSplashResume()
        } else {
            onMainResumed()
        }
        (ServiceManager.getService(IFpsMonitor::class.java))?.startWithEventQuietly(FpsEvent("app_launcher", Action.CHANGE))
        StartupTrace.end("SUB_MODULE", "Main.onResume")
    }

    final override fun onStart() {
        StartupTrace.begin("SUB_MODULE", "Main.onStart")
        super.onStart()
        StartupTrace.end("SUB_MODULE", "Main.onStart")
    }

    /**
     * Unlike the other lifecycle overrides, onStop is not final, so a subclass override must call
     * super to keep the splash and main routing.
     */
    override fun onStop() {
        super.onStop()
        if (isActive2()) {
            splashDelegate?.doOnStop()
        } else {
            onMainStopped()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Reapplied on every focus gain, because the system can bring the bars back after
            // focus is lost.
            ImmersedStatusBarUtils.enterFullScreenHideNavigation(activity)
        }
    }
}
