/*
 * Hooks for digg business logic: onBind supplies the data and track node, and the start, end and
 * state-change callbacks all default to doing nothing.
 */
package com.alvabex.digg.business

import com.alvabex.digg.DiggState
import com.alvabex.digg.data.IDiggData
import com.alvabex.lib.track.ITrackNode

interface IDiggBusiness<D : IDiggData<*>> {

    fun onBind(diggData: D, trackNode: ITrackNode) {}

    /**
     * 主要用于埋点监听
     */
    fun onUserDiggStart() {}

    fun onUserDiggEnd(preState: DiggState) {}

    fun onUserSuperDiggStart() {}

    fun onUserSuperDiggEnd(preState: DiggState) {}

    /**
     * 点赞状态变化
     */
    fun onStateChanged(state: DiggState) {}
}
