/*
 * Launches a service with startService, or on Android O and later, when the app targets O, by
 * binding with auto-create. Any failure is only logged.
 */
@file:JvmName("StartOrBindServiceKt")

package com.alvabex.base.extension

import android.content.Context
import android.content.Intent
import android.os.Build
import com.bytedance.common.utility.Logger
import com.alvabex.framework.ui.AbsApplication

@JvmOverloads
fun Context.startOrBindService(
	intent: Intent, bind: Boolean = true,
	watchdogDuration: Long = 4 * 60 * 1000L
) {
	try {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AbsApplication.getInst().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O) {
			// The watchdog duration, 240000 ms (four minutes) by default, is passed to
			// ServiceBindingConnection along with the bind flag.
			bindService(
				intent,
				ServiceBindingConnection(this, intent, bind, watchdogDuration),
				Context.BIND_AUTO_CREATE
			)
		} else {
			startService(intent)
		}
	} catch (e: Throwable) {
		Logger.e("startOrBindService", "launch service error", e)
	}
}
