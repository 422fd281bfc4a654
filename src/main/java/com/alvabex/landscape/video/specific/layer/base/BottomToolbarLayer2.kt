/*
 * A bottom toolbar video layer that inflates a layout pinned to the bottom of the player and finds
 * its title, comment count, comment and share views. Comment and share clicks become layer events,
 * and a long press copies the title to the clipboard. Whether the bar is shown is tracked by shown
 * and showState. Its state inquirer lets other layers read how far the bar reaches from the bottom
 * and ask it to show or hide, getting back animators that the caller runs. onCreateView must run
 * before anything touches the lateinit views, and the anti-addiction listener registered in
 * initView is removed in onUnregister.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.android.standard.tools.logger.Logger as Logger2
import com.bytedance.common.utility.UIUtils
import com.alvabex.base.extension.service
import com.alvabex.commonui.view.animation.ElasticInterpolator
import com.alvabex.jupiter.PrivacyHelper
import com.alvabex.landscape.antiaddiction.protocol.ILandAntiAddictionService
import com.alvabex.landscape.feed.protocol.IFeedTabService
import com.alvabex.landscape.video.protocol.player.PlayerStateView
import com.alvabex.landscape.video.protocol.player.PlayerTitleView
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.share.utils.ShareToastUtils
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDp
import com.alvabex.utility.setVisibilityInVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.LayerStateInquirer
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.ILayerHost
import com.ss.android.videoshop.layer.stub.BaseVideoLayer

abstract class BottomToolbarLayer2 : BaseVideoLayer() {
    /**
     * The bar's logical visibility; show() compares against it to skip repeated requests, and
     * reset and events set it without animating.
     */
    private var shown = false
    // 0: after reset, 1: shown, 2: hidden
    private var showState = 0

    /**
     * Assigned only in onCreateView; reading it or any other view field before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mRootView: View
    protected lateinit var mTitleView: TextView
    protected lateinit var mCommentButton: View
    protected lateinit var mCommentCount: TextView
    protected lateinit var mShareButton: View

    /**
     * The layout must contain video_title, comment_button, comment_count_tv and share_button, or
     * the !! lookups in initView throw.
     */
    protected abstract fun getLayoutID(): Int

    protected val rootView: View
        get() = mRootView
    protected val titleView: TextView
        get() = mTitleView
    protected val commentButton: View
        get() = mCommentButton
    protected val commentCountView: TextView
        get() = mCommentCount
    protected val shareButton: View
        get() = mShareButton

    /**
     * Only these two event types reach handleVideoEvent for this layer.
     */
    override fun getSupportEvents(): ArrayList<Int> {
        val list = ArrayList<Int>()
        list.add(1000154)
        list.add(100)
        return list
    }

    override fun getZIndex() = LandVideoLayerType.BOTTOM_INFO_VIEW_SV.zIndex

    /**
     * Runs from onCreateView after mRootView is set, so the child lookups have a root; subclasses
     * overriding it should call super before using the child fields.
     */
    open protected fun initView() {
        mRootView.visibility = View.VISIBLE
        mTitleView = mRootView.findViewById(R.id.video_title)!!
        mCommentButton = mRootView.findViewById(R.id.comment_button)!!
        mCommentCount = mRootView.findViewById(R.id.comment_count_tv)!!
        mShareButton = mRootView.findViewById(R.id.share_button)!!
        service<IFeedTabService>().adjustLandscapeLayout(mRootView)
        service<ILandAntiAddictionService>().registerAntiAddictionChangeListener(
            antiAddictionListener
        )
    }

    /**
     * A null event returns false without reaching super; otherwise super's result is returned
     * after the local handling.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        if (event != null) {
            when (event.type) {
                100 -> bindInfo()
                1000154 -> {
                    bindInfo()
                    val titleInquirer =
                        getLayerStateInquirer(PlayerTitleView::class.java)
                    // In interactive mode the interactive panel takes the place of this bar, so the
                    // root is hidden and marked not shown.
                    if (titleInquirer?.isInInteractiveModeOn() == true) {
                        mRootView.visibility = View.GONE
                        shown = false
                    } else {
                        mRootView.visibility = View.VISIBLE
                        shown = true
                    }
                }
            }
            return super.handleVideoEvent(event)
        }
        return false
    }

    /**
     * Needs the child views from initView, which is why onCreateView calls it second.
     */
    open protected fun bindClickListener() {
        mTitleView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                var copyContent: String? = null
                if (view.id == R.id.video_title) {
                    copyContent = mTitleView.text?.toString()
                }
                // When privacy is not accepted, copyToClipboard skips the write and reports it,
                // and the toast is skipped too. A SecurityException is rethrown only in debug
                // logging builds and swallowed otherwise.
                try {
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    copyToClipboard(
                        clipboardManager,
                        ClipData.newPlainText(
                            "title",
                            copyContent
                        )
                    )
                    if (PrivacyHelper.isPrivacyAccepted()) {
                        ShareToastUtils.showToast(context, R.string.copy_success_toast)
                    }
                } catch (e: SecurityException) {
                    if (Logger2.isDebug()) {
                        throw SecurityException("video info copy exception: " + e.message)
                    }
                }

                // Returning true consumes the long press so no ordinary click follows it.
                return true
            }

            private fun copyToClipboard(clipboardManager: ClipboardManager, clipData: ClipData) {
                if (!PrivacyHelper.isPrivacyAccepted()) {
                    PrivacyHelper.uploadException("setPrimaryClip")
                    return
                }
                clipboardManager.setPrimaryClip(clipData)
            }
        })
        // Comment and share do nothing locally; they only notify the layer host, leaving the
        // action to whoever handles these events.
        mCommentButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                notifyEvent(CommonLayerEvent(1000200))
            }
        })
        mShareButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                notifyEvent(CommonLayerEvent(1000207))
            }
        })

    }

    override fun createLayerStateInquirer(): LayerStateInquirer {
        return object : PlayerStateView {
            /**
             * Container height minus the bar's top gives its height above the bottom; once shown
             * or hidden, the negative show offset is subtracted too, adding its size. For example,
             * with height 1080, top 900 and an offset of -44, it returns 180 - (-44) = 224, while
             * right after reset it returns 180.
             */
            override fun getDistanceFromBottom(): Int {
                if (mRootView.layoutParams !is RelativeLayout.LayoutParams) {
                    return 0
                }
                val borderLine = layerRootContainer.height - mRootView.top
                return borderLine - (if (showState == 0) 0 else TRANSLATE_DISTANCE_SHOW.toInt())
            }

            override fun showControls(show: Boolean, animated: Boolean): List<Pair<String, Animator>>? {
                return show(show, animated)
            }

            /**
             * Repeats the interactive-mode check from handleVideoEvent but only sets the flag,
             * then clears alpha and translation and sets showState to 0, so the next show() call
             * is applied even if the flag already matches.
             */
            override fun reset() {
                val titleInquirer =
                    getLayerStateInquirer(PlayerTitleView::class.java)
                if (titleInquirer?.isInInteractiveModeOn() == true) {
                    mRootView.visibility = View.GONE
                    setShow(false)
                } else {
                    mRootView.visibility = View.VISIBLE
                    setShow(true)
                }
                mRootView.alpha = 1f
                mRootView.translationY = 0f
                showState = 0
            }

            override fun release() {
                mRootView.setVisibilityInVisible()
            }
        }
    }

    /**
     * After the guard, for example shown=true and showState=1 with show(true) returns null, but
     * the same call after reset (showState=0) runs. Showing binds info and makes the root visible
     * first so the fade-in can be seen. The animated path only builds animators; nothing here
     * starts them, and shown and showState change at once, before any animation ends.
     */
    private fun show(show: Boolean, animated: Boolean): List<Pair<String, Animator>>? {
        // right after a reset the state is applied again even if it did not change
        if (show == shown && showState != 0) {
            return null
        }
        var animatorList: List<Pair<String, Animator>>? = null
        shown = show
        if (show) {
            bindInfo()
            mRootView.visibility = View.VISIBLE
        }
        if (!animated) {
            mRootView.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            animatorList = buildShowAnimator(show)
        }
        showState = if (show) 1 else 2
        return animatorList
    }

    /**
     * Target translation: showing moves up by the negative show offset; hiding straight after
     * reset moves down by bottomMarginDp; any other hide returns to 0. Both animators start from
     * the view's current alpha and translation, so an interrupted animation resumes from where it
     * stopped.
     */
    private fun buildShowAnimator(show: Boolean): List<Pair<String, Animator>> {
        val translateY = if (show) TRANSLATE_DISTANCE_SHOW else if (showState == 0) bottomMarginDp else 0f
        val alphaAnimator = ObjectAnimator.ofFloat(
            mRootView,
            View.ALPHA,
            mRootView.alpha,
            if (show) 1f else 0f
        )

        val translateAnimator =
            ObjectAnimator.ofFloat(mRootView, View.TRANSLATION_Y, mRootView.translationY, translateY)
        // Alpha finishes in 300 ms, but visibility follows the 500 ms elastic translation, so a
        // hidden bar stays VISIBLE at zero alpha until translation ends.
        alphaAnimator.duration = 300
        translateAnimator.duration = 500
        translateAnimator.interpolator = ElasticInterpolator(4f)
        translateAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                if (show) {
                    mRootView.visibility = View.VISIBLE
                }
            }

            // Android also calls onAnimationEnd after a cancel, so a cancelled hide still ends
            // GONE.
            override fun onAnimationEnd(animation: Animator) {
                if (!show) {
                    mRootView.visibility = View.GONE
                }
            }
        })
        val list = mutableListOf<Pair<String, Animator>>()
        list.add(Pair(View.ALPHA.name, alphaAnimator))
        list.add(Pair(View.TRANSLATION_Y.name, translateAnimator))
        return list
    }

    /**
     * Changes only the flag; visibility, alpha and showState are left as they are.
     */
    fun setShow(show: Boolean) {
        shown = show
    }

    override fun onCreateView(
        context: Context?,
        inflater: LayoutInflater?
    ): MutableList<Pair<View, RelativeLayout.LayoutParams>>? {
        // With no context or inflater the layer contributes no view and mRootView stays
        // uninitialized.
        if (context == null || inflater == null) {
            return null
        }
        // The cast below requires the preloaded view to carry RelativeLayout.LayoutParams, or it
        // throws ClassCastException.
        mRootView = PreloadViewHelper.getPreloadView(inflater, context, getLayoutID(), layerMainContainer, false)
        (mRootView.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        initView()
        bindClickListener()
        return mutableListOf(
            Pair.create(
                mRootView, mRootView.layoutParams
                        as RelativeLayout.LayoutParams
            )
        )
    }

    /**
     * Unregisters the same listener instance that initView registered.
     */
    override fun onUnregister(layerHost: ILayerHost?) {
        super.onUnregister(layerHost)
        service<ILandAntiAddictionService>().unRegisterAntiAddictionChangeListener(antiAddictionListener)
    }

    protected fun isAntiAddictionEnable(): Boolean {
        return service<ILandAntiAddictionService>().isAntiAddictionEnable
    }

    /**
     * A positive count is shown as the number and unit from getDisplayCountWithPair joined, with a
     * NORMAL style span over the whole text; zero or a negative count shows the empty-comment
     * string through setTxtAndAdjustVisible. A null textView leaves nothing set.
     */
    protected fun setCommentCountText(textView: TextView?, count: Long) {
        if (count > 0) {
            val result = XGUIUtils.getDisplayCountWithPair(count)
            val spannableText = result.first + result.second
            val s = SpannableString(spannableText)
            s.setSpan(StyleSpan(Typeface.NORMAL), 0, spannableText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView?.text = s
        } else {
            val txt = context?.resources?.getString(R.string.comment_count_empty)
            UIUtils.setTxtAndAdjustVisible(textView, txt)
        }
    }

    /** Binds the current entity to the views; called when playback starts and on event 1000154. */
    protected open fun bindInfo() = Unit

    /** Anti-addiction mode switched; true hides the social views. */
    protected open fun notifyAddictionMode(isShow: Boolean) = Unit

    /**
     * Recomputed on each read from resources, so it needs a context. It is always negative: the
     * dimension plus getDp(8), negated, so applying it as translationY moves the bar up.
     */
    val TRANSLATE_DISTANCE_SHOW: Float
        get() = -context.resources.getDimension(R.dimen.bottom_toolbar_show_offset) - getDp(8)

    /**
     * Computed once at construction and used only as the hide target right after reset.
     */
    private val bottomMarginDp = getDp(40)

    /**
     * Passes the flag to notifyAddictionMode unchanged; the trailing Unit makes the lambda's type
     * (Boolean) -> Unit.
     */
    private val antiAddictionListener = { onOff: Boolean ->
        if (onOff)
            notifyAddictionMode(true)
        else
            notifyAddictionMode(false)
        Unit
    }
}
