package com.alvabex.imageview.specific.imageview

import com.alvabex.image.Image
import com.alvabex.imageview.protocol.AdditionalViewCallback
import com.alvabex.touchtileimageview.ViewRectCallback

/**
 * What one preview shows: the images and the one to start on, their thumbnails, the size of the
 * view the preview opens from, and the callbacks that place and extend it.
 */
class PreviewConfig(private val index: Int, private val images: MutableList<Image>?, private val from: String?) {
    private var preImages: List<Image>? = null
    private var viewWidth = 0
    private var viewHeight = 0
    private var showBack = false
    private var disappearAnimationOptimizeEnable = false
    private var viewRectCallback: ViewRectCallback? = null
    private var additionalViewCallback: AdditionalViewCallback? = null

    fun getIndex() = index

    fun getImages() = images

    fun getFrom() = from

    fun getPreImages() = preImages

    fun setPreImages(preImages: List<Image>?) {
        this.preImages = preImages
    }

    fun getViewWidth() = viewWidth

    fun setViewWidth(width: Int) {
        viewWidth = width
    }

    fun getViewHeight() = viewHeight

    fun setViewHeight(height: Int) {
        viewHeight = height
    }

    fun setShowBack(showBack: Boolean) {
        this.showBack = showBack
    }

    fun isDisappearAnimationOptimizeEnable() = disappearAnimationOptimizeEnable

    fun setDisappearAnimationOptimizeEnable(enable: Boolean) {
        disappearAnimationOptimizeEnable = enable
    }

    fun getViewRectCallback() = viewRectCallback

    fun setViewRectCallback(callback: ViewRectCallback?) {
        viewRectCallback = callback
    }

    fun getAdditionalViewCallback() = additionalViewCallback

    fun setAdditionalViewCallback(callback: AdditionalViewCallback?) {
        additionalViewCallback = callback
    }
}
