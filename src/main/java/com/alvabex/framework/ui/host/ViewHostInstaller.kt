/*
 * Chooses an install routine from the host's type, and each builds a lifecycle monitor that
 * reports attach, detach, show and hide to the ViewHostObserver; pages and scenes also get a
 * transit callback. Call install once after construction, since it copies both fields onto the
 * ViewHost. Each monitor's onDestroy unregisters itself and nulls the fields, so one installer
 * covers one host lifetime.
 */
package com.alvabex.framework.ui.host

import com.bytedance.scene.Scene
import com.bytedance.scene.animation.interaction.InteractionNavigationPopAnimationFactory
import com.bytedance.scene.ktx.navigationScene
import com.alvabex.component.lifecycle.ILifeCycleProvider
import com.alvabex.component.lifecycle.LifeCycleMonitor
import com.alvabex.framework.ui.lifecycle.LifeCycleMonitorDefaults.StubLifeCycleMonitor
import com.alvabex.framework.ui.slide.SlideMarker

/**
 * Installs a lifecycle monitor and, where supported, a transit callback on a [ViewHost]
 * according to its type.
 */
internal class ViewHostInstaller(
    val viewHost: ViewHost,
    val viewHostStack: ViewHostObserver
) {

    private var monitor: LifeCycleMonitor? = null

    /**
     * Typed Any because pages store a SlideMarker and scenes an InteractionCallback; destroy
     * handlers cast back to the matching type before unregistering.
     */
    private var callback: Any? = null

    fun install() {
        when (viewHost.type) {
            ViewHost.Type.PAGE -> installPage()
            ViewHost.Type.SCENE -> installScene()
            ViewHost.Type.FRAGMENT -> installFragment()
            else -> {
            }
        }

        // Assigned even when nothing matched or the host object was null, leaving both ViewHost
        // fields null.
        viewHost.lifeCycleMonitor = monitor
        viewHost.transitListener = callback
    }

    fun installPage() {
        // A PAGE host without a page object returns early with no monitor or callback.
        val page = viewHost.page ?: return

        monitor = object : StubLifeCycleMonitor() {
            override fun onCreate(activity: Any?) {
                viewHostStack.onHostAttach(viewHost)
            }

            override fun onDestroy() {
                super.onDestroy()

                // On destroy the observer gets show, then hide, before cleanup.
                viewHostStack.onHostShow(viewHost)
                viewHostStack.onHostHide(viewHost)

                (callback as? SlideMarker)?.also(page::removePagePopAnimListener)
                page.unregisterLifeCycleMonitor(this)
                callback = null
                monitor = null
            }
        }

        // Empty marker whose only use here is as the token handed to removePagePopAnimListener on
        // destroy.
        callback = object : SlideMarker {

        }
    }

    fun installScene() {
        val scene = viewHost.scene ?: return

        monitor = object : LifeCycleMonitor.Stub() {
            override fun onCreate(item: Any?) {
                viewHostStack.onHostAttach(viewHost)
            }

            override fun onResume() {
                super.onResume()

                viewHostStack.onHostDetach(viewHost)
            }

            override fun onDestroy() {
                super.onDestroy()

                viewHostStack.onHostShow(viewHost)
                viewHostStack.onHostHide(viewHost)

                scene.unregisterLifeCycleMonitor(this)
                (callback as? InteractionNavigationPopAnimationFactory.InteractionCallback)?.also {
                    (scene as Scene).navigationScene?.unregisterInteractionCallback(it)
                }

                monitor = null
                callback = null
            }
        }

        callback = object : InteractionNavigationPopAnimationFactory.InteractionCallback {
            // Last fraction from the interactive pop; onFinish compares it against the halfway
            // mark.
            private var progress: Float = 0F

            override fun onStart() {
                viewHostStack.onHostTransit(TransitState.START, viewHost)
            }

            override fun onProgress(f: Float) {
                progress = f
            }

            // Example: released at 0.6 gives END; at exactly 0.5 the strict comparison gives
            // CANCEL.
            override fun onFinish() {
                // Past the halfway point the pop counts as completed
                if (progress > 0.5F) {
                    viewHostStack.onHostTransit(TransitState.END, viewHost)
                } else {
                    viewHostStack.onHostTransit(TransitState.CANCEL, viewHost)
                }
            }
        }
    }

    fun installFragment() {
        // Fragments get no transit callback, so callback stays null.
        val hostFragment = viewHost.fragment ?: return

        monitor = object : LifeCycleMonitor.Stub() {
            override fun onCreate(item: Any?) {
                viewHostStack.onHostAttach(viewHost)
            }

            override fun onResume() {
                viewHostStack.onHostDetach(viewHost)
            }

            // Unlike the scene monitor this skips super calls, and it unregisters only when the
            // fragment implements ILifeCycleProvider.
            override fun onDestroy() {
                viewHostStack.onHostShow(viewHost)
                viewHostStack.onHostHide(viewHost)

                (hostFragment as? ILifeCycleProvider)?.unregisterLifeCycleMonitor(this)
                monitor = null
            }
        }
    }
}
