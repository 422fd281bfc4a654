/*
 * Writes into a JSON builder the milliseconds since the tracker's lock timestamp, or -1 when no
 * positive timestamp is recorded.
 */
package com.alvabex.base.helper

import android.os.SystemClock
import com.alvabex.base.extension.JsonObjBuilder

private object LockDurationReporter : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        builder.to(
            "duration",
            if (FeedZlinkLockTracker.feed_zlink_lock_timestamp > 0) SystemClock.elapsedRealtime() - FeedZlinkLockTracker.feed_zlink_lock_timestamp
            else -1L,
        )
    }

}
