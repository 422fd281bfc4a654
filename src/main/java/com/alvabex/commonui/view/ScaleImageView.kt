/*
 * An AppCompatImageView that passes its drawable, layout-params and measure callbacks to an
 * ImageScaleHelper after the superclass has run, so the image scales with the font scale. A
 * maximum scale can come from the ScaleImage_max_scale attribute or from setMaxScale.
 */
package com.alvabex.commonui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.alvabex.commonui.utils.ScaleUtils
import com.ss.android.article.video.landscape.R

class ScaleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    // Nullable because the super constructor may call the overrides below before this is initialized
    private val scaleHelper: ImageScaleHelper? = ImageScaleHelper(this)

    /**
     * Returns the system font scale from ScaleUtils, lowered to the helper's cap when one is set.
     */
    val compatScale: Float
        get() {
            var fontScale = ScaleUtils.getFontScale(context)
            scaleHelper?.getMaxScale()?.let {
                fontScale = it.coerceAtMost(fontScale)
            }
            return fontScale
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView).apply {
            // The default of -1 marks the attribute as absent, and only values of zero or more set
            // a cap.
            val maxScale = getFloat(R.styleable.ScaleImageView_ScaleImage_max_scale, -1.0f)
            if (maxScale >= 0.0f) {
                setMaxScale(maxScale)
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The helper needs the superclass's measured size first and then enlarges it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scaleHelper?.let {
            setMeasuredDimension(it.getMeasuredWidth(measuredWidth), it.getMeasuredHeight(measuredHeight))
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        scaleHelper?.onSetImageDrawable(drawable)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        scaleHelper?.onSetLayoutParams(params)
    }

    fun setMaxScale(maxScale: Float) {
        scaleHelper?.setMaxScale(maxScale)
    }
}
