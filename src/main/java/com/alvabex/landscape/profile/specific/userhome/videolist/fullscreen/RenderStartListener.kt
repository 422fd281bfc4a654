/*
 * Adds one to the shared GroupCounter.INSTANCE count each time a player reports render start;
 * every other IVideoPlayListener.Stub callback is left as inherited.
 */
package com.alvabex.landscape.profile.specific.userhome.videolist.fullscreen

import com.alvabex.landscape.profile.specific.userhome.GroupCounter
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.PlayEntity

class RenderStartListener : IVideoPlayListener.Stub() {
    override fun onRenderStart(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        GroupCounter.INSTANCE.setGroupCnt(GroupCounter.INSTANCE.getGroupCnt() + 1)
    }
}
