/*
 * Produces a view for a layout id, taking it from ViewInflater when the view-preload setting is
 * enabled and the context resolves to an activity, and otherwise inflating it with the given
 * LayoutInflater. getPreloadView is the entry point, and doGetPreloadView handles the preload
 * path. doGetPreloadView returns null to signal that the caller should fall back to plain
 * inflation. Both methods check iFixer first and return its result whenever that result is
 * non-null.
 */
package com.alvabex.landscape.video.specific.blur

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.vallaro.ViewInflater
import com.alvabex.base.appsetting.LandscapeSettings
import com.alvabex.base.extension.service
import com.alvabex.landscape.preload.protocol.IPreloadService
import com.alvabex.utility.safeCastActivity
import com.veldavia.builddependencies.fixer.IFixer

/**
 * Layer views from the view pre-inflation pool when it is on, else inflated.
 */
object PreloadViewHelper {
    @Volatile
    private var iFixer: IFixer? = null

    /**
     * Returns null when the context cannot be cast to an activity, which makes getPreloadView
     * inflate the layout normally instead.
     */
    private fun doGetPreloadView(
        context: Context,
        layoutId: Int,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View? {
        val fixer = iFixer
        if (fixer != null) {
            val fix = fixer.fix(
                "doGetPreloadView",
                "(Landroid/content/Context;ILandroid/view/ViewGroup;Z)Landroid/view/View;",
                null,
                arrayOf(context, layoutId, container, attachToRoot)
            )
            if (fix != null) return fix.value as View?
        }
        val preloadService = service<IPreloadService>()
        val activity = context.safeCastActivity()
        if (activity != null) {
            val view =
                ViewInflater.inflate(activity, layoutId, container, attachToRoot)
            // Before the view is returned, its layout params are handed to the preload service for
            // conversion with RelativeLayout.LayoutParams as the target class.
            return preloadService.convertLayoutParams(view, RelativeLayout.LayoutParams::class.java)
        }
        return null
    }

    @JvmStatic
    fun getPreloadView(
        inflater: LayoutInflater,
        context: Context,
        layoutId: Int,
        container: ViewGroup,
        attachToRoot: Boolean
    ): View {

        val fixer = iFixer
        if (fixer != null) {
            val fix = fixer.fix(
                "getPreloadView",
                "(Landroid/view/LayoutInflater;Landroid/content/Context;ILandroid/view/ViewGroup;Z)Landroid/view/View;",
                null,
                arrayOf(inflater, context, layoutId, container, attachToRoot)
            )
            if (fix != null) return fix.value as View
        }
        // With preloading disabled, the view is inflated directly. This path and the fallback
        // below always pass false for attaching, while attachToRoot is forwarded only on the
        // preload path.
        if (!LandscapeSettings.instance.viewPreloadSettings.get().enable()) {
            return inflater.inflate(layoutId, container, false)
        }
        val preloadView = doGetPreloadView(context, layoutId, container, attachToRoot)
        return preloadView ?: inflater.inflate(layoutId, container, false)
    }
}
