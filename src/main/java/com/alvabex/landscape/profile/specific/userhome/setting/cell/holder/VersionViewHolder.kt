package com.alvabex.landscape.profile.specific.userhome.setting.cell.holder

import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.android.ClipboardCompat
import com.alvabex.base.utils.DebugUtils
import com.alvabex.base.utils.SettingDebugUtils
import com.alvabex.base.utils.kotlin.commmonfun.findView
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.landscape.profile.specific.cache.getDebugUserInfo
import com.alvabex.landscape.profile.specific.cache.getReleaseBuildString
import com.alvabex.landscape.profile.specific.userhome.setting.cell.item.SettingItem
import com.ss.android.article.video.landscape.R

class VersionViewHolder(itemView: View) : SettingViewHolder(itemView) {
    private val releaseViewDelegate = findView<TextView>(itemView, R.id.a7g)
    private val copyrightViewDelegate = findView<TextView>(itemView, R.id.p_)
    private val releaseView by releaseViewDelegate
    private val mCopyrightView by copyrightViewDelegate
    private var debugMode = false
    private var lastClickTime = 0L
    private var clickCount = 0
    private val clickListener = View.OnClickListener {
        //1s 内连续点5此进入高级补报
        val currentTime = System.currentTimeMillis()
        // The first tap, or any tap within 1000 ms of the previous one, extends the streak;
        // otherwise the streak restarts at 1. Taps at 0, 400, 800, 1200 and 1600 ms reach 5.
        if (currentTime - lastClickTime < 1000L || lastClickTime == 0L) {
            clickCount += 1
        } else {
            clickCount = 1
        }

        // Each tap from the fifth on sets the advanced-report flag. The debug info replaces the
        // text only once. If the debug info is null, the tap returns early and lastClickTime is
        // not updated.
        if (clickCount >= 5) {
            if (!debugMode) {
                val debugInfo = getDebugUserInfo()
                if (debugInfo == null) {
                    return@OnClickListener
                }
                releaseView.text = debugInfo
                debugMode = true
            }
            DebugUtils.getInstance().putBoolean("key_use_video_advanced_report", true)
        }
        lastClickTime = currentTime
    }
    private val longClickListener = View.OnLongClickListener {
        val info = releaseView.text.toString()
        if (info.isNullOrEmpty()) {
            return@OnLongClickListener false
        }
        ToastUtils.showToast(itemView.context, R.string.mm)
        // The copied text has the long-press hint marker removed.
        ClipboardCompat.setText(itemView.context, "", info.replace("(长按复制)", ""))
        true
    }

    override fun recycle() {
    }

    /**
     * Listeners are reattached on every bind. In debug settings mode, debugMode is set so that
     * later tap streaks do not replace the text again.
     */
    override fun bind(item: SettingItem, isTop: Boolean, isBottom: Boolean) {
        mCopyrightView.setOnClickListener(clickListener)
        releaseView.setOnClickListener(clickListener)
        releaseView.setOnLongClickListener(longClickListener)
        mCopyrightView.setOnLongClickListener(longClickListener)
        var releaseBuildString: String? = getReleaseBuildString()
        if (SettingDebugUtils.isDebugMode()) {
            releaseBuildString = getDebugUserInfo()
            debugMode = true
        }
        releaseView.text = releaseBuildString
    }

}
