/*
 * Builds a full-screen skeleton placeholder for a feed category and plays the looping loading
 * animation inside it. The layout is picked by category at construction. show starts the skeleton
 * flash and the drawable together, and dismiss stops both. getSkeletonView exposes the view so a
 * caller can place it.
 */
package com.alvabex.landscape.feed.specific.list.loading

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.alvabex.base.extension.service
import com.alvabex.commonui.view.pullrefresh.SkeletonFlashDisplayView
import com.alvabex.landscape.feed.protocol.FeedCategory
import com.alvabex.landscape.feed.protocol.IFeedTabService
import com.ss.android.article.video.landscape.R
import com.ss.android.videoshop.utils.ScreenUtils

class SkeletonLoadingHolder(context: Context, private val category: String) {

    private val loadingDrawable = LoadingAnimationDrawable(context)
    private val skeletonView = SkeletonFlashDisplayView(context, getLightFlashEmptyViewLayout())
    /**
     * The !! throws during construction if the chosen layout lacks this image view.
     */
    private val loadingImage = skeletonView.findViewById<ImageView>(R.id.a75)!!
    private val infoView = skeletonView.findViewById<ViewGroup>(R.id.x9)

    init {
        val width = ScreenUtils.getScreenWidth(context)
        val height = ScreenUtils.getScreenHeight(context)
        // FrameLayout params, centered, sized from the screen width and height.
        val params = FrameLayout.LayoutParams(width, height)
        params.gravity = Gravity.CENTER
        skeletonView.layoutParams = params
        service(IFeedTabService::class).adjustLandscapeLayout(infoView)
    }

    private fun getLightFlashEmptyViewLayout(): Int {
        // Only the category equal to categoryLv gets the ht layout; every other category,
        // including unknown ones, gets fr.
        return if (category == FeedCategory.instance.categoryLv) {
            R.layout.ht
        } else {
            R.layout.fr
        }
    }

    fun getSkeletonView() = skeletonView

    fun show() {
        skeletonView.start()
        // The drawable is set on the ImageView before it starts, so it already has a view callback
        // and the repeat listener does not stop it on its first loop.
        loadingImage.setImageDrawable(loadingDrawable)
        loadingDrawable.start()
    }

    fun dismiss() {
        skeletonView.stop()
        // The drawable stays set on the image, so a later show restarts it in place.
        loadingDrawable.stop()
    }
}
