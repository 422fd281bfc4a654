/*
 * Base for video digg presenters working on VideoDiggData. Each override here only calls the
 * DiggBusiness default, so a subclass overrides just the hooks it needs and calls super.
 */
package com.alvabex.digg.business.video

import com.alvabex.digg.DiggState
import com.alvabex.digg.batch.VideoDiggData
import com.alvabex.digg.business.DiggBusiness
import com.alvabex.lib.track.ITrackNode

abstract class BaseVideoDiggPresenter :
    DiggBusiness<VideoDiggData> {
    override fun onUserDiggStart() {
        super.onUserDiggStart()
    }

    override fun onBind(diggData: VideoDiggData, trackNode: ITrackNode) {
        super.onBind(diggData, trackNode)
    }

    override fun onUserDiggEnd(preState: DiggState) {
        super.onUserDiggEnd(preState)
    }


    override fun onUserSuperDiggStart() {
        super.onUserSuperDiggStart()
    }

    override fun onUserSuperDiggEnd(preState: DiggState) {
        super.onUserSuperDiggEnd(preState)
    }

    override fun onStateChanged(state: DiggState) {
        super.onStateChanged(state)
    }
}
