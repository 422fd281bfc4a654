/*
 * Logs long-video digg clicks to a track node. onBind must run first to store the data and node;
 * until then, onUserDiggStart returns without logging. On each digg start it reads the current
 * state, picks an event name from it and merges the digg event params tagged with that state's
 * button status. The remaining callbacks log nothing.
 */
package com.alvabex.digg.business.longvideo

import android.content.Context
import com.alvabex.digg.DiggState
import com.alvabex.digg.batch.data.LongVideoDiggData
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.onEvent

class LongVideoDiggBusinessImpl(private val context: Context) : ILongVideoDiggBusiness {
    private var diggData: LongVideoDiggData? = null
    private var trackNode: ITrackNode? = null


    override fun onUserDiggStart() {
        super.onUserDiggStart()
        val diggData = diggData ?: return
        val trackNode = trackNode ?: return
        // The current state picks the event: undigged gives rt_like_click, super-digged gives
        // rt_unsuperdigg_click and anything else gives rt_unlike_click.
        val state = diggData.getDiggState()
        trackNode.onEvent(
            when (state) {
                is DiggState.UndiggedState -> "rt_like_click"
                is DiggState.SuperDiggedState -> "rt_unsuperdigg_click"
                else -> "rt_unlike_click"
            }
        ) {
            merge(diggData.getDiggEventParams(context).appendButtonStatus(state))
        }

        // A super-digged state also logs rt_unlike_click, so one click yields two events carrying
        // the same params.
        if (state is DiggState.SuperDiggedState) {
            trackNode.onEvent("rt_unlike_click") {
                merge(diggData.getDiggEventParams(context).appendButtonStatus(state))
            }
        }
    }

    override fun onBind(diggData: LongVideoDiggData, trackNode: ITrackNode) {
        super.onBind(diggData, trackNode)
        this.diggData = diggData
        this.trackNode = trackNode
    }

    override fun onUserDiggEnd(preState: DiggState) {
        super.onUserDiggEnd(preState)
    }

    override fun onUserSuperDiggStart() {}

    override fun onUserSuperDiggEnd(preState: DiggState) {
        super.onUserSuperDiggEnd(preState)

    }

    override fun onStateChanged(state: DiggState) {
        super.onStateChanged(state)

    }
}
