/*
 * Registers IFeedLoadingState as this block's service. The implementation's isLoading always
 * returns true, and the block subscribes to no feed events.
 */
package com.alvabex.landscape.feed.specific.list.quality

import android.content.Context
import com.alvabex.landscape.feed.protocol.IFeedLoadingState
import com.alvabex.landscape_baselist.protocol.block.IBaseBlockService
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock

class FeedListBlock(context: Context) : BaseBlock(context) {
    override fun getSupportedEvent(): List<Int> {
        return emptyList()
    }

    override fun defineBlockService(): Class<out IBaseBlockService> {
        return IFeedLoadingState::class.java
    }

    /**
     * Each call builds a new implementation object, which keeps no state.
     */
    override fun getBlockServiceImpl(): IBaseBlockService {
        return ProfileInteractionImpl()
    }

    private class ProfileInteractionImpl : IFeedLoadingState {

        override fun isLoading(): Boolean {
            return true
        }
    }
}
