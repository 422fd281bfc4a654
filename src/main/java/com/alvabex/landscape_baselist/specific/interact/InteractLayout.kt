/*
 * Computes sizes for a landscape split between a side drawer and a video area, all taken from an
 * attached root view. The root width is reduced by the notch safe distance on both sides. The
 * width getters split that reduced width and add the notch distance back once, and the heights
 * follow from the video host width. The class also holds a mode flag and forwards tracking calls
 * to a SimpleTrackNode.
 */
package com.alvabex.landscape_baselist.specific.interact

import android.view.View
import com.alvabex.landscape_baselist.protocol.interact.InteractiveContext
import com.alvabex.landscape_baselist.specific.interact.util.NotchHelper
import com.alvabex.landscape_baselist.specific.interact.util.ValueCache
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.SimpleTrackNode
import com.alvabex.lib.track.TrackParams
import com.alvabex.lib.track.convert.TrackParentNode
import com.alvabex.utility.dpInt

class InteractLayout : InteractiveContext, TrackParentNode {

    private var rootView: View? = null

    private val trackNodeHolder = SimpleTrackNode()

    private var modeOn = false

    /**
     * Returns true whatever modeOn holds; modeOn is read only through isModeOn.
     */
    override fun isModeEnabled() = true

    private fun getRootViewWidth(): Int? {
        val view = rootView ?: return null
        // 根视图用于获取布局参数，去除两侧缺口防护距离
        return (view.layoutParams?.width?.takeIf { it > 0 } ?: view.width.takeIf { it > 0 })
                ?.minus(NotchHelper.getConcaveSafeDistance(view) * 2)
    }

    private fun getRootViewHeight(): Int? {
        val view = rootView ?: return null
        return view.layoutParams?.height?.takeIf { it > 0 } ?: view.height.takeIf { it > 0 }
    }

    fun attachRootView(view: View?) {
        this.rootView = view
    }

    override fun setParentTrackNode(node: ITrackNode?) = trackNodeHolder.setParentTrackNode(node)

    private val valueCache = ValueCache()

    // 宽度取根视图的 3/7，再加上缺口防护距离
    override fun getDrawerWidth(): Int {
        // For example, a layout width of 760 and a notch distance of 30 give a root width of 700,
        // so the drawer is 300 + 30 = 330. The float factors can leave the video side one pixel
        // short of an exact 4/7, giving 399 rather than 400. Without a usable root width the
        // drawer falls back to 320.dpInt.
        return valueCache.getValueInt("getDrawerWidth") {
            val rootWidth = getRootViewWidth()
            if (rootWidth != null) {
                (rootWidth * 0.42857143f).toInt() + NotchHelper.getConcaveSafeDistance(rootView)
            } else {
                320.dpInt
            }
        }
    }

    // 宽度取根视图的 4/7
    override fun getVideoHostWidth(): Int {
        return valueCache.getValueInt("getVideoHostWidth") {
            val rootWidth = getRootViewWidth()
            if (rootWidth != null) {
                (rootWidth * 0.57142854f).toInt()
            } else {
                0
            }
        }
    }

    override fun getVideoContainerWidth(): Int {
        // This is the host width plus one notch distance, so with the drawer it covers the full
        // root width less rounding: 330 + 429 = 759 in the example above.
        return valueCache.getValueInt("getVideoContainerWidth") {
            val rootWidth = getRootViewWidth()
            if (rootWidth != null) {
                (rootWidth * 0.57142854f).toInt() + NotchHelper.getConcaveSafeDistance(rootView)
            } else {
                0
            }
        }
    }

    /**
     * This is computed on each call from the host width. A host width of 399 gives 224, and with
     * no root width it gives 0.
     */
    override fun getVideoHostHeight(): Int = (getVideoHostWidth() / 1.7777778f).toInt()

    // 顶部和底部信息栏的高度均为 (根视图高度 - 视频高度) / 2
    override fun getTopInfoHeight(): Int {
        // With a root height of 400 and a host height of 224, each bar gets 88. A root shorter
        // than the video gives a negative value.
        val rootHeight = getRootViewHeight()
        return if (rootHeight != null) {
            (rootHeight - getVideoHostHeight()) / 2
        } else {
            0
        }
    }

    // 顶部和底部信息栏的高度均为 (根视图高度 - 视频高度) / 2
    override fun getBottomInfoHeight(): Int {
        val rootHeight = getRootViewHeight()
        return if (rootHeight != null) {
            (rootHeight - getVideoHostHeight()) / 2
        } else {
            0
        }
    }

    internal fun setModeOn(value: Boolean) {
        this.modeOn = value
    }

    val isModeOn: Boolean
        get() = modeOn

    override fun parentTrackNode(): ITrackNode? = trackNodeHolder.parentTrackNode()

    override fun referrerTrackNode(): ITrackNode? = trackNodeHolder.referrerTrackNode()

    override fun fillTrackParams(params: TrackParams) {
        trackNodeHolder.fillTrackParams(params)
    }

    companion object
}
