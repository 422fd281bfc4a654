/*
 * Lays out a single child as a tooltip bubble with a triangular arrow aimed at an anchor view, and
 * picks a side of the anchor where the bubble fits on screen. During onMeasure it computes the
 * arrow tip's screen point from the anchor and sizes the bubble around the first child. It then
 * asks findSuitableOrientation whether that box can be clamped onto the screen without pulling the
 * arrow off the anchor, and rotates through the four orientations if it cannot. The chosen
 * orientation, the clamped top-left in anchorViewX/anchorViewY and the arrow point inside the
 * bubble in rArrowX/rArrowY are shared state read later by the child margin fix-up and by onDraw,
 * so measurement must run before drawing.
 */
package com.alvabex.commonui.uikit.tips

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bytedance.common.utility.UIUtils
import com.alvabex.utility.XGUIUtils
import com.alvabex.utility.getDp
import com.alvabex.utility.getDpInt
import com.ss.android.article.video.landscape.R

import kotlin.math.abs

// Position of the bubble relative to the anchor view
private const val ORIENTATION_TOP = 0
private const val ORIENTATION_BOTTOM = 1
private const val ORIENTATION_LEFT = 2
private const val ORIENTATION_RIGHT = 3

/**
 * defaultOrientation is one of the ORIENTATION_ constants and is the first side tried;
 * anchorOffset is the gap between the anchor's edge and the arrow tip, and a null bubbleColor
 * makes both paints fall back to a color resource.
 */
class BubbleArrowLayout(
    context: Context,
    private val defaultOrientation: Int,
    private val anchorView: View? = null,
    private val anchorOffset: Int,
    private val bubbleColor: Int?,
    private val showShadow: Boolean = false,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val padding: Int
    private val arrowSize = UIUtils.dip2Px(context, 6f)
    private val cornerRadius = UIUtils.dip2Px(context, 2f)
    /**
     * Inset between the child and the bubble edge on the arrow side; drawArrow also starts the
     * triangle this far back from the tip point.
     */
    private val arrowMargin: Int

    private val arrowPaint: Paint
    private val bubblePaint: Paint

    /**
     * Side currently tried or chosen; onMeasure resets it to defaultOrientation on every pass.
     */
    private var orientation: Int
    private var arrowPath: Path
    /**
     * Rectangle behind the child in this view's coordinates; setRectF refreshes it only when a fit
     * is found.
     */
    private val bubbleRect: RectF

    //锚点View位置
    internal var anchorViewX = 0
        private set
    internal var anchorViewY = 0
        private set

    //绘制空间里面的箭头位置
    internal var arrowX = 0
    /**
     * arrowX and arrowY hold the arrow tip in screen coordinates; when customArrowPosition is set,
     * the caller must fill them before measuring.
     */
    internal var arrowY = 0

    //bubble里面的箭头位置
    internal var rArrowX = 0
    /**
     * rArrowX and rArrowY are relative to the bubble's top-left, e.g. half the bubble width plus
     * any clamp shift for TOP and BOTTOM.
     */
    internal var rArrowY = 0

    /**
     * When true, the tip is not recomputed from the anchor and a failed fit does not rotate to
     * another side.
     */
    internal var customArrowPosition = false
        set(value) {
            field = value
        }

    /**
     * True only after findSuitableOrientation accepted some side in the last measure pass.
     */
    internal var canShow = false
        private set

    init {
        padding = 12.getDpInt()
        arrowMargin = 6.getDpInt()
        setWillNotDraw(false)  //View#setWillNotDraw(boolean) and you should override View#onDraw(Canvas).

        arrowPaint = Paint().apply {
            color = bubbleColor ?: ContextCompat.getColor(context, R.color.m)
            style = Paint.Style.FILL
            // CornerPathEffect rounds the arrow's corners; below Lollipop the effect is null and
            // the corners stay sharp.
            pathEffect = getPathEffectBySDKVersion()
        }

        bubblePaint = Paint().apply {
            color = bubbleColor ?: ContextCompat.getColor(context, R.color.m)
            style = Paint.Style.FILL
            // The shadow is applied to the rectangle paint only, not to the arrow.
            if (showShadow) {
                setShadowLayer(
                    7.getDp(),
                    0f,
                    0f,
                    ContextCompat.getColor(context, R.color.kz)
                )
            }
        }

        orientation = defaultOrientation
        canShow = false
        arrowPath = Path()
        bubbleRect = RectF()
    }

    /**
     * Centers the tip along the anchor's side and pushes it anchorOffset away, e.g.
     * ORIENTATION_TOP with the anchor at y=500 and anchorOffset 10 gives arrowY=490. Without an
     * anchorView, arrowX and arrowY keep their previous values.
     */
    private fun initAnchorViewPosition() {
        val location = IntArray(2)
        anchorView?.let {
            it.getLocationOnScreen(location)
            arrowX = when (orientation) {
                ORIENTATION_TOP, ORIENTATION_BOTTOM -> {
                    location[0] + it.width / 2
                }
                ORIENTATION_LEFT -> {
                    location[0] - anchorOffset
                }
                else -> {
                    //ORIENTATION_RIGHT
                    location[0] + it.width + anchorOffset
                }
            }
            arrowY = when (orientation) {
                ORIENTATION_TOP -> {
                    location[1] - anchorOffset
                }
                ORIENTATION_RIGHT, ORIENTATION_LEFT -> {
                    location[1] + it.height / 2
                }
                else -> {
                    //ORIENTATION_BOTTOM
                    location[1] + it.height + anchorOffset
                }
            }
        }
    }


    /**
     * w and h are the child size, not the whole bubble; the offsets match the child's top-left
     * after fixTextViewPositionInBubble, so the rectangle covers the child exactly.
     */
    private fun setRectF(w: Int, h: Int) {
        val arrowOffsetX: Float =
            if (orientation == ORIENTATION_RIGHT) arrowMargin.toFloat() else padding.toFloat()
        val arrowOffsetY: Float =
            if (orientation == ORIENTATION_BOTTOM) arrowMargin.toFloat() else padding.toFloat()
        bubbleRect.set(
            arrowOffsetX,
            arrowOffsetY,
            w + arrowOffsetX,
            h + arrowOffsetY
        )
    }

    /**
     * Fills a triangle of two arrowSize diagonals starting arrowMargin back from the tip; filling
     * closes the open path. For ORIENTATION_BOTTOM with rArrowX=100 and both sizes 6, the path
     * runs (94,6) to (100,0) to (106,6), so the apex touches the tip only when arrowSize equals
     * arrowMargin.
     */
    private fun drawArrow(canvas: Canvas?) {
        val rectX: Int = if (orientation == ORIENTATION_RIGHT) rArrowX + arrowMargin
        else rArrowX - arrowMargin
        val rectY: Int = if (orientation == ORIENTATION_BOTTOM) rArrowY + arrowMargin
        else rArrowY - arrowMargin
        with(arrowPath) {
            reset()
            moveTo(rectX.toFloat(), rectY.toFloat())

            when (orientation) {
                ORIENTATION_BOTTOM -> {
                    rLineTo(arrowSize, -arrowSize)
                    rLineTo(arrowSize, arrowSize)
                }
                ORIENTATION_TOP -> {
                    rLineTo(arrowSize, arrowSize)
                    rLineTo(arrowSize, -arrowSize)
                }
                ORIENTATION_LEFT -> {
                    rLineTo(arrowSize, arrowSize)
                    rLineTo(-arrowSize, arrowSize)
                }
                ORIENTATION_RIGHT -> {
                    rLineTo(-arrowSize, arrowSize)
                    rLineTo(arrowSize, arrowSize)
                }
                else -> {}
            }
            canvas?.drawPath(this, arrowPaint)
        }
    }

    /**
     * Puts arrowMargin on the arrow side of the child and padding on the others, then resizes
     * bubbleRect to match; with no child or no fit, margins and rectangle are left as they were.
     */
    private fun fixTextViewPositionInBubble(view: View?, childWidth: Int, childHeight: Int) {
        if (view == null || !canShow) return
        (view.layoutParams as? LayoutParams)?.let {
            when (orientation) {
                ORIENTATION_TOP -> {
                    it.setMargins(
                        padding,
                        padding,
                        padding,
                        arrowMargin
                    )
                }
                ORIENTATION_BOTTOM -> {
                    it.setMargins(
                        padding,
                        arrowMargin,
                        padding,
                        padding
                    )
                }
                ORIENTATION_LEFT -> {
                    it.setMargins(
                        padding,
                        padding,
                        arrowMargin,
                        padding
                    )
                }
                ORIENTATION_RIGHT -> {
                    it.setMargins(
                        arrowMargin,
                        padding,
                        padding,
                        padding
                    )
                }
                else -> {
                }
            }
        }
        // Reassigning the same params makes the child request a new layout so the changed margins
        // take effect.
        view.layoutParams = view.layoutParams
        setRectF(childWidth, childHeight)
    }

    private fun drawRect(canvas: Canvas?) {
        canvas?.drawRoundRect(bubbleRect, 2.getDp(), 2.getDp(), bubblePaint)
    }

    /**
     * childWidth and childHeight here are the whole bubble size from onMeasure. The top-left is
     * placed so the tip lands on arrowX/arrowY, then clamped to the screen, and the clamp amount
     * becomes an offset that moves the arrow inside the bubble instead.
     */
    private fun findSuitableOrientation(childWidth: Int, childHeight: Int): Boolean {
        // In landscape the real width and height getters are swapped.
        val screenWidth = if (XGUIUtils.isScreenHorizontal(context)) {
            XGUIUtils.getRealScreenHeight(context)
        } else {
            XGUIUtils.getScreenRealWidth(context)
        }
        val screenHeight = if (XGUIUtils.isScreenHorizontal(context)) {
            XGUIUtils.getScreenRealWidth(context)
        } else {
            XGUIUtils.getRealScreenHeight(context)
        }
        val rightEdge = screenWidth - childWidth
        val bottomEdge = screenHeight - childHeight

        val validOffset = 4.getDpInt()  //基于anchorView的容错偏差，单位px
        val validArrowMargin = validOffset + padding + arrowMargin  //anchorView顶部留出的最小margin

        var positionX = when (orientation) {
            ORIENTATION_RIGHT -> {
                arrowX
            }
            ORIENTATION_LEFT -> {
                arrowX - childWidth
            }
            else -> {
                arrowX - childWidth / 2
            }
        }
        var positionY = when (orientation) {
            ORIENTATION_BOTTOM -> {
                arrowY
            }
            ORIENTATION_TOP -> {
                arrowY - childHeight
            }
            else -> {
                arrowY - childHeight / 2
            }
        }

        var verticalOffset = 0  //移动箭头所需偏移
        var horizontalOffset = 0  //移动箭头所需偏移
        // Example: TOP, screen width 1080, bubble width 400, arrowX 1000 give positionX 800, past
        // rightEdge 680, so the bubble is pinned at 680 with horizontalOffset 120; if
        // validArrowMargin were 60, 120 is within 140 and rArrowX becomes 200 + 120 = 320.
        if (positionX < 0) {
            anchorViewX = 0
            horizontalOffset = positionX - 0
        } else if (positionX > rightEdge) {
            anchorViewX = rightEdge
            horizontalOffset = positionX - rightEdge
        } else {
            anchorViewX = positionX
        }
        //箭头和边框的距离过小
        if (horizontalOffset != 0 && abs(horizontalOffset) > childWidth / 2 - validArrowMargin) {
            return false
        }
        if (positionY < 0) {
            anchorViewY = 0
            verticalOffset =
                positionY + 0
        } else if (positionY > bottomEdge) {
            anchorViewY = bottomEdge
            verticalOffset = positionY - bottomEdge
        } else {
            anchorViewY = positionY
        }
        //箭头和边框的距离过小
        if (verticalOffset != 0 && abs(verticalOffset) > childHeight / 2 - validArrowMargin) {
            return false
        }

        // A shift along the arrow's own axis would detach the tip from the anchor, so that side is
        // rejected.
        if (isOffsetConflict(horizontalOffset, verticalOffset)) {
            return false
        }

        // A negative offset, where the bubble was pushed right or down, moves the arrow toward the
        // bubble's start; a positive one moves it toward the end.
        rArrowX = when (orientation) {
            ORIENTATION_RIGHT -> {
                0
            }
            ORIENTATION_LEFT -> {
                childWidth
            }
            else -> {
                childWidth / 2
            }
        } + when (orientation) {
            ORIENTATION_BOTTOM, ORIENTATION_TOP -> {
                horizontalOffset
            }
            else -> {
                0
            }
        }
        rArrowY = when (orientation) {
            ORIENTATION_BOTTOM -> {
                0
            }
            ORIENTATION_TOP -> {
                childHeight
            }
            else -> {
                childHeight / 2
            }
        } + when (orientation) {
            ORIENTATION_LEFT, ORIENTATION_RIGHT -> {
                verticalOffset
            }
            else -> {
                0
            }
        }
        return true
    }

    /**
     * Returns true when clamping shifted the bubble along the axis the arrow points; a shift
     * across that axis is absorbed by moving the arrow.
     */
    private fun isOffsetConflict(
        horizontalOffset: Int,
        verticalOffset: Int
    ): Boolean {
        when (orientation) {
            ORIENTATION_BOTTOM, ORIENTATION_TOP -> {
                //anchorView在上下方向有偏移但偏移量不足以到达另一侧的边框
                if (verticalOffset != 0) {
                    return true
                }
            }
            ORIENTATION_LEFT, ORIENTATION_RIGHT -> {
                //anchorView在左右方向有偏移但偏移量不足以到达另一侧的边框
                if (horizontalOffset != 0) {
                    return true
                }
            }
            else -> {
            }
        }
        return false
    }

    private fun getPathEffectBySDKVersion(): PathEffect? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CornerPathEffect(cornerRadius)
        } else null
    }

    /**
     * The rectangle is drawn before the arrow so the arrow base overlaps it; children are drawn
     * after onDraw, on top of both.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRect(canvas)
        drawArrow(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure measures the child first, so its measured size is ready for the fit
        // loop.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var childWidth = 0
        var childHeight = 0
        // Only the first child counts; with none, the bubble size stays 0 and the search runs on
        // an empty box.
        val child: View? = if (getChildAt(0) is View) getChildAt(0) else null

        //布局信息的模式和数据
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize =
            MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize =
            MeasureSpec.getSize(heightMeasureSpec)

        var measureWidth = 0
        var measureHeight = 0
        orientation = defaultOrientation
        canShow = false
        // Tries at most four sides, starting at defaultOrientation and stepping TOP, BOTTOM, LEFT,
        // RIGHT and wrapping around; a custom tip position gets only its current side.
        while (true) {
            if (!customArrowPosition) {
                initAnchorViewPosition()
            }
            if (child != null) {
                childWidth = child.measuredWidth
                childHeight =
                    child.measuredHeight

                // The arrow side gets arrowSize instead of padding, e.g. a 200x80 child on TOP
                // with padding 12 and arrowSize 6 gives a 224x98 bubble.
                measureWidth =
                    if (orientation == ORIENTATION_LEFT || orientation == ORIENTATION_RIGHT) {
                        arrowSize.toInt() + childWidth + padding
                    } else {
                        childWidth + 2 * padding
                    }
                measureHeight =
                    if (orientation == ORIENTATION_LEFT || orientation == ORIENTATION_RIGHT) {
                        2 * padding + childHeight
                    } else {
                        arrowSize.toInt() + childHeight + padding
                    }
            }
            val isFind = findSuitableOrientation(measureWidth, measureHeight)
            if (isFind) {
                canShow = true
                break
            }
            if (customArrowPosition) {
                canShow = false
                break
            }
            orientation = (orientation + 1) % 4
            if (orientation == defaultOrientation) {
                // After a full cycle, orientation is back at defaultOrientation.
                canShow = false
                break
            }
        }
        fixTextViewPositionInBubble(child, childWidth, childHeight)

        // Only AT_MOST dimensions take the computed bubble size; EXACTLY or UNSPECIFIED dimensions
        // keep what super.onMeasure set.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(measureWidth, measureHeight)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(measureWidth, heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, measureHeight)
        }
    }
}
