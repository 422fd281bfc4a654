/*
 * Lets a PrepareHelper from IVideoPrepareService preload the video after the current one in the
 * feed. The provider returns the entry one past the index taken from feedContext.feedType,
 * together with that entry's position. The helper is bound to videoContext on resume and unbound
 * on pause and on destroy. Event 100103 resets it.
 */
package com.alvabex.landscape_baselist.specific.block.prepare

import android.content.Context
import com.alvabex.base.extension.service
import com.alvabex.landscape.video.protocol.prepare.IVideoPrepareService
import com.alvabex.landscape.video.protocol.prepare.PrepareHelper
import com.alvabex.landscape.video.protocol.prepare.PrepareInfoProvider
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.entity.BaseListEntity

class VideoPrepareBlock(context: Context) : BaseBlock(context) {

    private val prepareHelper: PrepareHelper =
        service(IVideoPrepareService::class.java)
            .getPrepareHelper(context, object : PrepareInfoProvider {
                override fun getPrepareInfo(): Pair<BaseListEntity, Int>? {
                    val index = feedContext.feedType
                    val entities = feedContext.items
                    // With 5 items and an index of 3, the provider returns the item at 4 and the
                    // position 4. With an index of 4, 5 >= 5 holds, so it returns null and there
                    // is nothing to prepare.
                    if (entities.isEmpty() || index < 0 || index + 1 >= entities.size) {
                        return null
                    }
                    return Pair(entities[index + 1], index + 1)
                }
            })

    override fun getSupportedEvent(): MutableList<Int> {
        return arrayListOf(100103)
    }

    override fun handleCustomEvent(event: BaseFeedEvent) {
        when (event.eventType) {
            100103 -> {
                prepareHelper.reset()
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
    }

    override fun onUnionPause() {
        super.onUnionPause()
        // Unbinding on pause keeps the helper from holding the video context while the page is in
        // the background. It is bound again on the next resume.
        prepareHelper.unbindContext(videoContext)
    }

    override fun onUnionResume() {
        super.onUnionResume()
        prepareHelper.bindContext(videoContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding also happens on destroy, for the case where destroy arrives without a pause
        // before it.
        prepareHelper.unbindContext(videoContext)
    }
    
    companion object {
        private const val TAG = "VideoPrepareBlock"
    }

}
