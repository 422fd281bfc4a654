/*
 * Writes the tracker's unlock-before-try flag into the builder as 1 when set, else 0.
 */
package com.alvabex.base.helper

import com.alvabex.base.extension.JsonObjBuilder

private object UnlockBeforeTryReporter : (JsonObjBuilder) -> Unit {
    override fun invoke(builder: JsonObjBuilder) {
        builder.to("unlock_before_try", if (FeedZlinkLockTracker.mUnlockBeforeTry) 1 else 0)
    }
}
