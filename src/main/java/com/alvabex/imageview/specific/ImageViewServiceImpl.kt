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
        ImagePreviewManager.previewImage(
            view = view,
            image = image,
            callback = callback,
            additionalViewCallback = additionalViewCallback,
            replaceText = replaceText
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
        ImagePreviewManager.previewImage(
            target = view,
            list = list,
            thumbNails = thumbNails,
            callback = callback,
            start = start,
            replaceText = replaceText,
            additionalViewCallback = null,
            downloadable = true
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
        ImagePreviewManager.previewImage(
            target = view,
            list = list,
            thumbNails = thumbNails,
            callback = callback,
            start = start,
            replaceText = replaceText,
            downloadable = true,
            additionalViewCallback =  additionalViewCallback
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
        ThumbPreviewActivity.startActivity(
            target = view,
            list = imageList,
            thumbNails = thumbList,
            callback = callback,
            init = start,
            additionalViewCallback = additionalViewCallback,
            replaceText = replaceText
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
        ThumbPreviewActivity.startActivity(
            target = view,
            list = imageList,
            thumbNails = thumbList,
            callback = callback,
            init = start,
            replaceText = replaceText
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
        ThumbPreviewActivity.startActivity(
            target = view,
            list = imageList,
            thumbNails = thumbList,
            callback = callback,
            init = start,
            replaceText = replaceText,
            downloadable = downloadable,
            additionalViewCallback =  null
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
        ThumbPreviewActivity.startActivity(context, imageList, start, replaceText)
    }

    override fun startImageViewActivity(
        context: Context?,
        image: Image?,
        callback: ViewRectCallback?,
        additionalViewCallback: AdditionalViewCallback?,
        replaceText: String?
    ) {
        ThumbPreviewActivity.startActivity(context, image, callback, additionalViewCallback, replaceText, true)
    }

}
