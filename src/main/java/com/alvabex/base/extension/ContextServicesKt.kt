/*
 * Looks up the clipboard and input method services, or returns null when they are unavailable.
 * From API 23 the class-based getSystemService is used. Older releases map the class to a service
 * name through SystemServices and look up that name instead.
 */
package com.alvabex.base.extension

import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.inputmethod.InputMethodManager

val Context.clipboardManager: ClipboardManager?
	get() {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getSystemService(ClipboardManager::class.java)
		} else {
			SystemServices.instance.services[ClipboardManager::class.java]
				?.let { getSystemService(it) as ClipboardManager }
		}
	}

val Context.inputMethodManager: InputMethodManager?
	get() {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getSystemService(InputMethodManager::class.java)
		} else {
			SystemServices.instance.services[InputMethodManager::class.java]
				?.let { getSystemService(it) as InputMethodManager }
		}
	}
