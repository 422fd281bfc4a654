/*
 * Launches an intent for a result through a helper fragment that passes the result code and data
 * to a callback.
 */
@file:JvmName("AskForResultKt")

package com.alvabex.base.extension

import android.content.Intent
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.askForResult(intent: Intent, requestCode: Int = 256, action: (Int, Intent?) -> Unit) {
	if (isFinishing) {
		return
	}
	installResultFragment(this)?.startActivityForResult(intent, requestCode, action)
}
