/*
 * Sends click tracking events when the user starts a digg or super digg on a video. The event
 * names come from the owner state of the bound data. onBind stores the data and track node that
 * both start handlers read, and until it runs they return without tracking. Each event merges the
 * data's digg or super digg params with a button status.
 */
package com.alvabex.digg.business.video

import android.content.Context
import com.alvabex.digg.DiggState
import com.alvabex.digg.batch.VideoDiggData
import com.alvabex.lib.track.ITrackNode
import com.alvabex.lib.track.convert.TrackEvents

class VideoDiggPresenter(private val context: Context) :
    BaseVideoDiggPresenter() {

    private var diggData: VideoDiggData? = null
    private var trackNode: ITrackNode? = null
    override fun onUserDiggStart() {
        super.onUserDiggStart()
        val diggEvent = this.diggData ?: return
        val trackNode = this.trackNode ?: return
        val owner = diggEvent.owner
        TrackEvents.trackNodeEvent(
            trackNode,
            when (owner) {
                is DiggState.UndiggedState -> {
                    "rt_like_click"
                }
                is DiggState.SuperDiggedState -> {
                    "rt_unsuperdigg_click"
                }
                else -> "rt_unlike_click"
            }
        ) {
            merge(diggEvent.getDiggEventParams(context).appendButtonStatus(owner))
        }
        // Undoing from SuperDiggedState sends a second event, "rt_unlike_click", after
        // "rt_unsuperdigg_click".
        if (owner is DiggState.SuperDiggedState) {
            TrackEvents.trackNodeEvent(
                trackNode,
                "rt_unlike_click"
            ) {
                merge(diggEvent.getDiggEventParams(context).appendButtonStatus(owner))
            }
        }
    }

    override fun onBind(diggData: VideoDiggData, trackNode: ITrackNode) {
        super.onBind(diggData, trackNode)
        this.diggData = diggData
        this.trackNode = trackNode
    }

    override fun onUserSuperDiggStart() {
        super.onUserSuperDiggStart()
        val diggData = this.diggData ?: return
        val trackNode = this.trackNode ?: return
        val owner = diggData.owner
        // From UndiggedState both "rt_superdigg_click" and "rt_like_click" are sent. From
        // SuperDiggedState nothing is sent. From any other state only "rt_superdigg_click" is
        // sent.
        if (owner !is DiggState.SuperDiggedState) {
            TrackEvents.trackNodeEvent(trackNode, "rt_superdigg_click") {
                merge(
                    diggData.getSuperDiggEventParams(context).appendButtonStatus(owner)
                )
            }
        }
        if (owner is DiggState.UndiggedState) {
            TrackEvents.trackNodeEvent(
                trackNode,
                "rt_like_click"
            ) {
                merge(diggData.getSuperDiggEventParams(context).appendButtonStatus(owner))
            }
        }
    }
}
