/*
 * Avatar view that scales the avatar and its shining badge by the font scale from ScaleUtils,
 * capped by a maximum scale, and only while ScaleUtils compat mode is on. The size overrides
 * record the unscaled width and height, then pass them through transformSize to the superclass.
 * Because the unscaled values are kept, setMaxScale can re-apply them under a new cap without
 * compounding the scaling. The cap comes from the sxavScale attribute when it is above 1,
 * otherwise from compatScale. Each method first asks the companion's IFixer hook and, on a
 * non-null result, returns that in place of its own work.
 */
package com.alvabex.commonui.view.avatar

import android.content.Context
import android.util.AttributeSet
import com.alvabex.commonui.utils.ScaleUtils
import com.veldavia.builddependencies.fixer.IFixer
import com.ss.android.article.video.landscape.R

class ScalableXGAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    XGAvatarView(context, attrs, defStyleAttr) {

    companion object {
        @Volatile
        @JvmStatic
        private var __fixer_ly06__: IFixer? = null
    }
    /**
     * Upper bound on the factor transformSize applies; null means no cap, though init sets it
     * whenever the styled attributes are obtained.
     */
    private var maxScale: Float? = null
    /**
     * Last unscaled sizes passed to the size overrides; they stay zero until the first call, and
     * setMaxScale treats zero as nothing recorded.
     */
    private var avatarWidth = 0
    private var avatarHeight = 0
    private var shiningWidth = 0
    private var shiningHeight = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScalableXGAvatarView)
        if (array != null) {
            val maxScaleType = array.getFloat(R.styleable.ScalableXGAvatarView_sxavScale, 0F)
            // Attribute values of 1 or less, including the 0 default when sxavScale is unset, fall
            // back to the image scale from ScaleUtils.
            maxScale = when {
                maxScaleType > 1f -> maxScaleType
                else -> compatScale
            }
            array.recycle()
        }
        // Re-sends the superclass's current sizes through the overrides so they are scaled and
        // recorded once compat scaling is on.
        if (ScaleUtils.isCompatEnable()) {
            updateAvatarSize(mAvatarWidth, mAvatarHeight)
            updateShiningSize(mShiningWidth, mShiningHeight)
        }
    }

    private fun transformSize(size: Int): Int {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "transformSize",
                "(I)I",
                this,
                arrayOf<Any?>(size)
            )
            if (fixValue != null) {
                return fixValue.value as Int
            }
        }
        if (!ScaleUtils.isCompatEnable()) {
            return size
        }
        val scale = ScaleUtils.getFontScale(context)
        val max = maxScale ?: scale
        // Uses the smaller of the font scale and the cap, then truncates: a 40 px size with font
        // scale 1.5 and cap 1.25 gives 50, and with font scale 1.0 it stays 40.
        return (size * if (scale > max) max else scale).toInt()
    }

    val compatScale: Float
        get() {
            val fix = __fixer_ly06__
            if (fix != null) {
                val fixValue = fix.fix(
                    "getCompatScale",
                    "()F",
                    this,
                    arrayOf()
                )
                if (fixValue != null) {
                    return fixValue.value as Float
                }
            }
            return ScaleUtils.getImageScale(context)
        }

    fun setMaxScale(scale: Float) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "setMaxScale",
                "(F)V",
                this,
                arrayOf<Any?>(scale)
            )
            if (fixValue != null) {
                return
            }
        }
        maxScale = scale
        // Prefers the recorded unscaled sizes and falls back to the superclass fields only when no
        // positive size has been recorded.
        if (avatarWidth > 0 && avatarHeight > 0) {
            updateAvatarSize(avatarWidth, avatarHeight)
        } else if (mAvatarWidth > 0 && mAvatarHeight > 0) {
            updateAvatarSize(mAvatarWidth, mAvatarHeight)
        }
        if (shiningWidth > 0 && shiningHeight > 0) {
            updateShiningSize(shiningWidth, shiningHeight)
        } else if (mShiningWidth > 0 && mShiningHeight > 0) {
            updateShiningSize(mShiningWidth, mShiningHeight)
        }
    }

    override fun updateAvatarSize(width: Int, height: Int) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "updateAvatarSize",
                "(II)V",
                this,
                arrayOf<Any?>(width, height)
            )
            if (fixValue != null) {
                return
            }
        }
        avatarWidth = width
        avatarHeight = height
        super.updateAvatarSize(transformSize(width), transformSize(height))
    }

    override fun updateShiningSize(width: Int, height: Int) {
        val fix = __fixer_ly06__
        if (fix != null) {
            val fixValue = fix.fix(
                "updateShiningSize",
                "(II)V",
                this,
                arrayOf<Any?>(width, height)
            )
            if (fixValue != null) {
                return
            }
        }
        shiningWidth = width
        shiningHeight = height
        super.updateShiningSize(transformSize(width), transformSize(height))
    }
}
