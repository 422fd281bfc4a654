/*
 * Prefetches into the Fresco bitmap cache the cover image of the feed item right after the current
 * one. The cover info comes from IVideoPlaySetupService, chosen by the next cell's type, and is
 * turned into a request through ImageBinder and FrescoUtils. The prefetch runs on either of two
 * custom feed events and when the player starts rendering, each time reading the feedContext items
 * and current position afresh.
 */
package com.alvabex.landscape_baselist.specific.block.preload

import android.content.Context

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.listener.RequestListener
import com.alvabex.base.extension.service
import com.alvabex.base.utils.ImageBinder
import com.alvabex.image.FrescoUtils
import com.alvabex.landscape.video.protocol.service.IVideoPlaySetupService
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.landscape_baselist.protocol.entity.HighlightEpisodeCell
import com.alvabex.longvideo.entity.Episode
import com.alvabex.utility.CollectionUtils
import com.alvabex.utility.GlobalContext
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity

class NextCoverPreloadBlock(context: Context) : BaseBlock(context) {
    
    // Prefetches the cover image of the item that follows the current one.
    private fun preloadNextImage(listener: RequestListener? = null): Boolean {
        val dataList = this@NextCoverPreloadBlock.feedContext.items
        if (CollectionUtils.isEmpty(dataList)) {
            return false
        }
        val currentIndex = this@NextCoverPreloadBlock.feedContext.getCurrentPosition()
        // A negative position or the last item has nothing to preload; with 5 items, position 3
        // moves on to index 4 while position 4 returns false.
        if (currentIndex < 0 || currentIndex >= dataList.size - 1) {
            return false
        }
        val preloadIndex = currentIndex + 1
        if (preloadIndex < 0 || preloadIndex >= dataList.size) {
            return false
        }
        val cellRef = dataList[preloadIndex]
        // Article cells use the mid-video cover lookup and highlight episode cells use the
        // long-video one; a cell missing its article or episode returns false, and any other type
        // gives null.
        val imageInfo = when {
            cellRef is ArticleFeedData -> {
                val article = cellRef.article ?: return false
                service(IVideoPlaySetupService::class.java).getMidVideoCoverInfo(article)
            }
            cellRef is HighlightEpisodeCell -> {
                val episodeDetail = cellRef.item.episode ?: return false
                service(IVideoPlaySetupService::class.java).getLongVideoCoverInfo(episodeDetail as Episode)
            }
            else -> null
        }
        if (imageInfo != null) {
            val fresco = Fresco.getImagePipeline()
            val image = ImageBinder.toImage(imageInfo)
            val createImageRequests = image?.let { FrescoUtils.createImageRequests(it, listener, null) }
            // Only the first request is prefetched; a null image or an empty request list ends in
            // false.
            if (createImageRequests != null && createImageRequests.isNotEmpty()) {
                fresco.prefetchToBitmapCache(createImageRequests[0], GlobalContext.getApplication())
                return true
            }
            return false
        }
        // Cell types without a cover lookup reach here and return true with nothing fetched.
        return true
    }
    
    override fun getSupportedEvent(): MutableList<Int> {
        return arrayListOf(100103, 100102)
    }
    
    override fun handleCustomEvent(event: BaseFeedEvent) {
        when (event.eventType) {
            100102, 100103 -> preloadNextImage()
        }
    }
    
    override fun getVideoPlayListener(): IVideoPlayListener {
        return object : IVideoPlayListener.Stub() {
            
            override fun onRenderStart(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                super.onRenderStart(inquirer, playEntity)
                // Repeats the same prefetch when the first frame renders, apart from the feed
                // events.
                preloadNextImage()
            }
        }
    }
}
