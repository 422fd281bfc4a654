/*
 * Holds a page's blocks and routes feed events to them by integer event type. addBlockList wires
 * each block to the shared controller and context, records any service it offers, and indexes it
 * under every event type it subscribes to. It then calls onPrepared on the block, and after the
 * whole batch it broadcasts event 100000. The listener object turns list and recycler callbacks
 * into events sent through dispatchEvent. Services are looked up by interface class through
 * getBlockService, and onDestroy notifies every block in the order added.
 */
package com.alvabex.landscape_baselist.specific

import androidx.lifecycle.Lifecycle
import com.alvabex.landscape_baselist.protocol.block.BaseListView
import com.alvabex.landscape_baselist.protocol.block.FeedContext
import com.alvabex.landscape_baselist.protocol.block.IBaseBlockService
import com.alvabex.landscape_baselist.protocol.block.IFeedRecyclerViewStateListener
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.feed.event.CommonFeedEvent
import com.alvabex.landscape_baselist.protocol.feed.event.ScrollEvent
import java.util.LinkedList

/**
 * block的管理类
 */
class BlockManager(
    private val feedContext: FeedContext,
    private val feedController: BaseListView,
    lifecycle: Lifecycle
) {
    /**
     * Every added block in insertion order; it is used only to call onDestroy.
     */
    private val blocks = ArrayList<BaseBlock>()
    /**
     * Maps a service interface class to the implementation its block returned. A later block
     * declaring the same class replaces the earlier entry, and the stored value may be null.
     */
    private val serviceMap = HashMap<Class<out IBaseBlockService>, IBaseBlockService?>()
    /**
     * Subscribers per event type, in registration order. A block that lists one type twice appears
     * twice and handles each such event twice.
     */
    private val blocksByEventType = HashMap<Int, MutableList<BaseBlock>>()
    /**
     * Each callback dispatches a fixed event code, and callbacks with a position, index or state
     * pass that value inside the event. onScrollTo alone builds a ScrollEvent that also carries
     * fromUser.
     */
    val feedRecyclerViewStateListener: IFeedRecyclerViewStateListener =
        object : IFeedRecyclerViewStateListener {
            override fun onUnionPause() {
                dispatchEvent(CommonFeedEvent(100050))
            }

            override fun onDriveRefreshFinish(playPosition: Int) {
                dispatchEvent(
                    CommonFeedEvent(
                        100112,
                        playPosition
                    )
                )
            }

            override fun onScrollTo(position: Int, fromUser: Boolean) {
                dispatchEvent(ScrollEvent(100111, position, fromUser))
            }

            override fun onUnionResume() {
                dispatchEvent(CommonFeedEvent(100051))
            }

            override fun onSnapToPosition(position: Int) {
                dispatchEvent(
                    CommonFeedEvent(
                        100106,
                        position
                    )
                )
            }

            override fun onInit() {
                dispatchEvent(CommonFeedEvent(100101))
            }

            override fun onScrollStateChanged(newState: Int) {
                dispatchEvent(
                    CommonFeedEvent(
                        100107,
                        newState
                    )
                )
            }

            override fun onRefreshStart() {
                dispatchEvent(CommonFeedEvent(100100))
            }

            override fun onIndexChanged(index: Int) {
                dispatchEvent(
                    CommonFeedEvent(
                        100110,
                        index
                    )
                )
            }

            override fun onLoadMoreStartByUser() {
                dispatchEvent(CommonFeedEvent(100109))
            }

            override fun onLoadMoreStart() {
                dispatchEvent(CommonFeedEvent(100108))
            }

            override fun onRefreshFinish() {
                dispatchEvent(CommonFeedEvent(100102))
            }

            override fun onLoadMoreFinish() {
                dispatchEvent(CommonFeedEvent(100103))
            }

            override fun onEmptyData() {
                dispatchEvent(CommonFeedEvent(100104))
            }

            override fun onLockAutoPlay() {
                dispatchEvent(CommonFeedEvent(100150))
            }

            override fun onUnLockAutoPlay() {
                dispatchEvent(CommonFeedEvent(100151))
            }

            override fun onQueryIdle() {
                dispatchEvent(CommonFeedEvent(100105))
            }
        }

    /**
     * Returns null when no block declared serviceClass or its block returned no implementation.
     * The as? cast relies on the key class matching the stored implementation.
     */
    fun <T : IBaseBlockService> getBlockService(serviceClass: Class<T>): T? {
        return serviceMap[serviceClass] as? T
    }

    /**
     * Handlers run synchronously on the caller's thread in subscription order. An event type with
     * no subscribers is dropped without effect.
     */
    fun dispatchEvent(event: BaseFeedEvent) {
        if (!blocksByEventType.containsKey(event.eventType)) {
            return
        }
        blocksByEventType[event.eventType]?.run {
            forEach {
                it.handleEvent(event)
            }
        }
    }

    fun addBlockList(newBlocks: List<BaseBlock>) {
        // For each block, in order: attach controller and context, register its service, index its
        // events, then call onPrepared. So onPrepared sees its own wiring but not that of later
        // blocks in the same list.
        newBlocks.forEach { block ->
            block.attachFeedController(feedController)
            block.attachFeedContext(feedContext)
            //如果block提供服务，将服务impl添加到服务集合
            val serviceClass = block.defineBlockService()
            serviceClass?.run {
                serviceMap[this] = block.getBlockServiceImpl()
            }
            //如果block需要订阅事件，将其添加到订阅列表中
            block.getEvent().forEach { eventType ->
                if (blocksByEventType.containsKey(eventType)) {
                    blocksByEventType[eventType]?.run {
                        add(block)
                    }
                } else {
                    // The first subscriber to a type creates that type's list, which later blocks
                    // append to.
                    val list = LinkedList<BaseBlock>()
                    list.add(block)
                    blocksByEventType[eventType] = list
                }
            }
            block.onPrepared()
        }
        blocks.addAll(newBlocks)
        // Broadcast once per batch, after all its blocks are prepared. Blocks from earlier batches
        // that subscribe to this type receive it again.
        dispatchEvent(CommonFeedEvent(100000))

    }

    /**
     * Blocks are destroyed in the order added; the service and event maps are left as they are.
     */
    fun onDestroy() {
        blocks.forEach { it.onDestroy() }
    }
}
