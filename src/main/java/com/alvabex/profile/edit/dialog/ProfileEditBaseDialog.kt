/*
 * A full-screen, bottom-anchored dialog base that subclasses fill with a title and a content view.
 * When the dialog is constructed, it records whether the host activity uses a light status bar.
 * onContentChanged then makes this dialog's status bar transparent and tinted. dismiss puts the
 * host's recorded mode back. onCreate inflates the shared layout, styles the title bar's back and
 * right texts and adds the subclass content to the container. The right button starts disabled, so
 * subclasses must call updateRightBtnEnableStatus to make onRightBtnClick reachable.
 */
package com.alvabex.profile.edit.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.alvabex.commonui.view.dialog.SSDialog
import com.alvabex.commonui.uikit.bar.XGTitleBar
import com.alvabex.utility.ImmersedStatusBarUtils
import com.alvabex.utility.SystemUiUtils
import com.alvabex.utility.XGContextCompat
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R

abstract class ProfileEditBaseDialog(context: Context) : SSDialog(context, R.style.CustomDialog) {
    private var headerView: View? = null
    private var titleBar: XGTitleBar? = null
    private var contentContainer: FrameLayout? = null
    private var loadingView: View? = null
    /**
     * Stays true below API M, where it is never read, since both the init check and dismiss are
     * gated on M.
     */
    private var lightStatusBar = true

    /**
     * 此dialog的标题
     *
     * @return 标题
     */
    abstract fun getTitle(): String

    /**
     * 添加内容
     *
     * @param inflater  inflater
     * @param container container
     */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): View

    /**
     * 显示/隐藏loading
     *
     * @param show boolean
     */
    fun showLoading(show: Boolean) {
        // The loading view is only looked up in onCreate, so calls made before then change
        // nothing.
        if (loadingView != null) {
            loadingView!!.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * 更新 右侧button 的状态
     *
     * @param enable boolean
     */
    fun updateRightBtnEnableStatus(enable: Boolean) {
        // Before onCreate there is no title bar, so the call is dropped rather than remembered for
        // later.
        if (titleBar != null) {
            titleBar!!.setRightViewEnable(enable)
        }
    }

    /**
     * 可以响应事件，记得调 [updateRightBtnEnableStatus]
     */
    open fun onRightBtnClick() {}

    /**
     * 响应返回按钮点击事件，确定此 dialog 可以点击 返回
     */
    open fun onBackBtnClick() {
        // By default the back text behaves exactly like the system back key; override this to
        // intercept it, e.g. to confirm discarding edits.
        onBackPressed()
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the dialog window is gone, so the host activity gets back the status bar mode
        // captured in init, undoing the tint set in onContentChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lightStatusBar) {
                ImmersedStatusBarUtils.setStatusBarLightMode(mActivity)
            } else {
                ImmersedStatusBarUtils.setStatusBarDarkMode(mActivity)
            }
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        val window = window
        if (window != null) {
            // Full width and height plus bottom gravity make the dialog cover the screen from the
            // bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            //dialog 出现在底部
            window.setGravity(Gravity.BOTTOM)
            val layoutParams = window.attributes
            // Zero dim keeps whatever is behind the dialog undarkened.
            layoutParams.dimAmount = 0f
            window.attributes = layoutParams
            ImmersedStatusBarUtils.enableTransparentStatusBar(window)
            ImmersedStatusBarUtils.setStatusBarColorAdjustTextColor(
                window,
                XGContextCompat.getColor(context, R.color.ssxinbai1)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no window nothing can be laid out, so the dialog closes itself before any views are
        // looked up.
        if (window == null) {
            dismiss()
            return
        }
        setContentView(R.layout.gv)
        headerView = findViewById(R.id.amq)
        titleBar = findViewById<View>(R.id.an6) as XGTitleBar
        if (titleBar != null) {
            val backText = titleBar!!.backText
            val paddingSize = getDpInt(10)
            backText.setPadding(paddingSize, 0, paddingSize, 0)
            UIUtils.updateLayoutMargin(backText as View, getDpInt(10), -3, -3, -3)
            backText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onBackBtnClick()
                }
            })
            backText.setCompoundDrawables(null, null, null, null)
            backText.setText(mActivity.getText(R.string.h7))
            backText.gravity = Gravity.CENTER
            val titleText = titleBar!!.titleText
            if (titleText != null) {
                titleText.text = getTitle()
            }
            val rightText = titleBar!!.rightText
            if (rightText != null) {
                UIUtils.updateLayoutMargin(rightText as View, -3, -3, getDpInt(8), -3)
                rightText.setPadding(paddingSize, 0, paddingSize, 0)
                rightText.gravity = Gravity.CENTER
                rightText.text = mActivity.getText(R.string.h8)
                // State sets are matched in order: the first set (not enabled) picks ssxinzi5 for
                // a disabled button. The empty second set matches every other state and picks
                // ssxinzi1, so it must stay last.
                rightText.setTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()), intArrayOf(
                            ContextCompat.getColor(mActivity, R.color.ssxinzi5),
                            ContextCompat.getColor(mActivity, R.color.ssxinzi1)
                        )
                    )
                )
                // Starts disabled, so onRightBtnClick cannot fire until a subclass calls
                // updateRightBtnEnableStatus(true).
                rightText.setEnabled(false)
                rightText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onRightBtnClick()
                    }
                })
            }
        }
        loadingView = findViewById(R.id.aew)
        contentContainer = findViewById(R.id.ae)
        if (contentContainer != null) {
            val inflater = LayoutInflater.from(mActivity)
            // createContentView runs once per onCreate with the container as parent. The returned
            // view is added to it, so it must not already have a parent.
            contentContainer!!.addView(createContentView(inflater, contentContainer!!))
        }
        // Outside taps do not close this dialog; only the back text or the back key do.
        setCanceledOnTouchOutside(false)
    }

    init {
        // Reads the host window's flag before this dialog changes any status bar styling, so
        // dismiss can restore it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // remember whether the host window uses a light status bar, to restore it on dismiss
            lightStatusBar = SystemUiUtils.hasSystemUiFlag(mActivity.window, 0x00002000)
        }
    }
}
