/*
 * Keeps one flag in the companion object, shared by every instance of this block. When a video
 * starts rendering and the flag is set, the listener sends a common layer event through the video
 * context and clears the flag. Any caller can arm the flag through setShouldShowComment, and only
 * the first render start after that sends the event.
 */
package com.alvabex.landscape.feed.specific.list.quality

import android.content.Context
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.entity.PlayEntity
import com.ss.android.videoshop.event.CommonLayerEvent

class CommentVisibilityBlock(context: Context) : BaseBlock(context) {
    companion object CommentVisibility {
        private var shouldShowComment: Boolean = false

        fun setShouldShowComment(shouldShow: Boolean) {
            shouldShowComment = shouldShow
        }

        fun getShouldShowComment(): Boolean {
            return shouldShowComment
        }
    }

    override fun getSupportedEvent(): List<Int> {
        return emptyList()
    }

    override fun getVideoPlayListener(): IVideoPlayListener? {
        return commentListener
    }

    /**
     * Created once per block, so each call to getVideoPlayListener returns the same listener.
     */
    private val commentListener: CommentLayerListener = CommentLayerListener()

    private inner class CommentLayerListener : IVideoPlayListener.Stub() {
        override fun onRenderStart(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
           if (getShouldShowComment()) {
               VideoContext.getVideoContext(getContext()).notifyEvent(
                   CommonLayerEvent(1000200)
               )
               // The flag is cleared after the event is sent, so later render starts send nothing
               // until someone sets it again.
               setShouldShowComment(false)
           }
        }
    }

}
