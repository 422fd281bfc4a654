/*
 * Moves the feed to the next item when the player issues layer command 5003, and later removes the
 * item it left. The command handler stores the current feed position in currentIndex and
 * smooth-scrolls one position ahead. A later event 100107 with commonArg 0 removes the stored
 * item, provided the current position has moved away from it. The command must come first, because
 * currentIndex is the only state linking the two paths.
 */
package com.alvabex.landscape_baselist.specific.block

import android.content.Context
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.feed.event.CommonFeedEvent
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.entity.PlayEntity

class AutoNextBlock(context: Context) : BaseBlock(context) {

    /**
     * A value of -1 means no item is waiting to be removed.
     */
    private var currentIndex = -1

    override fun getSupportedEvent(): MutableList<Int> {
        return arrayListOf(100107)
    }

    private val playListener2 = object : IVideoPlayListener.Stub() {

        override fun onExecCommand(
            inquirer: VideoStateInquirer?,
            entity: PlayEntity?,
            command: IVideoLayerCommand?
        ): Boolean {
            // Commands that are not BaseLayerCommand are not handled here, so returning false
            // leaves them to other handlers.
            if (command !is BaseLayerCommand) return false
            when (command.command) {
                5003 -> {
                    val index = feedContext.getCurrentPosition()
                    // A negative position means there is no current item, so the command is left
                    // unconsumed and nothing is remembered.
                    if (index < 0) {
                        return false
                    } else {
                        currentIndex = index
                    }
                    // For example, at position 3 this scrolls to 4 and keeps 3 for the later
                    // removal.
                    feedController.scrollToPositionSmooth(index + 1, true)
                    return true
                }
            }
            // Any command other than 5003 falls through to the default handling of the stub.
            return super.onExecCommand(inquirer, entity, command)
        }
    }

    override fun getVideoPlayListener(): IVideoPlayListener {
        return playListener2
    }

    private fun doRemove(event: BaseFeedEvent) {
        if (event !is CommonFeedEvent) return
        // Remove the item at the remembered position once the current index has moved away from it
        if (currentIndex != -1 && feedContext.getCurrentPosition() != currentIndex && event.commonArg as Int == 0) {
            val index = currentIndex
            feedController.removeFeedItem(index)
            // Cleared so each auto-advance produces at most one removal.
            currentIndex = -1
        }
    }

    override fun handleCustomEvent(event: BaseFeedEvent) {
        when (event.eventType) {
            100107 -> {
                doRemove(event)
            }
        }
    }

}
