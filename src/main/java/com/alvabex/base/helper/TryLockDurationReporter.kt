/*
 * Reports the tracker's unlock-before-try flag as 1 or 0, plus the milliseconds since beginTime.
 */
package com.alvabex.base.helper

import android.os.SystemClock
import com.alvabex.base.extension.JsonObjBuilder

/**
 * beginTime must come from SystemClock.elapsedRealtime for the difference to be valid.
 */
private class TryLockDurationReporter(private val beginTime: Long) : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        builder.to("unlock_before_try", if (FeedZlinkLockTracker.mUnlockBeforeTry) 1 else 0)
        // try 上锁耗时
        builder.to("try_lock_duration", SystemClock.elapsedRealtime() - beginTime)
    }
}
