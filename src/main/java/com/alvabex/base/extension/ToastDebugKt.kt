/*
 * Shows toasts from any thread by posting to the main handler. Runs debug-only blocks when
 * Logger.debug() is true.
 */
package com.alvabex.base.extension

import com.bytedance.common.utility.Logger
import com.alvabex.commonui.utils.ToastUtils
import com.alvabex.framework.ui.AbsApplication

fun toast(msg: String) {
	AbsApplication.getMainHandler().post {
		ToastUtils.showToast(AbsApplication.getInst(), msg)
	}
}

fun debug(action: () -> Unit) {
	if (Logger.debug()) {
		action()
	}
}
