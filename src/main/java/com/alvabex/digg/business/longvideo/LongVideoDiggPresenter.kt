/*
 * Sends a long video's digg request to the remote repository when the user's digg gesture ends,
 * and records the result. onBind must run first, because it stores the data and track node that
 * onUserDiggEnd reads. On success the presenter reports the success and the request time to
 * DiggReporter and sends a track event named from the state before the tap. On failure it only
 * reports the failure. The other hooks only call the interface defaults.
 */
package com.alvabex.digg.business.longvideo

import android.content.Context
import com.alvabex.digg.DiggState
import com.alvabex.digg.batch.data.LongVideoDiggData
import com.alvabex.digg.repository.DiggRepository
import com.alvabex.digg.repository.response.DiggResponse
import com.alvabex.digg.report.DiggReporter
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.convert.TrackEvents

class LongVideoDiggPresenter(
    private val context: Context,
    private val videoDiggRemoteRepo: DiggRepository<LongVideoDiggData, DiggResponse>,
) : LongVideoDiggBusiness {

    /**
     * Both fields stay null until onBind runs, and until then onUserDiggEnd returns without
     * sending a request.
     */
    private var diggData: LongVideoDiggData? = null
    private var trackNode: ITrackNode? = null
    override fun onUserDiggStart() {
        super.onUserDiggStart()
    }

    override fun onBind(diggData: LongVideoDiggData, trackNode: ITrackNode) {
        super.onBind(diggData, trackNode)
        this.diggData = diggData
        this.trackNode = trackNode
    }

    override fun onUserDiggEnd(preState: DiggState) {
        super.onUserDiggEnd(preState)
        val diggData = this.diggData ?: return
        val trackNode = this.trackNode ?: return
        // preState is the state before the tap: UndiggedState gives "rt_like", SuperDiggedState
        // gives "rt_unsuperdigg", and any other state gives "rt_unlike".
        val key = when (preState) {
            is DiggState.UndiggedState -> {
                "rt_like"
            }
            is DiggState.SuperDiggedState -> {
                "rt_unsuperdigg"
            }
            else -> "rt_unlike"
        }
        // This is read before the request so that onDiggReq can measure from the start.
        val requestStartTime = DiggReporter.getCurrentTime()
        videoDiggRemoteRepo
            .requestDigg(diggData, {
                DiggReporter.onDiggSuccess(DiggReporter.getActionType(preState), "video")
                DiggReporter.onDiggReq(requestStartTime, DiggReporter.getActionType(preState))
                TrackEvents.trackNodeEvent(trackNode, key) {
                    merge(diggData.getDiggEventParams(context).appendButtonStatus(preState))
                }
                // A successful request from SuperDiggedState sends two events, "rt_unsuperdigg"
                // and then "rt_unlike".
                if (preState is DiggState.SuperDiggedState) {
                    TrackEvents.trackNodeEvent(trackNode, "rt_unlike") {
                        merge(diggData.getDiggEventParams(context).appendButtonStatus(preState))
                    }
                }
            }, {
                DiggReporter.onDiggFailed(DiggReporter.getActionType(preState), "video")
            })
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
