package com.alvabex.base.extension

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.bytedance.common.utility.Logger

/**
 * The connection startOrBindService binds a service with, in place of a start that Android O
 * forbids from the background. Without keep (bind false) the binding is dropped as soon as the
 * service is up; otherwise it is held for watchdogDuration ms at most.
 */
internal class ServiceBindingConnection(
    private val context: Context,
    private val intent: Intent,
    private val keep: Boolean,
    private val watchdogDuration: Long
) : ServiceConnection {
    private var bound = true

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (!keep) {
            unbind()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ unbind() }, watchdogDuration)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }

    private fun unbind() {
        if (!bound) {
            return
        }
        bound = false
        try {
            context.unbindService(this)
        } catch (e: Throwable) {
            Logger.e("startOrBindService", "unbind service error: $intent", e)
        }
    }
}
