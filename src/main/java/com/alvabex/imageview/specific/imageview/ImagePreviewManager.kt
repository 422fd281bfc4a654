/*
 * Opens the image preview by laying an ImagePreviewLayout over the window's root view, for one
 * image or for a list. Each entry point warms up resources, fills a PreviewConfig, calls
 * initConfig, adds the layout full size to the root view and then calls compatWithPage.
 * compatWithPage turns off rotation on the page's VideoContext and installs
 * ActivityDispatchCallback as the window callback. It also registers a RestoreWindowOnFinish
 * listener that holds the previous callback and rotate setting, so the layout's onFinish reaches
 * them.
 */
package com.alvabex.imageview.specific.imageview

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.alvabex.commonui.view.popup.WindowCallbackWrapper
import com.alvabex.image.Image
import com.alvabex.imageview.protocol.AdditionalViewCallback
import com.alvabex.touchtileimageview.ViewRectCallback
import com.alvabex.utility.XGUIUtils
import com.ss.android.videoshop.context.VideoContext

object ImagePreviewManager {
    /**
     * Does nothing unless the context yields an Activity with a window. The previous rotate flag
     * is read before rotation is forced off, so it can be given to the finish listener; it is null
     * when there is no VideoContext.
     */
    private fun compatWithPage(context: Context, layout: ImagePreviewLayout) {
        XGUIUtils.safeCastActivity(context)?.let { activity ->
            if (activity.window != null)
            {
                // 临时禁止重力感应
                val oldRotateEnable =
                    VideoContext.getVideoContext(context)?.isRotateToFullScreenEnable()
                VideoContext.getVideoContext(context)?.setRotateEnabled(false)

                // 劫持WindowCallback
                val oldCallback = activity.window.callback
                // The original callback is kept on the wrapper and also passed as its wrapped
                // delegate. The same instance goes to the finish listener.
                val newCall = ActivityDispatchCallback(activity, oldCallback, oldCallback)
                activity.window.callback = newCall
                val onFinish = RestoreWindowOnFinish(activity, oldCallback, oldRotateEnable, context)
                layout.setOnFinishListener(onFinish)

            }
        }
    }

    /**
     * 预览单图
     * @param view entry
     * @param image targetImg
     * @param additionalViewCallback 更多操作入口
     * @param from 统计上报用
     */
    fun previewImage(
        view: View?, image: Image, viewRectCallback: ViewRectCallback?,
        additionalViewCallback: AdditionalViewCallback?, from: String?
    ) {
        // Returns without effect if the view, its context or its root view is missing.
        if (view == null) {
            return
        }
        val context = view.context
        val rootView = view.rootView
        if (context == null || rootView == null) {
            return
        }

        // 预热下页面资源
        PreviewWarmer.warmUp()
        val layout = ImagePreviewLayout(context)
        // Single-image preview always opens at index 0 with a one-element list, so initConfig
        // hides the counter. View width and height are not set here.
        val config = PreviewConfig(0, mutableListOf(image), from)
        config.setViewRectCallback(viewRectCallback)
        config.setAdditionalViewCallback(additionalViewCallback)

        // initConfig runs before the layout is attached to the root view.
        layout.initConfig(config)
        (rootView as? ViewGroup)?.addView(layout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))
        compatWithPage(context, layout)
    }

    /**
     * 预览多图
     * @param view entry
     * @param images targetImg
     * @param index 触发预览的图index
     * @param from 统计用
     * @param additionalViewCallback 更多操作入口
     */
    fun previewImage(
        view: ImageView?, preImages: List<Image>?, images: List<Image>?,
        viewRectCallback: ViewRectCallback?,
        index: Int, from: String?, additionalViewCallback: AdditionalViewCallback?,
        isShowBack: Boolean
    ) {
        val context = view?.context
        val rootView = view?.rootView
        // A null view, context or root view, or a null or empty image list, ends the call before
        // anything is built.
        if (view == null || context == null || rootView == null) return
        if (images.isNullOrEmpty()) return

        // 预热下页面资源
        PreviewWarmer.warmUp()
        val layout = ImagePreviewLayout(context)
        // A null or empty list returns above, before anything is attached. toMutableList copies, so later
        // changes to the caller's list are not seen.
        val config = PreviewConfig(index, images?.toMutableList(), from)
        config.setPreImages(preImages)
        // The source view's size goes through the config to the adapter.
        config.setViewHeight(view.height)
        config.setViewWidth(view.width)
        config.setShowBack(isShowBack)
        config.setViewRectCallback(viewRectCallback)
        config.setAdditionalViewCallback(additionalViewCallback)

        layout.initConfig(config)

        (rootView as? ViewGroup)?.addView(layout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // 进一步兼容性拓展
        compatWithPage(context, layout)
    }

    class ActivityDispatchCallback(private val activity: Activity, val callback: Window.Callback?,
                                   wrapped: Window.Callback?
    ) : WindowCallbackWrapper(wrapped) {
        /**
         * Key and touch events go to the activity's own dispatch methods rather than to the
         * wrapped callback, so they pass through the activity's window and view tree, which
         * includes the preview layout.
         */
        override fun dispatchKeyEvent(event: KeyEvent): Boolean {
            return this.activity.dispatchKeyEvent(event)
        }

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            return this.activity.dispatchTouchEvent(event)
        }
    }
}
