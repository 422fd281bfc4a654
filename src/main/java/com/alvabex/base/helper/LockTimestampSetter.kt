/*
 * Stamps the tracker's lock timestamp with the current elapsed-realtime clock and ignores the
 * builder it is given.
 */
package com.alvabex.base.helper

import android.os.SystemClock
import com.alvabex.base.extension.JsonObjBuilder

private object LockTimestampSetter : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        FeedZlinkLockTracker.feed_zlink_lock_timestamp = SystemClock.elapsedRealtime()
    }
}
