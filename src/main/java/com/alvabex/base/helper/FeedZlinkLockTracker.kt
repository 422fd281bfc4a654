/*
 * Holds the feed lock's start timestamp, where -1 means unset, and a flag.
 */
package com.alvabex.base.helper

import java.util.concurrent.locks.ReentrantLock

object FeedZlinkLockTracker {
    var feed_zlink_lock_timestamp: Long = -1L

    private val lock = ReentrantLock()

    var mUnlockBeforeTry = false
        private set
}
