/*
 * Shows a reward popup after a like, waiting until at least one second has passed since a given
 * timestamp. showDiggRewardDialog looks up the current top activity, works out how much of that
 * second is left, and posts actuallyShowDialog to a Handler. When that runs, it builds a tinted,
 * centred text view with a trailing icon and passes it, together with the reward info, to a
 * LandscapeDialog.Builder. The caller's onShow callback runs only once the dialog is on screen,
 * and no state is kept between calls.
 */
package com.alvabex.digg.view

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Handler
import android.text.Html
import android.view.Gravity
import android.widget.LinearLayout
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.uikit.dialog.LandscapeDialog
import com.alvabex.digg.repository.response.DiggRewardPopupInfo
import com.alvabex.framework.ui.ActivityStack
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.dpInt
import com.ss.android.agilelogger.ALog
import com.ss.android.article.video.landscape.R

/**
 * 点赞奖励Dialog的控制器
 */
object DiggRewardHelper {

    /**
     * Builds the dialog and shows it. Buttons with null or blank text are skipped, and every added
     * button simply dismisses the dialog.
     */
    private fun actuallyShowDialog(
        activity: Activity,
        rewardInfo: DiggRewardPopupInfo,
        onShow: () -> Unit
    ) {
        ALog.d("DiggRewardHelper", "actually show dialog")

        val expandView = XGTextView(activity).apply {
            setFontType(4)
            text = rewardInfo.expandText
            gravity = Gravity.CENTER

            includeFontPadding = false
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = Gravity.CENTER
            }
            setTextColor(XGContextCompat.getColor(activity, R.color.d))

            // mutate() is called before tinting so the tint does not change other users of the
            // same drawable.
            val arrowIcon = XGContextCompat.getDrawable(activity, R.drawable.fu)
            arrowIcon?.let {
                XGUIUtils.tintDrawable(it.mutate(), ColorStateList.valueOf(XGContextCompat.getColor(activity, R.color.d)))
                // setCompoundDrawables uses the drawable's own bounds, so the icon would not be
                // drawn at its intended size without this call.
                it.setBounds(0, 0, 16.dpInt, 16.dpInt)
                compoundDrawablePadding = 0
                setCompoundDrawables(null, null, it, null)
            }
        }

        val builder = LandscapeDialog.Builder(activity)
        builder.apply {
            setHeaderImageUrl(rewardInfo.headerImageUrl)
            setTitle(rewardInfo.title)
            // The message is parsed as HTML, so any markup in it is rendered instead of shown as
            // plain text.
            setMessage(Html.fromHtml(rewardInfo.message))
            setExpandView(expandView)
            setNeedCloseButton(true)
            rewardInfo.buttons?.forEach { button ->
                val text = button.text
                if (!text.isNullOrBlank()) {
                    // If the button type is missing, it falls back to 2.
                    addButton(
                        button.buttonType ?: 2,
                        text,
                        DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }
                    )
                }
            }
        }
        val dialog = builder.create()
        // The expand view dismisses the dialog on click only when clickText is non-blank.
        if (!rewardInfo.clickText.isNullOrBlank()) {
            expandView.setOnClickListener { dialog.dismiss() }
        }
        dialog.canDismissWhenOrientationChanged(true)
        dialog.setOnShowListener { onShow() }
        dialog.show()
    }

    fun showDiggRewardDialog(
        rewardInfo: DiggRewardPopupInfo,
        tasteTime: Long,
        onShow: () -> Unit,
    ) {
        // If there is no valid top activity, nothing is scheduled and onShow is never called.
        val activity = ActivityStack.getValidTopActivity() ?: return

        // For example, a tasteTime 300 ms ago gives 700 ms, while one 1500 ms ago gives -500,
        // which is clamped to 0. The activity is captured now, before the delay.
        val delayMill = 1000 - (System.currentTimeMillis() - tasteTime)
        // 至少延时一秒展示
        Handler().postDelayed(
            { actuallyShowDialog(activity, rewardInfo, onShow) },
            if (delayMill <= 0) 0L else delayMill
        )
    }
}
