/*
 * Holds one clarity option for the tier list: its ResolutionInfo, a display string, resolution and
 * fps icon resource ids (-1 means none), and two mutable flags used by QiHao rows.
 */
package com.alvabex.landscape.video.specific.tier.clarity

import com.alvabex.feature.video.player.resolution.ResolutionInfo
import com.alvabex.landscape.video.specific.tier.item.TierItem

class ClarityBean(
    position: Int,
    val resolutionInfo: ResolutionInfo,
    resolutionStr: String,
    private val resolutionIcon: Int,
    private val fpsIcon: Int,
    needLoginIcon: Boolean
): TierItem(position, resolutionStr) {

    /**
     * member and qiHaoResReady start false. The panel sets them only for QiHao resolutions, and
     * the adapter reads them when binding.
     */
    private var member = false

    init {
        setNeedLoginIcon(needLoginIcon)
    }

    private var qiHaoResReady = false

    fun setMember(member: Boolean){
        this.member = member
    }
    fun setQiHaoResReady(ready: Boolean){
        this.qiHaoResReady = ready
    }

    fun isMember(): Boolean{
        return member
    }

    fun isQiHaoResReady(): Boolean{
        return qiHaoResReady
    }

    fun getResolutionIcon(): Int{
        return resolutionIcon
    }

    fun getFpsIcon(): Int{
        return fpsIcon
    }

}
