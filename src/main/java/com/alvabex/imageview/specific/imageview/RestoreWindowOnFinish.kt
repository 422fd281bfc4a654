package com.alvabex.imageview.specific.imageview

import android.app.Activity
import android.content.Context
import android.view.Window
import com.ss.android.videoshop.context.VideoContext

/**
 * Puts back what ImagePreviewManager changed on the page while a preview was shown: the window
 * callback it wrapped and the video rotation setting it switched off.
 */
class RestoreWindowOnFinish(
    private val activity: Activity,
    private val oldCallback: Window.Callback?,
    private val oldRotateEnable: Boolean?,
    private val context: Context
) : ImagePreviewLayout.OnFinishListener {
    override fun onFinish() {
        activity.window?.callback = oldCallback
        oldRotateEnable?.let { VideoContext.getVideoContext(context)?.setRotateEnabled(it) }
    }
}
