/*
 * Handles events under the name "onFollowChange": it returns the same event to the callback first,
 * then passes it to FollowEventHandler.
 */
package com.ss.android.follow

import com.alvabex.eventbridge.process.ProcessCallback
import com.alvabex.eventbridge.process.Processor
import com.alvabex.follow.core.FollowEventHandler
import com.alvabex.follow.protocol.event.FollowEvent

class FollowChangeProcessor : Processor<FollowEvent, FollowEvent>("onFollowChange") {
    override fun process(requestEvent: FollowEvent, callback: ProcessCallback<FollowEvent>) {
        callback.onResult(requestEvent)
        FollowEventHandler.handleFollowEvent(requestEvent)
    }
}
