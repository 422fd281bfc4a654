/*
 * Refreshes the feed automatically after the network recovers, but only when an earlier event
 * asked for it. Event 100104 marks a recovery as pending, and events 100101 and 100102 clear it.
 * The NetworkRecoverAutomaton observes the feed lifecycle and asks canRecover before it acts. On a
 * network level change it dispatches event 100105 and then forces a refresh.
 */
package com.alvabex.landscape_baselist.specific.block

import android.content.Context
import com.alvabex.base.utils.network.NetworkRecoverAutomaton
import com.alvabex.landscape_baselist.protocol.block.base.BaseBlock
import com.alvabex.landscape_baselist.protocol.block.base.BaseFeedEvent
import com.alvabex.landscape_baselist.protocol.feed.event.CommonFeedEvent

class NetworkRecoverBlock(context : Context) : BaseBlock(context) {

    /**
     * Stays false until event 100104 arrives, so the automaton cannot trigger a refresh before
     * then.
     */
    private var recoverPending = false

    private val recoverAutomaton =  NetworkRecoverAutomaton(object :
        NetworkRecoverAutomaton.IAutoRecoverDepend {
        override fun getScene(): String = "feed"

        override fun canRecover(): Boolean {
            // Also blocked while the feed is already loading, which avoids starting a second load
            // over one in progress.
            return recoverPending && !feedController.isLoading()
        }

        override fun onNetWorkLevelChanged(netWorkLevel: NetworkRecoverAutomaton.NetWorkLevel) {
            feedController.dispatchEvent(CommonFeedEvent(100105))
            feedController.tryRefresh(true, null)
        }
    })

    override fun getSupportedEvent(): List<Int> {
        return listOf(100102, 100104, 100101)
    }

    override fun handleCustomEvent(event: BaseFeedEvent) {
        when (event.eventType) {
            100104 -> {
                recoverPending = true
            }
            100101,
            100102 -> {
                recoverPending = false
            }
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // The automaton is added as an observer of the feed's lifecycle owner here, once per
        // onPrepared call.
        feedContext.lifecycleOwner.lifecycle.addObserver(recoverAutomaton)
    }

}
