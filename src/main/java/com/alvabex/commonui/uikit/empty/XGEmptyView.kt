/*
 * Shows an empty state made of an image with a placeholder view, a title and a description inside
 * a FrameLayout. The image type and the tones are turned into theme-specific drawables and colours
 * through ThemeResMapper, using themeMode. Each child view is nullable, and every setter does
 * nothing to a view that is null.
 */
package com.alvabex.commonui.uikit.empty

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.alvabex.commonui.uikit.basic.XGTextView
import com.alvabex.commonui.uikit.theme.ThemeResMapper
import com.alvabex.utility.XGContextCompat
import com.ss.android.article.video.landscape.R

/**
 * 空状态视图，展示图片、标题和描述。
 */
class XGEmptyView protected constructor() : FrameLayout(null) {
    private var titleView: XGTextView? = null
    private var descView: XGTextView? = null
    private var imageView: AppCompatImageView? = null
    private var placeholderView: View? = null

    private var imageRes = 0
    private var imageType: ImageType? = null
    private var themeMode = 0
    private var titleTone = 0
    private var descTone = 0
    /**
     * Only 1 and 2 are accepted, and any other value throws.
     */
    private fun setImageByValue(emptyImageType: Int) {
        val imgType: ImageType
        imgType = when (emptyImageType) {
            1 -> ImageType.NO_DATA
            2 -> ImageType.NO_NETWORK
            else -> throw IllegalArgumentException("Invalid empty_image_type param value:$emptyImageType")
        }
        setImageByType(imgType)
    }

    fun setDesc(@StringRes resId: Int) {
        // A resource id of 0 is ignored, which leaves the current description as it is.
        if (resId != 0) {
            setDesc(resources.getString(resId))
        }
    }

    fun setDesc(text: CharSequence?) {
        // Null or empty text hides the description. The colour is looked up again from themeMode
        // and descTone on every call.
        if (!TextUtils.isEmpty(text)) {
            descView?.text = text
            descView?.setTextColor(resources.getColor(ThemeResMapper.getColorResByTheme(themeMode, descTone)))
            descView?.visibility = VISIBLE
        } else {
            descView?.visibility = GONE
        }
    }

    fun setImageByType(imgType: ImageType) {
        imageType = imgType
        val imgRes = when (imgType) {
            ImageType.NO_DATA -> R.drawable.a2n
            ImageType.NO_NETWORK -> R.drawable.a2p
        }
        // Stores the themed resource id, not the raw drawable, in imageRes.
        imageRes = ThemeResMapper.getImageResByTheme(themeMode, imgRes)
        setImageRes(imageRes)
    }

    fun setImageDrawable(drawable: Drawable?) {
        // The placeholder is shown and hidden together with the image.
        if (drawable != null) {
            imageView?.setImageDrawable(drawable)
            imageView?.visibility = VISIBLE
            placeholderView?.visibility = VISIBLE
        } else {
            imageView?.visibility = GONE
            placeholderView?.visibility = GONE
        }
    }

    fun setImageRes(@DrawableRes resId: Int) {
        if (resId != 0) {
            setImageDrawable(XGContextCompat.getDrawable(context, resId))
        }
    }

    fun setTitle(@StringRes resId: Int) {
        if (resId != 0) {
            setTitle(resources.getString(resId))
        }
    }

    fun setTitle(text: CharSequence?) {
        // Unlike setDesc, empty text leaves the title unchanged and never changes its visibility.
        if (!TextUtils.isEmpty(text)) {
            titleView?.text = text
            titleView?.setTextColor(resources.getColor(ThemeResMapper.getColorResByTheme(themeMode, titleTone)))
        }
    }

    enum class ImageType {
        NO_DATA, NO_NETWORK
    }
}
