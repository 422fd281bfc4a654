/*
 * Installs a NoOpFollowListener as the implementation of a follow component, and does nothing when
 * the component is null.
 */
package com.alvabex.startup.follow

import com.alvabex.follow.component.FollowComponent
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

class FollowStartup {
    fun attachListener(followManager: FollowComponent?) {
        val fixer: IFixer? = sFixer
        if (fixer != null) {
            val fix: FixerResult? = fixer.fix("anchor", "(Lcom/alvabex/follow/depend/XGFollowManager;)V", this, arrayOf<Any?>(followManager))
            if (fix != null) {
                return
            }
        }
        // A non-null FixerResult skips this install entirely and leaves any earlier implementation
        // in place.
        followManager?.setImplementation(NoOpFollowListener())
    }

    companion object {
        @Volatile
        @JvmStatic
        private var sFixer: IFixer? = null
    }
}
