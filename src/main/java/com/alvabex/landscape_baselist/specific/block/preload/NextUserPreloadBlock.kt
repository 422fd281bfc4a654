/*
 * Prefetches into the Fresco bitmap cache the author avatar and approve badge of the feed item
 * right after the current one, when that item is an ArticleFeedData. The author info is read from
 * the article's mPgcUser avatarInfo, whose show flags decide which of the two images are
 * requested. Like the cover block, it runs on either of two custom feed events and on the player's
 * render start, reading the feedContext items and position each time.
 */
package com.alvabex.landscape_baselist.specific.block.preload

import android.content.Context

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.listener.RequestListener
import com.alvabex.image.FrescoUtils
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.entity.ArticleFeedData
import com.alvabex.utility.CollectionUtils
import com.alvabex.utility.GlobalContext
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity

class NextUserPreloadBlock(context: Context) : BaseBlock(context) {
    
    // Prefetches the author's avatar and approve badge of the item that follows the current one.
    private fun preloadNextUserInfo(listener: RequestListener? = null): Boolean {
        val dataList = this@NextUserPreloadBlock.feedContext.items
        if (CollectionUtils.isEmpty(dataList)) {
            return false
        }
        val currentIndex = this@NextUserPreloadBlock.feedContext.getCurrentPosition()
        // Nothing follows a negative position or the last item; with 3 items, position 1 preloads
        // index 2 and position 2 returns false.
        if (currentIndex < 0 || currentIndex >= dataList.size - 1) {
            return false
        }
        val preloadIndex = currentIndex + 1
        if (preloadIndex < 0 || preloadIndex >= dataList.size) {
            return false
        }
        val cellRef = dataList[preloadIndex]
        // Only article cells carry author info here; any other type returns true without fetching.
        if (cellRef is ArticleFeedData) {
            val fresco = Fresco.getImagePipeline()
            val mPgcUser = cellRef?.let { it ->
                val article = it.article
                article?.mPgcUser
            }
            val avatarInfo = mPgcUser?.let { it ->
                it?.avatarInfo
            }
            // The avatar and badge checks are independent: each image is fetched only when its
            // show flag is set and its URL is non-null, so either can be prefetched alone.
            if (avatarInfo != null && avatarInfo.showAvatarView) {
                val avatarUrl = avatarInfo.avatarUrl
                if (avatarUrl != null) {
                    val avatarImageRequest = FrescoUtils.createImageRequest(avatarUrl, listener, null)
                    // Returning here also skips the badge prefetch below.
                    if (avatarImageRequest == null) {
                        return false
                    }
                    fresco.prefetchToBitmapCache(avatarImageRequest, GlobalContext.getApplication())
                }
            }
            if (avatarInfo != null && avatarInfo.showApproveView) {
                val vUrl = avatarInfo.approveUrl
                if (vUrl != null) {
                    val vImageRequest = FrescoUtils.createImageRequest(vUrl, listener, null)
                    // The avatar may already have been queued when this returns false.
                    if (vImageRequest == null) {
                        return false
                    }
                    fresco.prefetchToBitmapCache(vImageRequest, GlobalContext.getApplication())
                }
            }
            return true
        }
        return true
    }
    
    override fun getSupportedEvent(): MutableList<Int> {
        return arrayListOf(100103, 100102)
    }
    
    override fun handleCustomEvent(event: BaseFeedEvent) {
        when (event.eventType) {
            100102, 100103 -> preloadNextUserInfo()
        }
    }
    
    override fun getVideoPlayListener(): IVideoPlayListener {
        return object : IVideoPlayListener.Stub() {
            
            /**
             * Render start triggers the same prefetch as the feed events.
             */
            override fun onRenderStart(inquirer: VideoStateInquirer?, playEntity: PlayEntity?) {
                super.onRenderStart(inquirer, playEntity)
                preloadNextUserInfo()
            }
        }
    }
}
