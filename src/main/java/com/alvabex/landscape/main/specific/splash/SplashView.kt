package com.alvabex.landscape.main.specific.splash

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.article.video.landscape.R

/**
 * The splash screen the controller puts into the splash container while the launch steps run,
 * and takes away before the main content is shown.
 */
class SplashView(private val activity: Activity) {
    private var view: View? = null

    fun show(container: ViewGroup) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.main_splash_view, container, false)
            container.addView(view)
        }
    }

    fun dismiss() {
        val current = view ?: return
        (current.parent as? ViewGroup)?.removeView(current)
        view = null
    }
}
