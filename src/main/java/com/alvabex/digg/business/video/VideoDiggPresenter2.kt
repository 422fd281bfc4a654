/*
 * Sends the video like and super-like requests once a user's tap has been handled, then reports
 * timing and success or failure and emits track events. onBind must run first: both end handlers
 * quietly return while the stored data or track node is still null. A successful super-like can
 * also show a reward dialog, passing it a callback that emits a further event.
 */
package com.alvabex.digg.business.video

import android.content.Context
import com.alvabex.digg.DiggState
import com.alvabex.digg.batch.VideoDiggData
import com.alvabex.digg.report.DiggReporter
import com.alvabex.digg.repository.DiggRepository
import com.alvabex.digg.repository.entity.VideoDiggResponse
import com.alvabex.digg.view.DiggRewardHelper
import com.alvabex.lib.track.Event2
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.convert.TrackEvents

class VideoDiggPresenter2(
    private val context: Context,
    private val videoDiggRemoteRepo: DiggRepository<VideoDiggData, VideoDiggResponse>
): BaseVideoDiggPresenter() {
    private var diggData: VideoDiggData? =null
    private var trackNode: ITrackNode? = null

    override fun onBind(diggData: VideoDiggData, trackNode: ITrackNode){
        super.onBind(diggData, trackNode)
        this.diggData = diggData
        this.trackNode = trackNode
    }

    override fun onUserDiggEnd(preState: DiggState) {
        super.onUserDiggEnd(preState)
        val diggData = diggData ?: return
        val trackNode = trackNode ?: return
        // preState is the state before the tap: undigged gives "rt_like", super-digged gives
        // "rt_unsuperdigg", and any other state gives "rt_unlike".
        val key = if (preState is DiggState.UndiggedState) "rt_like" else if (preState is DiggState.SuperDiggedState) "rt_unsuperdigg" else "rt_unlike"
        // Taken before the request so that onDiggReq can time it; only the success path reports
        // this timing.
        val startReqT = DiggReporter.getCurrentTime()
        videoDiggRemoteRepo.requestDigg(diggData, {
            // digg success
            DiggReporter.onDiggSuccess(DiggReporter.getActionType(preState),"video")
            DiggReporter.onDiggReq(startReqT, DiggReporter.getActionType(preState))
            TrackEvents.trackNodeEvent(trackNode, key) {
                merge(diggData.getDiggEventParams(context).appendButtonStatus(preState))
            }
            // Leaving a super-like also sends "rt_unlike", so one request emits two events.
            if (preState is DiggState.SuperDiggedState) {
                TrackEvents.trackNodeEvent(trackNode, "rt_unlike") {
                    merge(diggData.getDiggEventParams(context).appendButtonStatus(preState))
                }
            }
        }, { e->
            DiggReporter.onDiggFailed(DiggReporter.getActionType(preState), "video")
        })
    }

    override fun onUserSuperDiggEnd(preState: DiggState) {
        super.onUserSuperDiggEnd(preState)
        val diggData = diggData ?: return
        val trackNode = trackNode ?: return
        // A repeat super-like sends no request and no events, though the base class has already
        // seen the call.
        if (preState is DiggState.SuperDiggedState) return
        val startReqT = DiggReporter.getCurrentTime()
        videoDiggRemoteRepo.requestSuperDigg(diggData, { response ->
            DiggReporter.onDiggSuccess("super_digg","video")
            DiggReporter.onDiggReq(startReqT,"super_digg")
            TrackEvents.trackNodeEvent(trackNode, "rt_superdigg") {
                merge(diggData.getSuperDiggEventParams(context).appendButtonStatus(preState))
            }
            // Going straight from undigged to super-liked also counts as a like, so "rt_like" is
            // sent with the super-like params.
            if(preState is DiggState.UndiggedState){
               TrackEvents.trackNodeEvent(trackNode, "rt_like") {
                    merge(diggData.getSuperDiggEventParams(context).appendButtonStatus(preState))
                }
            }
            // When the response has no rewardResult, no dialog is shown.
            response.rewardResult?.let { popUpInfo ->
                DiggRewardHelper.showDiggRewardDialog(popUpInfo, startReqT){
                    // The popup's event is emitted only when it has a name, merging its pb params
                    // with the super-like params.
                    popUpInfo.eventName?.let { event ->
                        Event2(event).updateParams {
                            mergePb(popUpInfo.pb)
                            merge(diggData.getSuperDiggEventParams(context))
                        }.chain(trackNode).emit()
                    }
                }
            }
        }, { e->
            DiggReporter.onDiggFailed("super_digg","video")
        })
    }
}
