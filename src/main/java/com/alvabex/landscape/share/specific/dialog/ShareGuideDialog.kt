/*
 * Shows the share panel as a full-width dialog pinned to the bottom of the screen, with system UI
 * hidden for immersive playback. Setting the content view in onCreate triggers onContentChanged,
 * which sizes the window and applies the UI flags. It then inserts a SharePanelView built from the
 * URL, listener and track node. The callbackEnabled flag decides whether dismiss forwards
 * onDismiss to the listener: a panel click clears it first, while an outside touch keeps it.
 */
package com.alvabex.landscape.share.specific.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.landscape.share.protocol.ShareCallback
import com.alvabex.landscape.share.specific.view.SharePanelView
import com.alvabex.lib.track.ITrackNode
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.safeCastActivity
import com.ss.android.article.video.landscape.R

class ShareGuideDialog(
    context: Context,
    private val shareUrl: String,
    /**
     * 分享面板关闭时回调（点击面板关闭时不回调）
     */
    private val listener: ShareCallback?,
    private val trackNode: ITrackNode?,
) : SSDialog(context, R.style.q_) {

    /**
     * Once a panel click clears it, it stays false, so later dismissals also skip onDismiss.
     */
    private var callbackEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.kj)
    }

    override fun dismiss() {
        super.dismiss()
        if (callbackEnabled) {
            listener?.onDismiss()
        }
        // Runs on every dismiss, whatever the flag says.
        ImmersedStatusBarUtils.enterFullScreenHideNavigation(context.safeCastActivity())
    }

    override fun onContentChanged() {
        //支持底部弹出
        window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
            // IMMERSIVE_STICKY needs API 19, so older devices fall back to low profile.
            val uiOption = if (Build.VERSION.SDK_INT >= 19) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE
            }
            window.decorView.systemUiVisibility = uiOption
        }

        super.onContentChanged()

        addShareView()
    }

    private fun addShareView() {
        val container = findViewById<View>(R.id.a_d) as ViewGroup
        val sharePanelView =
            SharePanelView(context, container, shareUrl, listener)
        sharePanelView.addChild(trackNode)
        sharePanelView.setOnClickListener {
            // Must be cleared before dismiss, which reads it.
            callbackEnabled = false
            dismiss()
        }
        container.addView(sharePanelView.getView())
    }
}
