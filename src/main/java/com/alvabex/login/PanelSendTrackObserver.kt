/*
 * Turns each PanelSendTrack into an Event2 chained to the fragment and emits it.
 */
package com.alvabex.login

import androidx.lifecycle.Observer
import com.alvabex.lib.track.Event2
import com.alvabex.login.state.PanelSendTrack

internal class PanelSendTrackObserver(private val fragment: LoginFragment) : Observer<PanelSendTrack> {
    override fun onChanged(track: PanelSendTrack?) {
        val eventName = track!!.eventName
        // A null event name returns without emitting.
        Event2(eventName ?: return).updateParams { merge(track.params) }.chain(fragment).emit()
    }
}
