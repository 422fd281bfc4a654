/*
 * Builds a dialog whose content always sits inside an inflated container layout: each
 * setContentView overload passes the caller's layout or view through wrapInBottomSheet and
 * installs the returned container. The cancel flags are kept locally and read by the scrim click
 * listener and the accessibility delegate at event time, so later calls to setCancelable or
 * setCanceledOnTouchOutside take effect without rebuilding the views. While the dialog is started,
 * the hosting activity is asked to block picture-in-picture. A theme id of 0 is resolved before
 * the superclass constructor runs.
 */
package com.alvabex.framework.ui.dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.alvabex.framework.ui.IAbsBaseActivity
import com.alvabex.utility.XGUIUtils
import com.ss.android.article.video.landscape.R

/**
 * 底部半屏样式的对话框基类：用容器包裹内容布局，处理点击外层蒙层取消、无障碍关闭以及显示期间禁止进入画中画
 */

@Suppress("unused")
open class BaseDialog(
    context: Context,
    @StyleRes themeResId: Int
) : AppCompatDialog(context, ThemeResolver.resolveThemeResId(context, themeResId)) {

    /* 是否可被取消，返回 true 代表能响应取消事件，如硬件按键 Back */
    private var isCancelable = true
    /* 是否在容器外层蒙层点击后自动取消对话框 */
    private var canCloseOnTouchOutside = true

    /**
     * These three references are replaced on every wrapInBottomSheet call, so they always point at
     * the most recently installed container.
     */
    private var container: FrameLayout? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var contentFrame: FrameLayout? = null

    /* canCloseOnTouchOutside 是否已确定取值（已读取主题属性或已手动设置） */
    private var windowCloseOnTouchOutsideRead = false

    /**
     * 使用容器包裹内容，构建底部半屏样式的 ContentView
     *
     * @param contentRes 内容布局 Id，仅在 contentView 为空时使用
     * @param contentView 内容视图 View
     * @param layoutParams 内容视图的 LayoutParams，为空时使用默认值
     */
    private fun wrapInBottomSheet(
      @LayoutRes contentRes: Int,
      
      contentView: View?,
      
      layoutParams: ViewGroup.LayoutParams?
    ): View? {
        // A fresh container is inflated on each call, so setting content again drops the previous
        // container together with its listeners; the cast throws if the layout root is not a
        // FrameLayout.
        container = View.inflate(context, R.layout.j1, null) as FrameLayout
        coordinatorLayout = container?.findViewById<View>(R.id.p6) as CoordinatorLayout
        var contentView = contentView
        // The layout id is used only when no view was passed; it is inflated against
        // coordinatorLayout without attaching so the root's layout attributes are parsed, and it
        // is attached to contentFrame below.
        if (contentRes != 0 && contentView == null) {
            contentView = layoutInflater.inflate(contentRes, coordinatorLayout, false)
        }
        contentFrame = coordinatorLayout?.findViewById<View>(R.id.ab) as FrameLayout
        // Without explicit params the child keeps its own layout params, or receives FrameLayout
        // defaults.
        if (layoutParams == null) {
            contentFrame?.addView(contentView)
        } else {
            contentFrame?.addView(contentView, layoutParams)
        }
        /* 点击外层蒙层容器关闭对话框 */
        coordinatorLayout
          ?.findViewById<View?>(R.id.ac)
          ?.setOnClickListener { if (isCancelable && isShowing && shouldWindowCloseOnTouchOutside()) cancel() }

        // 可取消时，为无障碍服务提供 dismiss 操作
        contentFrame?.run {
            ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {

                override fun onInitializeAccessibilityNodeInfo(
                  host: View,
                  info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // isCancelable is read each time the node info is built, so accessibility
                    // services see the current state.
                    if (isCancelable) {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.isDismissable = true
                    } else {
                        info.isDismissable = false
                    }
                }

                override fun performAccessibilityAction(
                  host: View,
                  action: Int,
                  args: Bundle?
                ): Boolean {
                    // Returning true reports the dismiss as handled; every other action, or a
                    // dismiss while not cancelable, goes to the default handling.
                    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && isCancelable) {
                        cancel()
                        return true
                    }
                    return super.performAccessibilityAction(host, action, args)
                }
            })
        }
        /* 消费触摸事件，避免框体灰色区域对视频手势进行处理 */
        contentFrame?.setOnTouchListener { _, _ -> true }
        // The outer container is returned, not the content view, and the setContentView overloads
        // install it.
        return container
    }

    /**
     * 对话框显示时禁止所在 Activity 进入画中画，隐藏时恢复
     *
     * @param disallow 是否禁止进入画中画
     */
    private fun handleDisallowEnterPip(disallow: Boolean) {
        (XGUIUtils.safeCastActivity(context) as? IAbsBaseActivity)?.run {
            // If the context does not resolve to an activity implementing IAbsBaseActivity,
            // nothing happens.
            setDisallowEnterPictureInPicture(disallow)
        }
    }

    /**
     * 点击外层蒙层是否自动关闭对话框；未手动设置时读取主题属性 android.R.attr.windowCloseOnTouchOutside
     */
    private fun shouldWindowCloseOnTouchOutside(): Boolean {
        // The theme is read at most once. After setCanceledOnTouchOutside the flag is already
        // marked read, so the explicit value wins. Example: the theme sets the attribute to false
        // and no setter is called, so the first scrim tap reads false and the dialog stays open.
        if (!windowCloseOnTouchOutsideRead) {
            val typedArray = context.obtainStyledAttributes(
              intArrayOf(android.R.attr.windowCloseOnTouchOutside)
            )
            canCloseOnTouchOutside = typedArray.getBoolean(0, true)
            typedArray.recycle()
            windowCloseOnTouchOutsideRead = true
        }
        return canCloseOnTouchOutside
    }

    init {
        // Window features must be requested before content is installed, so the request is made
        // at construction, before any setContentView call.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The calls in onStart and onStop pair up, so picture-in-picture is blocked only while the
     * dialog is started.
     */
    override fun onStart() {
        super.onStart()
        handleDisallowEnterPip(true)
    }

    override fun onStop() {
        super.onStop()
        handleDisallowEnterPip(false)
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // The superclass keeps its own flag; this local copy feeds the scrim and accessibility
        // checks.
        if (this.isCancelable != cancelable) {
            this.isCancelable = cancelable
        }
    }

    /**
     * 开启点击外部关闭时同时将对话框设为可取消，并以传入值覆盖主题中的 windowCloseOnTouchOutside
     */
    override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Disabling outside-touch closing leaves isCancelable unchanged, so Back can still cancel.
        if (canceledOnTouchOutside && !isCancelable) {
            this.isCancelable = true
        }
        this.canCloseOnTouchOutside = canceledOnTouchOutside
        windowCloseOnTouchOutsideRead = true
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        wrapInBottomSheet(layoutResId, null, null)?.run {
            super.setContentView(this)
        }
    }
    
    override fun setContentView(
      view: View
    ) {
        // A layout id of 0 makes wrapInBottomSheet use the passed view as the content.
        wrapInBottomSheet(0, view, null)?.run {
            super.setContentView(this)
        }
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        wrapInBottomSheet(0, view, params)?.run {
            super.setContentView(this)
        }
    }

    /**
     * The resolver lives in the companion because it runs inside the superclass constructor
     * argument, before the instance exists.
     */
    companion object ThemeResolver {
        @StyleRes
        private fun resolveThemeResId(context: Context, themeResId: Int): Int {
            var resolvedThemeResId = themeResId
            // Only 0 triggers resolution. If the theme defines R.attr.fr, its resourceId is used;
            // otherwise R.style.f_ is used. Any nonzero id is returned unchanged.
            if (resolvedThemeResId == 0) {
                // 未指定主题时，优先使用主题属性中的对话框主题，解析失败则使用默认样式
                val outValue = TypedValue()
                resolvedThemeResId = if (context.theme.resolveAttribute(R.attr.fr, outValue, true)) {
                    outValue.resourceId
                } else {
                    R.style.f_
                }
            }
            return resolvedThemeResId
        }
    }

}
