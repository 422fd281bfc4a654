/*
 * Frame layout that lets its children draw everywhere except inside one rounded rectangle, which
 * shows up as a hollow cut out of them. Init reads the size and scale attributes and then builds
 * the clip path once. dispatchDraw clips that path out of the canvas before the children draw.
 */
package com.alvabex.digg.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.alvabex.commonui.utils.ScaleUtils
import com.alvabex.utility.dpInt
import com.ss.android.article.video.landscape.R

class DiggHollowContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var width = 0
    private var height = 0
    private val clipPath = Path()
    private var scale = 1f
    private val cornerRadius = 4.dpInt

    /**
     * initAttrs must run before initRect, because initRect reads height, scale and width; with no
     * attrs these stay at 0, 0 and 1.
     */
    init {
        initAttrs(attrs)
        initRect()
    }

    private fun initRect() {
        // With the defaults (44dp height, scale 1, width 21dp), padding is 22dp - 1dp = 21dp, so
        // the rectangle runs from (23dp, 22dp) to (42dp, 42dp).
        val padding = (height * scale) / 2f - 1.dpInt
        val rectF = RectF(
            (padding + 2.dpInt), (padding + 1.dpInt),
            (padding + width), (padding + width)
        )
        clipPath.addRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        // Lets children draw outside this layout's bounds.
        clipChildren = false
    }

    private fun initAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.DiggHollowContainer)
            height =
                typeArray.getDimensionPixelSize(R.styleable.DiggHollowContainer_hollowHeight, 44.dpInt)
            width =
                typeArray.getDimensionPixelSize(R.styleable.DiggHollowContainer_containerWidth, 21.dpInt)
            scale = typeArray.getFloat(R.styleable.DiggHollowContainer_hollowScale, 1f)
            // In compat mode these fixed values replace whatever the XML gave for scale and width.
            if (ScaleUtils.isCompatEnable()) {
                scale = 1.3f
                width = 18.dpInt
            }
            typeArray.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // clipOutPath is used from API 26; older versions use a DIFFERENCE clip. Both leave
        // drawing allowed only outside the path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas?.clipOutPath(clipPath)
        } else {
            canvas?.clipPath(clipPath, Region.Op.DIFFERENCE)
        }
        super.dispatchDraw(canvas)
    }
}
