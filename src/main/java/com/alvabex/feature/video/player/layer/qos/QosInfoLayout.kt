/*
 * Shows a debug-only panel of playback QoS figures over the video, then hides it again on a timer.
 * displayQosInfo reads values from the QosDataProvider and renders them as HTML in the text view.
 * It then fades the panel in and posts message 1 to a main-thread WeakHandler, and handleMsg fades
 * the panel out when that message fires five seconds later. Each show also runs updatePosition,
 * which picks the side margin from the full-screen state and moves the bottom margin to
 * defaultMargin.
 */
package com.alvabex.feature.video.player.layer.qos

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Looper
import android.os.Message
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.api.VideoShop

class QosInfoLayout(
	context: Context,
	parentView: ViewGroup,
	config: QosDataProvider) : WeakHandler.IHandler{
	private val rootView: View
	private val qosInfoText : TextView
	private val handler : WeakHandler
	private val provider : QosDataProvider
	private var normalMargin : Int = UIUtils.dip2Px(context, 16F).toInt()
	private var fullScreenMargin : Int = UIUtils.dip2Px(context, 20F).toInt()
	/**
	 * Target bottom margin for updatePosition; it starts equal to normalMargin and nothing here
	 * changes it.
	 */
	private var defaultMargin : Int = normalMargin
	private var currentMargin : Int = 0
	/**
	 * Latest fade; it is ended at the start of each visibility change, so two fades never run on
	 * the view at once.
	 */
	private var visibilityAnimator : Animator? = null


	init {
		rootView = LayoutInflater.from(context).inflate(R.layout.qos_info_layer, parentView, false)
		qosInfoText = rootView.findViewById(R.id.qos_info)!!
		// The handler is bound to the main looper, so handleMsg can touch views directly.
		handler = WeakHandler(Looper.getMainLooper(), this);
		provider = config
	}

	private fun setViewVisibilityWithAnim(
		visible: Boolean,
		animated: Boolean,
		listener: AnimatorListenerAdapter? = null)
	{
		// A running fade is settled first, so its target visibility is applied before comparing.
		visibilityAnimator?.end()
		// If the view is already in the requested state, no fade runs, but a show still
		// repositions below.
		if (UIUtils.isViewVisible(rootView) != visible) {
			if (animated) {
				// A fade-in always runs alpha 0 to 1 and a fade-out 1 to 0, whatever the alpha was
				// before.
				val animator = ObjectAnimator.ofFloat(rootView, "alpha", if (visible) 0f else 1f, if (visible) 1f else 0f)
				animator.setDuration(300)
				animator.addListener(object : Animator.AnimatorListener{
					override fun onAnimationRepeat(animation: Animator) {}

					override fun onAnimationEnd(animation: Animator) {
						rootView.visibility = if (visible) View.VISIBLE else View.GONE
						listener?.onAnimationEnd(animator)
					}

					// A cancel settles visibility like a normal end, so the listener still sees an
					// end callback.
					override fun onAnimationCancel(animation: Animator) {
						rootView.visibility = if (visible) View.VISIBLE else View.GONE
						listener?.onAnimationEnd(animator)
					}

					// Only a fade-in turns the view visible at the start; a fade-out keeps it
					// visible until the end sets GONE.
					override fun onAnimationStart(animation: Animator) {
						if (visible) {
							rootView.visibility = View.VISIBLE
						}
						listener?.onAnimationStart(animator)
					}
				})
				visibilityAnimator = animator
				animator.start()
			} else {
				UIUtils.setViewVisibility(rootView, if (visible) View.VISIBLE else View.GONE)
			}
		}

		if (visible) { //每次展示时都更新位置
			updatePosition()
		}
	}

	private fun buildQosInfo(format: String, value: String) : String {
		return String.format(format, value)
	}
	private fun getQosInfo(): StringBuilder {
		val info = StringBuilder()
		info.append(buildQosInfo(" <b>感知首帧:</b> <u>%s ms</u> ", provider.getQosFirstFrameTime().toString()))
		info.append(buildQosInfo(" <b>内核首帧:</b> <u>%s ms</u> ", provider.getQoeFirstFrameTime().toString()))
		info.append(buildQosInfo(" <b>命中缓存:</b> <u>%s KB</u> ", provider.getPlayHitCacheSize().toString()))

		if (provider.isUseSurfaceView()) {
			info.append(" <u><font color=\"red\">SurfaceView</font></u> ");
		}

		// A start type of 4 or 5 adds a green tag after the three labelled values.
		if (provider.getPlayStartType() == 5 || provider.getPlayStartType() == 4) {
			info.append(" <u><font color=\"green\">预渲染</font></u> ");
		}

		return info
	}

	fun displayQosInfo() {
		if (VideoShop.isDebug()) {
			qosInfoText.setText(Html.fromHtml(getQosInfo().toString()))
			setViewVisibilityWithAnim(true, true)
			// Clearing the pending hide first makes a repeat call restart the five-second
			// countdown instead of queuing a second hide.
			handler.removeMessages(1)
			handler.sendEmptyMessageDelayed(1, 5000)
		}
	}

	fun updatePosition(animated: Boolean = true) {
		handler.removeMessages(4);

		// The first margin slot is 20dp in full screen and 16dp otherwise; the other three slots
		// are kept.
		UIUtils.updateLayoutMargin(rootView, if (provider.isFullScreen()) fullScreenMargin else normalMargin,UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP);
		val lp = rootView.layoutParams
		if (lp is ViewGroup.MarginLayoutParams) {
			val currentMargin = lp.bottomMargin
			this.currentMargin = 0
			// A hidden panel jumps straight to defaultMargin. A visible one animates its bottom
			// margin over 300 ms, for example from 0 to the pixel value of 16dp.
			if (!UIUtils.isViewVisible(rootView)) {
				UIUtils.updateLayoutMargin(rootView, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, defaultMargin);
			} else {
				val animator = ValueAnimator.ofFloat(currentMargin.toFloat(), defaultMargin.toFloat())
				animator.addUpdateListener { animation ->
					val v = animation.getAnimatedValue() as Float
					UIUtils.updateLayoutMargin(rootView, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, UIUtils.LAYOUT_PARAMS_KEEP, v.toInt());
				}
				animator.setDuration(300).start()
			}
		}
	}

	fun getRootView(): View {
		return rootView
	}

	/**
	 * A null message matches no branch and is ignored.
	 */
	override fun handleMsg(msg: Message?) {
		when (msg?.what) {
			1 -> {
				setViewVisibilityWithAnim(false, true)
			}
			4 -> {
				updatePosition(false)
			}
		}
	}
}
