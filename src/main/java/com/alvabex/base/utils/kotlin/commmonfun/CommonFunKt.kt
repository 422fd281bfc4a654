/*
 * Extension helpers for views: one toggles visibility between shown and gone, the other loads an
 * image URL into an AsyncImageView through Fresco with an iterative box blur applied. The blur
 * loader optionally attaches a caller context built from the URL's "from=" query value, then swaps
 * in a new controller.
 */
package com.alvabex.base.utils.kotlin.commmonfun

import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.bytedance.common.utility.StringUtils
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import com.facebook.net.g
import com.alvabex.image.AsyncImageView
import com.alvabex.image.ImageHelper

internal fun View.setViewVisibility(visible: Boolean) {
    UIUtils.setViewVisibility(this, if (!visible) View.GONE else View.VISIBLE)
}

fun AsyncImageView.setUrlWithBlur(url: String?, radius: Int, sampling: Int) {
    var uri: Uri? = null
    // A null or empty url leaves uri null, so the request gets a null source and no caller
    // context.
    if (!TextUtils.isEmpty(url)) {
        uri = Uri.parse(url)
    }
    var imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setPostprocessor(
        (IterativeBoxBlurPostProcessor(radius, sampling) as Postprocessor)
    ).build()
    var callerContext: g? = null
    if (uri != null) {
        // Extract everything after "from=" in the query.
        var from: String? = null
        uri.query?.takeIf {
            !StringUtils.isEmpty(it)
        }?.let {
            val startIndex = it.indexOf("from=")
            // For query "a=1&from=feed", startIndex is 4 and from becomes "feed"; a query ending
            // right at "from=" yields nothing.
            if (startIndex > 0 && (startIndex + 5) < it.length) {
                from = it.substring(startIndex + 5)
            }
        }
        from?.let {
            val extraMap = ImageHelper.createMap(it)
            callerContext = ImageHelper.createTTCallerContext(extraMap)
        }
    }
    // The current controller is passed as the old one, and the newly built controller is assigned
    // back to the view.
    Fresco.newDraweeControllerBuilder().setCallerContext(callerContext).setOldController(controller)
        .setImageRequest(imageRequest).build().also {
            controller = it
        }
}
