/*
 * Finds the tagged ResultFragment on an activity, or adds one if none is there.
 */
package com.alvabex.base.extension

import androidx.fragment.app.FragmentActivity

fun installResultFragment(activity: FragmentActivity): ResultFragment? {
	val fragmentManager = activity.supportFragmentManager
	val any = fragmentManager.findFragmentByTag("EXTENSION_RESULT_FRAGMENT")
	return if (any is ResultFragment) {
		any
	} else {
		val resultFragment = ResultFragment()
		activity.supportFragmentManager.beginTransaction()
			.add(resultFragment, "EXTENSION_RESULT_FRAGMENT")
			.commitAllowingStateLoss()
		try {
			// Commits now so the fragment is attached before use. If this throws, null is returned
			// and askForResult starts nothing.
			activity.supportFragmentManager.executePendingTransactions()
			resultFragment
		} catch (e: Exception) {
			null
		}
	}
}
