/*
 * Supplies a WeakHandler.IHandler with an empty handleMsg body, which can be passed wherever a
 * handler target is required.
 */
package com.alvabex.feature.comment.comment2.present

import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler

// Ignores every message it receives
class NoOpMessageHandler : WeakHandler.IHandler {
    override fun handleMsg(msg: Message?) {
    }
}
