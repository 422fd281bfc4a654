/*
 * Specialises the shared play-failure layer with a listener that does nothing and adds automatic
 * recovery when the network returns. A NetworkRecoverAutomaton is registered on the layer's
 * observed lifecycle. It may recover only while a PlayFailChecker layer reports isRetryable, and
 * when the network level changes it shows loading and then executes BaseLayerCommand(207).
 */
package com.alvabex.landscape.video.specific.layer.base

import com.alvabex.base.utils.network.NetworkRecoverAutomaton
import com.alvabex.feature.video.player.layer.playfail.PlayFailChecker
import com.alvabex.feature.video.player.layer.playfail.PlayFailListener
import com.alvabex.landscape.video.protocol.player.LoadingView
import com.alvabex.landscape.video.specific.zindex.LandVideoLayerType
import com.ss.android.videoshop.command.BaseLayerCommand
import com.ss.android.videoshop.entity.PlayEntity

class PlayFailureLayer : com.alvabex.feature.video.player.layer.playfail.PlayFailureLayer(object :
    PlayFailListener {
    override fun onFailureViewCreated(playEntity: PlayEntity?) {
    }
}) {

    /*** 管控无网络自修复模块 */
    private val networkRecover = NetworkRecoverAutomaton(object : NetworkRecoverAutomaton.IAutoRecoverDepend {
        override fun canRecover(): Boolean {
            // If there is no PlayFailChecker layer, recovery is refused.
            return getLayerStateInquirer(PlayFailChecker::class.java)?.isRetryable ?: false
        }

        override fun onNetWorkLevelChanged(netWorkLevel: NetworkRecoverAutomaton.NetWorkLevel) {
            // Loading is shown before the command is executed.
            getLayerStateInquirer(LoadingView::class.java)?.showLoading(true, false)
            execCommand(BaseLayerCommand(207))
        }

        override fun getScene(): String {
            return "player_fail"
        }
    })

    // networkRecover is declared above, so it is already built when this block runs. If
    // observedLifecycle is null, the automaton is never registered.
    init {
        // 无网络自修复
        observedLifecycle?.addObserver(networkRecover)
    }

    override fun getZIndex(): Int {
        return LandVideoLayerType.PLAY_FAILURE.zIndex
    }
}
