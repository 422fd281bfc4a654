/*
 * Acts as a no-argument function that supplies a VideoQosManager. Each call builds a new manager,
 * unless the fixer returns a non-null result, in which case that result's value is returned
 * instead.
 */
package com.alvabex.feature.video.player.qos

import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

object VideoQosManagerFactory : () -> VideoQosManager {

    @Volatile
    private var __fixer_ly06__: IFixer? = null

    override fun invoke(): VideoQosManager {
        val fix: IFixer? = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "invoke",
                "()Lcom/alvabex/feature/video/player/qos/VideoQosManager;",
                this,
                emptyArray()
            )
            if (result != null) {
                // This cast throws unless the result's value is a non-null VideoQosManager.
                return result.value as VideoQosManager
            }
        }
        return VideoQosManager()
    }

}
