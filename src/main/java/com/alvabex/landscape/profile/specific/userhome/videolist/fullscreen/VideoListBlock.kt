/*
 * Plugs one user into the base list framework as a block. The block subscribes to no events and
 * attaches a RenderStartListener to playback. It exposes a ProfileUserInfo service that returns
 * the user id and treats refreshUser as a call to the finish callback.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist.fullscreen

import android.content.Context
import com.alvabex.landscape.profile.protocol.ProfileUserInfo
import com.alvabex.landscape_baselist.protocol.block.IBaseBlockService
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.ss.android.videoshop.api.IVideoPlayListener

class VideoListBlock(context: Context, private val userId: Long, private val finishCallback: () -> Unit) :
    BaseBlock(context) {

    override fun getSupportedEvent(): List<Int> {
        return emptyList()
    }

    override fun getVideoPlayListener(): IVideoPlayListener {
        // A new listener is returned on each call, but all instances update the same GroupCounter.
        return RenderStartListener()
    }

    override fun defineBlockService(): Class<out IBaseBlockService> {
        return ProfileUserInfo::class.java
    }

    override fun getBlockServiceImpl(): IBaseBlockService {
        // Each call builds a fresh service that holds the same userId and callback.
        return UserHomeBlockService(userId, finishCallback)
    }

    class UserHomeBlockService(
        private val userId: Long,
        private val finishCallback: () -> Unit
    ) :
        ProfileUserInfo {
        override fun getUserId(): Long {
            return userId
        }

        override fun refreshUser() {
            finishCallback.invoke()
        }
    }
}
