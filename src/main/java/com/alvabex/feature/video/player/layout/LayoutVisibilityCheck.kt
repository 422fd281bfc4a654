/*
 * Reports whether the player's root view is visible, as a no-argument Boolean function that reads
 * PlayerRootLayout.rootView afresh on each call.
 */
package com.alvabex.feature.video.player.layout

import com.bytedance.common.utility.UIUtils
import com.veldavia.builddependencies.fixer.IFixer

class LayoutVisibilityCheck(private val rootLayout: PlayerRootLayout) : () -> Boolean {
    override fun invoke(): Boolean {
        val fix = iFixer?.fix("invoke", "()Z", this, arrayOf<Any>())
        // A hook result is cast straight to Boolean, and the visibility check is then skipped.
        return if (fix != null) fix.value as Boolean else UIUtils.isViewVisible(rootLayout.rootView)
    }

    companion object {
        // Hotfix hook; when set, its result replaces the normal one.
        @Volatile
        private var iFixer: IFixer? = null
    }
}
