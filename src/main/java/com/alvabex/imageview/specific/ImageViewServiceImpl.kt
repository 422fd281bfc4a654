/*
 * Implements the image viewing service by forwarding each call to one of two static entry points:
 * inline previews go to ImagePreviewManager.previewImage, and full-screen viewing goes to
 * ThumbPreviewActivity.startActivity. The class holds no state, so its methods may be called in
 * any order and from any number of callers. The overloads differ in how the host is given (a View,
 * an ImageView, an Activity or a Context) and in which options are passed. Where an overload lacks
 * an option, it supplies a fixed null or true instead.
 */
package com.alvabex.imageview.specific

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alvabex.image.Image
import com.alvabex.imageview.protocol.AdditionalViewCallback
import com.alvabex.imageview.protocol.IImageViewService
import com.alvabex.imageview.specific.imageview.ImagePreviewManager
import com.alvabex.imageview.specific.imageview.ThumbPreviewActivity
import com.alvabex.touchtileimageview.ViewRectCallback

class ImageViewServiceImpl : IImageViewService {

    override fun previewImage(
        view: View?,
        image: Image,
        callback: ViewRectCallback?,
        additionalViewCallback: AdditionalViewCallback?,
        replaceText: String?
    ) {
        // Single-image preview passes every argument through unchanged and in the same order.
        ImagePreviewManager.previewImage(
            view,
            image,
            callback,
            additionalViewCallback,
            replaceText
        )
    }
    override fun previewImage(
        view: ImageView?,
        list: List<Image>?,
        thumbNails: List<Image>?,
        callback: ViewRectCallback?,
        start: Int,
        replaceText: String?
    ) {
        // ImagePreviewManager takes replaceText before the additional-view callback, the reverse
        // of this interface's order. This overload has no such callback, so it passes null and a
        // fixed true as the last argument.
        ImagePreviewManager.previewImage(
            view,
            list,
            thumbNails,
            callback,
            start,
            replaceText,
            null,
            true
        )
    }

    override fun previewImage(
        view: ImageView?,
        list: List<Image>?,
        thumbNails: List<Image>?,
        callback: ViewRectCallback?,
        start: Int,
        additionalViewCallback: AdditionalViewCallback?,
        replaceText: String?
    ) {
        // Same call as the overload above, but the caller's additional-view callback goes in the
        // slot that the other overload fills with null.
        ImagePreviewManager.previewImage(
            view,
            list,
            thumbNails,
            callback,
            start,
            replaceText,
            additionalViewCallback,
            true
        )
    }

    override fun startImageViewActivity(
        view: ImageView?,
        imageList: List<Image>?,
        thumbList: List<Image>?,
        callback: ViewRectCallback?,
        start: Int,
        additionalViewCallback: AdditionalViewCallback?,
        replaceText: String?
    ) {
        // All seven arguments keep their order, so no reordering is needed here.
        ThumbPreviewActivity.startActivity(
            view,
            imageList,
            thumbList,
            callback,
            start,
            additionalViewCallback,
            replaceText
        )
    }

    override fun startImageViewActivity(
        view: ImageView?,
        imageList: List<Image>?,
        thumbList: List<Image>?,
        callback: ViewRectCallback?,
        start: Int,
        replaceText: String?
    ) {
        // Without an additional-view callback, Kotlin overload resolution picks the six-argument
        // startActivity.
        ThumbPreviewActivity.startActivity(
            view,
            imageList,
            thumbList,
            callback,
            start,
            replaceText
        )
    }

    override fun startImageViewActivity(
        view: ImageView?,
        imageList: List<Image>?,
        thumbList: List<Image>?,
        callback: ViewRectCallback?,
        start: Int,
        replaceText: String?,
        downloadable: Boolean
    ) {
        // The caller's downloadable flag is forwarded, and null fills the final argument.
        ThumbPreviewActivity.startActivity(
            view,
            imageList,
            thumbList,
            callback,
            start,
            replaceText,
            downloadable,
            null
        )
    }

    override fun startImageViewActivity(
        activity: Activity?,
        imageList: List<Image>?,
        thumbList: List<Image>?,
        callback: ViewRectCallback?,
        start: Int,
        replaceText: String?
    ) {
        // The host is an Activity rather than a view, while the lists, rect callback and start
        // index pass through unchanged.
        ThumbPreviewActivity.startActivity(
            activity,
            imageList,
            thumbList,
            callback,
            start,
            replaceText
        )
    }

    override fun startImageViewActivity(
        context: Context?,
        imageList: List<Image>?,
        start: Int,
        replaceText: String?
    ) {
        // The smallest entry point takes only a context, the images and a start index, with no
        // thumbnails or rect callback.
        ThumbPreviewActivity.startActivity(context, imageList, start, replaceText)
    }

    override fun startImageViewActivity(
        context: Context?,
        image: Image?,
        callback: ViewRectCallback?,
        additionalViewCallback: AdditionalViewCallback?,
        replaceText: String?
    ) {
        // Single-image full-screen viewing from a Context passes a fixed true as its last
        // argument.
        ThumbPreviewActivity.startActivity(context, image, callback, additionalViewCallback, replaceText, true)
    }

}
