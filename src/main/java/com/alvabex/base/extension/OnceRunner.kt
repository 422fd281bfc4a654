/*
 * Runs an action once per key and otherwise runs an optional fallback. The once-per-process mode
 * tracks keys in an in-memory set. The once-per-24-hours mode stores a timestamp in the sp_only
 * preferences.
 */
package com.alvabex.base.extension

import android.content.Context

import com.alvabex.framework.ui.AbsApplication
import com.ralvovio.Pluto

object OnceRunner {
	private val processOnceKeys = mutableSetOf<String>()
	private val prefs = Pluto.openPreferences(AbsApplication.getInst(), "sp_only", Context.MODE_PRIVATE)

	private fun onceInTime(key: String,
						   watermark: Long,
						   action: () -> Unit,
						   elseAction: (() -> Unit)?) {
		// With 86400000 ms (24 h), a key stamped 23 h ago runs elseAction. A key stamped 25 h ago,
		// or never stored, is restamped before action runs.
		if (key in prefs &&
				System.currentTimeMillis() - prefs.getLong(key, 0) < watermark
		) {
			elseAction?.invoke()
		} else {
			prefs.edit().putLong(key, System.currentTimeMillis()).apply()
			action()
		}
	}

	@JvmStatic
	fun onceInDay(key: String,
				  mainAction: () -> Unit,
				  elseAction: (() -> Unit)? = null) {
		onceInTime(key, 86400000, mainAction, elseAction)
	}

	@JvmStatic
	fun onceInProcess(key: String, action: () -> Unit, elseAction: (() -> Unit)? = null) {
		if (key !in processOnceKeys) {
			processOnceKeys += key
			action()
		} else {
			elseAction?.invoke()
		}
	}

}
