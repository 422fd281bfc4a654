/*
 * Shows a full-size failure overlay with a retry button over the video and hides it when event 104
 * arrives. Event 113 records the error code. Event 10851 carrying a Runnable stores it as the
 * retry action, inflates the overlay on first use and then shows it. The view fields resolve under
 * failureView, so they only work once that view is inflated. Full-screen state from onActivate and
 * event 300 decides whether the back button shows. The state inquirer reports retryable while the
 * overlay is visible.
 */
package com.alvabex.feature.video.player.layer.playfail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.alvabex.feature.video.player.zindex.VideoLayerType
import com.alvabex.kotlin.commonfun.FindViewById
import com.alvabex.kotlin.commonfun.postAction
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.event.FullScreenChangeEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.ttvideoengine.utils.Error

open class PlayFailureLayer(private val config: PlayFailListener) : BaseVideoLayer() {
    private val mTxtFailure by fv<TextView>(R.id.afx)
    private val mBtnRetry by fv<View>(R.id.agf)
    protected val mBtnBack by fv<ImageView>(R.id.ajg)
    private val mSupportEvents = arrayListOf(10851, 300, 104, 113)
    private val activateEvents: Set<Int> = object : HashSet<Int>() {
        init {
            add(10851)
            add(104)
            add(113)
            add(300)
        }
    }
    private var failureView: View? = null
    private var retryAction: Runnable? = null
    private var fullScreen = false
    /**
     * Stays 0 until a 113 event with Error params arrives, and is kept across failures, so the
     * text reflects the last recorded code.
     */
    private var errorCode = 0

    // 控件从失败视图中查找
    private fun <T : View> fv(viewId: Int): FindViewById<T> {
        // getParentView reads failureView at lookup time, so lookups after inflation see the real
        // view even though it was null when the fields were declared.
        return object : FindViewById<T>(viewId, null) {
            override fun getParentView(): View? {
                return failureView
            }
        }
    }

    override fun getActivateEvents(): Set<Int> {
        return activateEvents
    }

    override fun getSupportEvents(): ArrayList<Int> {
        return mSupportEvents
    }

    //返回按钮显示与否
    private fun checkScreenOrientation() {
        UIUtils.setViewVisibility(mBtnBack, if (fullScreen) View.VISIBLE else View.GONE)
    }

    override fun onActivate(list: MutableList<Int>?, inquirer: VideoStateInquirer?) {
        if (list?.contains(104) == true) {
            handlePlayStart()
        }
        // Full screen or entering it both count, and a null inquirer gives false because each
        // elvis binds tighter than ||.
        fullScreen = inquirer?.isFullScreen ?: false || inquirer?.isEnteringFullScreen ?: false
    }

    private fun dismissFailure() {
        UIUtils.setViewVisibility(failureView, View.GONE)
    }

    private fun handlePlayStart() {
        // The guard makes a start event before any failure a no-op.
        if (failureView != null) dismissFailure()
    }

    override fun getZIndex(): Int {
        return VideoLayerType.PLAY_FAILURE.zIndex
    }

    override fun handleVideoEvent(event: IVideoLayerEvent): Boolean {
        when (event.type) {
            113 -> {
                if (event.params is Error) {
                    errorCode = (event.params as Error).code
                }
            }
            10851 -> {//重试
                if (event.params is Runnable) {
                    retryAction = event.params as Runnable
                    // The overlay is inflated only once, and later 10851 events just replace
                    // retryAction and show it again.
                    if (failureView == null) {
                        failureView = LayoutInflater.from(context).inflate(R.layout.mm, layerMainContainer, false)
                        // 拦截点击，避免透传到下层
                        failureView?.setOnClickListener { }
                        // The overlay is hidden first, then the retry runs. The lambda reads
                        // retryAction at click time, so it always runs the newest action.
                        mBtnRetry.setOnClickListener {
                            dismissFailure()
                            retryAction?.run()
                        }
                        mBtnBack.setImageDrawable(ContextCompat.getDrawable(mBtnBack.context, R.drawable.a33))
                        mBtnBack.setOnClickListener { execCommand(BaseLayerCommand(104)) }
                        addView2Host(failureView, layerMainContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        // The config is notified only when the view is first created, not on each
                        // show.
                        config.onFailureViewCreated(playEntity)
                    }
                    showFailure()
                }
            }
            300 -> {
                if (event is FullScreenChangeEvent) {
                    fullScreen = event.isFullScreen
                    // The check is needed because mBtnBack is found under failureView, which may
                    // not exist yet.
                    if (failureView != null) checkScreenOrientation()
                }
            }
            104 -> postAction { handlePlayStart() }
        }
        // Every event also reaches super, whose result is returned, so this layer adds no
        // consuming of its own.
        return super.handleVideoEvent(event)
    }

    protected open fun showFailure() {
        // Text and back-button visibility are refreshed on every show, so a newer errorCode or
        // orientation takes effect.
        updateFailureText()
        checkScreenOrientation()
        UIUtils.setViewVisibility(failureView, View.VISIBLE)
    }

    private fun updateFailureText() {
        // Only codes listed in RetryErrorCodes.errorCodes get R.string.aiw. Any other code gets
        // R.string.aix, including the initial 0 unless it is listed.
        if (errorCode in RetryErrorCodes.errorCodes) {
            mTxtFailure.setText(R.string.aiw)
        } else {
            mTxtFailure.setText(R.string.aix)
        }
    }

    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : PlayFailChecker {
            override fun isRetryable(): Boolean {
                return UIUtils.isViewVisible(failureView)
            }
        }
    }
}
