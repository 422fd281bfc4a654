/*
 * Headless fragment that starts activities for results and hands each result to the callback
 * registered under its request code.
 */
package com.alvabex.base.extension

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment

class ResultFragment : Fragment() {
	// Callbacks waiting for a result, keyed by request code
	private val resultCallbacks = SparseArray<(Int, Intent?) -> Unit>()

	fun startActivityForResult(intent: Intent?, requestCode: Int, action: (Int, Intent?) -> Unit) {
		resultCallbacks.append(requestCode, action)
		super.startActivityForResult(intent, requestCode)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		resultCallbacks[requestCode]?.invoke(resultCode, data)
		// Removed after firing, so each callback runs once. A second request with the same code
		// before a result replaces the first callback.
		resultCallbacks.remove(requestCode)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		retainInstance = true
	}
}
