/*
 * Draws a watermark, an icon and/or a text, over the video and keeps it pinned to a corner of the
 * rendered texture rather than of the screen. Video events drive everything through
 * handleVideoEvent. Event 100 reads the logo data via bindLogo and then hides it, 112 repositions
 * and shows it, other codes hide or show it, and two code pairs toggle a suppressed flag that
 * show() respects. bindLogo decides which child views are visible and sizes the icon, then
 * updatePosition rebuilds the children's ConstraintSet anchors from the texture's insets and
 * scale. onCreateView must assign rootView before any other member runs, because the child views
 * are resolved lazily through it.
 */
package com.alvabex.landscape.video.specific.layer.base

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alvabex.image.AsyncImageView
import com.alvabex.image.ImageHelper
import com.alvabex.landscape.video.specific.blur.PlayEntityHelper
import com.alvabex.landscape.video.specific.blur.PreloadViewHelper
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.alvabex.utility.setVisibilityGone
import com.alvabex.utility.setVisibilityVisible
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.commonbase.ext.FindViewById
import com.ss.android.videoshop.event.CommonLayerEvent
import com.ss.android.videoshop.event.IVideoLayerEvent
import com.ss.android.videoshop.layer.stub.BaseVideoLayer
import com.ss.ttvideoengine.utils.Error

/**
 * 水印
 */
open class VideoLogoLayer : BaseVideoLayer() {
    /**
     * Assigned only in onCreateView; every show, hide and position call reads it, so any use
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: ConstraintLayout
    /**
     * Set by events 1000203/1000205 and cleared by 1000204/1000206; while true, show() does
     * nothing, though hide() still works.
     */
    private var suppressed: Boolean = false

    /**
     * Resolved lazily inside rootView through fv, so the first access must come after
     * onCreateView.
     */
    protected val logoIcon: AsyncImageView by fv<AsyncImageView>(R.id.ajk)
    protected val logoText: TextView by fv<TextView>(R.id.ajl)
    /**
     * All four sides are cleared so the new corner's connections don't mix with the previous
     * corner's; a view left constrained on both TOP and BOTTOM would be centred between them
     * instead of pinned.
     */
    private fun clearAllAnchor(set: ConstraintSet, view: View) {
        set.clear(view.id, ConstraintSet.LEFT)
        set.clear(view.id, ConstraintSet.RIGHT)
        set.clear(view.id, ConstraintSet.TOP)
        set.clear(view.id, ConstraintSet.BOTTOM)
    }

    /**
     * The returned delegate looks the id up under rootView rather than the layer container, which
     * is why it needs rootView to be set.
     */
    protected fun<T: View> fv(id: Int): FindViewById<T> = object : FindViewById<T>(id) {
        override fun getParent(): View? = rootView
    }

    /**
     * Converted from 20 dp to pixels on every read; updatePosition scales it by the texture scale
     * so the gap shrinks with the logo.
     */
    val logoMargin: Float
        get() = 20.getDp()

    /**
     * Checks only the container's visibility; a hidden icon or text inside a visible container
     * still counts as showing, and isShowing reports this value.
     */
    protected val isLogoShow: Boolean
        get() = rootView.visibility == View.VISIBLE

    /**
     * Nothing happens while the layer at the play-controller zIndex is showing. updatePosition
     * runs after the container becomes visible and may hide it again when the position is 0.
     */
    protected open fun show() {
        if (!isLayerShowing(LandVideoLayerType.PLAY_CONTROLLER_LAYER.zIndex) && !suppressed){
            rootView.setVisibilityVisible()
            updatePosition()
        }
    }

    protected open fun hide() {
        rootView.setVisibilityGone()
    }

    // 影响水印显示、隐藏或位置的事件
    override fun getSupportEvents(): ArrayList<Int> {
        // These sixteen codes match the cases in handleVideoEvent one for one, so keep the two
        // lists in step.
        return arrayListOf<Int>().apply {
            add(112)
            add(102)
            add(115)
            add(1000100)
            add(1000101)
            add(1000250)
            add(1000251)
            add(113)
            add(100)
            add(1000055)
            add(1000056)
            add(1000204)
            add(1000203)
            add(1000206)
            add(1000205)
            add(101)
        }
    }

    override fun getZIndex(): Int = LandVideoLayerType.VIDEO_LOGO_LAYER.zIndex


    /**
     * Insets are the gaps between the container and the texture's real rect, clamped at 0 when the
     * texture overflows. Example: container 1920 wide, texture from 240 to 1680, scaleX 0.8,
     * density 3: right inset = 1920−1680 = 240, margin = 60×0.8 = 48, so a right anchor gets 288
     * px.
     */
    protected open fun updatePosition() {
        // With no logo entity, host or texture rect, the method returns and leaves the previous
        // constraints and scale in place.
        val logoEntity = playEntity?.let { PlayEntityHelper.getLogoEntity(it) } ?: return
        val globalRect = host?.getTextureRealRectF() ?: return
        // The scale is capped at 1, so the logo can shrink with the texture but never grows beyond
        // its laid-out size.
        val scaleFactor = host.getTextureScaleX().coerceAtMost(1f)
        val scaleFactorHeight = host.getTextureScaleY().coerceAtMost(1f)
        val top = globalRect.top.coerceAtLeast(0f)
        val left = globalRect.left.coerceAtLeast(0f)
        val right = (layerMainContainer.width - globalRect.right).coerceAtLeast(0f)

        val bottom = (layerMainContainer.height - globalRect.bottom).coerceAtLeast(0f)
        // Putting the pivot at the right edge makes horizontal scaling shrink toward that edge,
        // which keeps right-anchored logos on their anchor. Before the first layout the width is
        // 0, so the pivot falls on the left edge.
        logoIcon.pivotX = logoIcon.width.toFloat()
        logoIcon.scaleX = scaleFactor
        logoIcon.scaleY = scaleFactorHeight
        logoText.pivotX = logoText.width.toFloat()
        logoText.scaleX = scaleFactor
        logoText.scaleY = scaleFactorHeight
        logoEntity.logoPosition.apply {
            when (this) {
                //放在扣边右上角
                2 -> {
                    // clone copies the children's current constraints, so only the icon and text
                    // anchors change; applyTo commits them and triggers a relayout.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(rootView)
                    clearAllAnchor(constraintSet, logoIcon)
                    clearAllAnchor(constraintSet, logoText)

                    constraintSet.connect(logoIcon.id, ConstraintSet.TOP, rootView.id, ConstraintSet.TOP, (top + logoMargin * scaleFactorHeight).toInt())
                    constraintSet.connect(logoIcon.id, ConstraintSet.RIGHT, rootView.id, ConstraintSet.RIGHT, (right + logoMargin * scaleFactor).toInt())
                    constraintSet.connect(logoText.id, ConstraintSet.TOP, rootView.id, ConstraintSet.TOP, (top + logoMargin * scaleFactorHeight).toInt())
                    constraintSet.connect(logoText.id, ConstraintSet.RIGHT, rootView.id, ConstraintSet.RIGHT, (right + logoMargin * scaleFactor).toInt())
                    constraintSet.applyTo(rootView)
                }
                //放在扣边左上角
                1 -> {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(rootView)
                    clearAllAnchor(constraintSet, logoIcon)
                    clearAllAnchor(constraintSet, logoText)

                    constraintSet.connect(logoIcon.id, ConstraintSet.TOP, rootView.id, ConstraintSet.TOP, (top + logoMargin * scaleFactorHeight).toInt())
                    constraintSet.connect(logoIcon.id, ConstraintSet.LEFT, rootView.id, ConstraintSet.LEFT, (left + logoMargin * scaleFactor).toInt())
                    constraintSet.connect(logoText.id, ConstraintSet.TOP, rootView.id, ConstraintSet.TOP, (top + logoMargin * scaleFactorHeight).toInt())
                    constraintSet.connect(logoText.id, ConstraintSet.LEFT, rootView.id, ConstraintSet.LEFT, (left + logoMargin * scaleFactor).toInt())
                    constraintSet.applyTo(rootView)
                }
                //放在扣边左下角
                3 -> {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(rootView)
                    clearAllAnchor(constraintSet, logoIcon)
                    clearAllAnchor(constraintSet, logoText)

                    constraintSet.connect(logoIcon.id, ConstraintSet.BOTTOM, rootView.id, ConstraintSet.BOTTOM, (bottom + logoMargin * scaleFactorHeight).toInt())
                    constraintSet.connect(logoIcon.id, ConstraintSet.LEFT, rootView.id, ConstraintSet.LEFT, (left + logoMargin * scaleFactor).toInt())
                    constraintSet.connect(logoText.id, ConstraintSet.BOTTOM, rootView.id, ConstraintSet.BOTTOM, (bottom + logoMargin * scaleFactorHeight).toInt())
                    constraintSet.connect(logoText.id, ConstraintSet.LEFT, rootView.id, ConstraintSet.LEFT, (left + logoMargin * scaleFactor).toInt())
                    constraintSet.applyTo(rootView)
                }
                //放在扣边右下角
                4 -> {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(rootView)
                    clearAllAnchor(constraintSet, logoIcon)
                    clearAllAnchor(constraintSet, logoText)

                    constraintSet.connect(logoIcon.id, ConstraintSet.BOTTOM, rootView.id, ConstraintSet.BOTTOM, (bottom + logoMargin * scaleFactorHeight).toInt())
                    constraintSet.connect(logoIcon.id, ConstraintSet.RIGHT, rootView.id, ConstraintSet.RIGHT, (right + logoMargin * scaleFactor).toInt())
                    constraintSet.connect(logoText.id, ConstraintSet.BOTTOM, rootView.id, ConstraintSet.BOTTOM, (bottom + logoMargin * scaleFactorHeight).toInt())
                    constraintSet.connect(logoText.id, ConstraintSet.RIGHT, rootView.id, ConstraintSet.RIGHT, (right + logoMargin * scaleFactor).toInt())
                    constraintSet.applyTo(rootView)
                }
                //无水印
                0 -> {
                    // This hides the container even right after show(). A position other than 0 to
                    // 4 leaves the constraints untouched.
                    rootView.setVisibilityGone()
                }
            }
        }
    }

    /**
     * Each handled event also falls through to super, whose result is returned; an event whose
     * code is not listed only reaches super.
     */
    override fun handleVideoEvent(event: IVideoLayerEvent?): Boolean {
        // A null event returns false without consulting super.
        event ?: return false
        when (event.type) {
            100 -> {
                // Binding and then hiding leaves the logo prepared but invisible until a showing
                // event such as 112 arrives.
                bindLogo()
                hide()
            }
            101 -> reset()
            102,
            115,
            1000055,
            1000100,
            1000251 -> hide()
            112 -> {
                updatePosition()
                show()
            }
            113 -> {
                if (event is CommonLayerEvent) {
                    val params = event.params
                    // Only an Error payload whose internalCode is neither listed value hides the
                    // logo; any other payload leaves it as it is.
                    if (params is Error && params.internalCode != 10408
                        && params.internalCode != 50401) {
                        hide()
                    }
                }
            }
            1000056,
            1000101,
            1000250 -> show()
            1000203, 1000205 -> {
                // The flag is set before hide() so that a show event arriving before the matching
                // clear is ignored.
                suppressed = true
                hide()
            }
            1000204, 1000206 -> {
                // show() still checks the controller layer, so clearing the flag doesn't by itself
                // make the logo visible.
                suppressed = false
                show()
            }
        }
        return super.handleVideoEvent(event)
    }

    protected open fun reset() {
        rootView.setVisibilityGone()
    }

    /**
     * The icon height is the image height in dp, capped at 28 dp, and the width keeps the aspect
     * ratio. Example: a 100×40 image at density 2 gives height = min(80, 56) = 56 and width =
     * 100×56/40 = 140 px.
     */
    protected open fun bindLogo() {
        val logoEntity = playEntity?.let { PlayEntityHelper.getLogoEntity(it) } ?: return
        when (logoEntity.logoType) {
            //无水印
            0 -> {
                rootView.setVisibilityGone()
                logoIcon.setVisibilityGone()
                logoText.setVisibilityGone()
                // Returning here skips updatePosition; a logoType other than 0 to 3 changes no
                // visibility but still repositions.
                return
            }
            //仅图片
            1 -> {
                logoIcon.setVisibilityVisible()
                logoText.setVisibilityGone()
                logoEntity.logoImage?.let {
                    (logoIcon.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        height = it.mHeight.getDpInt().coerceAtMost(28.getDpInt())
                        width = it.mWidth * height / it.mHeight
                        logoIcon.layoutParams = this
                    }
                    ImageHelper.bindImage(logoIcon, logoEntity.logoImage)
                }
            }
            //仅文字
            3 -> {
                logoIcon.setVisibilityGone()
                logoText.setVisibilityVisible()
                logoText.text = logoEntity.logoText
            }
            //图片和文字
            2 ->{
                logoIcon.setVisibilityVisible()
                logoText.setVisibilityVisible()
                logoEntity.logoImage?.let {
                    (logoIcon.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        height = it.mHeight.getDpInt().coerceAtMost(28.getDpInt())
                        width = it.mWidth * height / it.mHeight
                        logoIcon.layoutParams = this
                    }
                    ImageHelper.bindImage(logoIcon, logoEntity.logoImage)
                }
                logoText.text = logoEntity.logoText
            }
        }
        updatePosition()
    }

    override fun onCreateView(context: Context?, inflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>>? {
        // A null context or inflater yields no view and leaves rootView unset, so later events
        // that touch it will throw.
        if (context == null||inflater == null) return null
        // The layout is inflated against layerMainContainer without attaching to it, and the
        // returned pair lets the base class add it. Both casts throw unless the root is a
        // ConstraintLayout with RelativeLayout params.
        rootView = PreloadViewHelper.getPreloadView(inflater, context, R.layout.i8, layerMainContainer, false) as ConstraintLayout
        return mutableListOf(Pair<View, RelativeLayout.LayoutParams>(rootView, rootView.layoutParams as RelativeLayout.LayoutParams))
    }

    override fun isShowing(): Boolean = isLogoShow
}
