/*
 * When a broadcast arrives, passes a result to the callback held by WidgetCallbackHolder, then
 * clears that callback and unregisters itself, so it handles a single broadcast.
 */
package com.alvabex.commonui.view.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bytedance.common.utility.Logger

class WidgetCallbackReceiver : BroadcastReceiver() {

    companion object

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("WidgetCallbackReceiver", "onReceive: Widget add success！")
        WidgetCallbackHolder.getCallback()?.onResult(11)
        WidgetCallbackHolder.setCallback(null)
        context.unregisterReceiver(this)
    }
}
