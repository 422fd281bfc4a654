/*
 * Wraps a page, a scene, a fragment or an empty barrier behind one handle, so callers can read its
 * view and activity, toggle visibility and test view ancestry without checking which holder is
 * set. Each getter picks the first non-null holder in its own fixed order. The lifecycle monitor
 * and transit listener are stored when set, so unregisterMonitor can later detach those same
 * objects before clearing them.
 */
package com.alvabex.framework.ui.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.common.utility.UIUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.animation.interaction.InteractionNavigationPopAnimationFactory
import com.bytedance.scene.navigation.NavigationSceneGetter
import com.alvabex.component.lifecycle.ILifeCycleProvider
import com.alvabex.component.lifecycle.LifeCycleMonitor
import com.alvabex.framework.ui.lifecycle.SlideContextWrapper
import com.alvabex.framework.ui.scene.SceneComponentGroup
import com.alvabex.framework.ui.slide.SlideMarker

class ViewHost private constructor(val type: Type) {

    /**
     * 持有类型
     */
    enum class Type {
        PAGE,
        SCENE,
        FRAGMENT,
        BARRIER
    }

    /**
     * Only fragment hosts and barriers are built here; a barrier holds nothing, so its view and
     * activity are null and the visibility methods do nothing on it.
     */
    companion object ViewHostFactory {
        fun createFragment(fragment: Fragment): ViewHost {
            return ViewHost(Type.FRAGMENT).apply { this.fragment = fragment }
        }



        fun createBarrier(): ViewHost {

            return ViewHost(Type.BARRIER)
        }
    }

    var page: SlideContextWrapper? = null
        private set
    var scene: SceneComponentGroup? = null
        private set
    var fragment: Fragment? = null
        private set

    private var lifeCycleMonitor: LifeCycleMonitor? = null
    /**
     * Typed Any because two unrelated listener types share it; a value matching neither type is
     * stored but registered nowhere.
     */
    private var transitListener: Any? = null

    /**
     * host life monitor, unregistered again by unregisterMonitor
     */
    fun setLifeCycleMonitor(monitor: LifeCycleMonitor?) {

        // Stored first so unregisterMonitor can hand the same instance back; a fragment receives
        // it only if it implements ILifeCycleProvider.
        lifeCycleMonitor = monitor

        page?.registerLifeCycleMonitor(monitor)
        scene?.registerLifeCycleMonitor(monitor)
        fragment?.let {
            if (it is ILifeCycleProvider) {
                it.registerLifeCycleMonitor(monitor)
            }
        }
    }

    /**
     * for page, the transit listener is a SlideMarker added by addPagePopAnimListener
     * for scene, the transit listener is an interaction callback of the navigation scene
     */
    fun setTransitListener(listener: Any?) {

        transitListener = listener

        (scene as? Scene)?.let {
            if (listener is InteractionNavigationPopAnimationFactory.InteractionCallback) {
                NavigationSceneGetter.getNavigationScene(it)?.registerInteractionCallback(listener)
            }
        }

        page?.let {
            (listener as? SlideMarker)?.let { marker ->
                it.addPagePopAnimListener(marker)
            }
        }

    }

    /**
     * Walks up the View ancestors of childViewHost's view, or of its root scene's view for a scene
     * host without a view, and returns true once one of them is this host's view. It returns false
     * at the first null or non-View parent. The walk starts at the parent, so two hosts with the
     * same view give false.
     */
    fun isViewParentOf(childViewHost: ViewHost): Boolean {
        var child = this.view
        var parent = childViewHost.view

        if (parent == null && childViewHost.type == Type.SCENE) {
            parent = childViewHost.getRootScene()?.view
        }

        while (parent != null) {
            if (parent.parent == null) {
                return false
            }
            if (parent.parent !is View) {
                return false
            } else {
                if (child != parent.parent) {
                    parent = parent.parent as View
                } else {
                    return true
                }
            }
        }

        return false
    }

    fun hideChildViews(childViewHost: ViewHost) {

        // Example: this view has children A, B and C, and the child host's view lies inside B;
        // each climb ends at B, so A and C become GONE and B is untouched. A null child-host view
        // ends the loop before any change.
        if (this.view is ViewGroup) {
            val parent = this.view as ViewGroup
            val N = parent.childCount
            for (i in 0 until N) {
                var child = parent.getChildAt(i)
                var childHostView = childViewHost.view ?: break
                // climb to the child of this view that holds the child host's view; that child is not hidden
                while (childHostView.parent != parent && childHostView != child) {
                    if (childHostView.parent !is View) {
                        break
                    } else {
                        childHostView = childHostView.parent as View
                    }
                }
                if (childHostView != child) {
                    UIUtils.setViewVisibility(child, View.GONE)

                }
            }
        }
    }

    fun showChildViews(childViewHost: ViewHost) {

        // Uses the same climb as hideChildViews but makes every other sibling VISIBLE, including
        // siblings hidden by other code.
        if (this.view is ViewGroup) {
            val parent = this.view as ViewGroup
            val N = parent.childCount
            for (i in 0 until N) {
                val child = parent.getChildAt(i)

                var childHostView = childViewHost.view ?: break
                // climb to the child of this view that holds the child host's view; that child is left as it is
                while (childHostView.parent != parent && childHostView != child) {
                    if (childHostView.parent !is View) {
                        break
                    } else {
                        childHostView = childHostView.parent as View
                    }
                }
                if (childHostView != child) {
                    UIUtils.setViewVisibility(child, View.VISIBLE)
                }
            }
        }
    }


    /**
     * Follows getParentScene to the top, so a scene without a parent is its own root.
     */
    fun getRootScene(): Scene? {
        var root: Scene? = scene
        if (root == null) {
            return null
        }
        while (root!!.getParentScene() != null) {
            root = root.getParentScene()
        }

        return root
    }

    /**
     * The fragment itself is the root when it has no parent fragment.
     */
    fun getRootFragment(): Fragment? {
        var root: Fragment? = fragment
        if (root == null) {
            return null
        }

        while (root!!.getParentFragment() != null) {
            root = root.getParentFragment()
        }

        return root
    }

    /**
     * A scene with a parent scene shows the parent's view instead of its own, and a fragment host
     * shows its outermost fragment's view. Other hosts fall back to view.
     */
    fun showView() {
        if (type == Type.SCENE && scene?.getParentScene() != null) {
            UIUtils.setViewVisibility(scene?.getParentScene()?.view, View.VISIBLE)
            return
        }

        if (type == Type.FRAGMENT && getRootFragment() != null) {
            UIUtils.setViewVisibility(getRootFragment()?.view, View.VISIBLE)
            return
        }

        view?.run {
            UIUtils.setViewVisibility(this, View.VISIBLE)
        }
    }

    fun hideView() {
        if (type == Type.SCENE && scene?.getParentScene() != null) {
            UIUtils.setViewVisibility(scene?.getParentScene()?.view, View.GONE)
            return
        }

        if (type == Type.FRAGMENT && getRootFragment() != null) {
            UIUtils.setViewVisibility(getRootFragment()?.view, View.GONE)
            return
        }

        view?.run {
            UIUtils.setViewVisibility(this, View.GONE)
        }
    }

    /**
     * Checks fragment, then page, then scene, which is not the order view uses.
     */
    fun getActivity(): Activity? {
        var activity: Activity? = fragment?.activity
        if (activity == null) {
            activity = page?.activity
        }

        return activity ?: scene?.activity
    }

    /**
     * Prefers the scene view, then the page root view, then the fragment view.
     */
    val view: View?
        get() {
            return scene?.view ?: page?.rootView ?: fragment?.view
        }

    /**
     * Unregisters with the stored monitor and listener before the setters at the end clear them,
     * so the holders receive the objects they actually hold. The final setLifeCycleMonitor call
     * still passes null to each holder's registerLifeCycleMonitor.
     */
    fun unregisterMonitor() {
        scene?.unregisterLifeCycleMonitor(lifeCycleMonitor)
        page?.unregisterLifeCycleMonitor(lifeCycleMonitor)
        fragment?.let {
            if (it is ILifeCycleProvider) {
                it.unregisterLifeCycleMonitor(lifeCycleMonitor)
            }
        }

        (scene as? Scene)?.let {
            if (transitListener is InteractionNavigationPopAnimationFactory.InteractionCallback) {
                NavigationSceneGetter.getNavigationScene(it)?.unregisterInteractionCallback(transitListener as InteractionNavigationPopAnimationFactory.InteractionCallback)
            }
        }

        page?.let {
            (transitListener as? SlideMarker)?.let { marker ->
                it.removePagePopAnimListener(marker)
            }
        }

        setLifeCycleMonitor(null)
        setTransitListener(null)
    }

    /**
     * Example: a barrier prints [BARRIER - null].
     */
    override fun toString(): String {
        return "[$type - ${fragment ?: scene ?: page}]"
    }


}
