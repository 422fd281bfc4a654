/*
 * Reports the current connection type as an Int by asking AppCronetDependAdapter's shared instance
 * for its effective connection type, unless the class's IFixer hook supplies the value first.
 */
package com.alvabex.commonlib

import com.bytedance.article.common.cronet.AppCronetDependAdapter
import com.alvabex.commonlib.protocol.ICommonLibService
import com.veldavia.builddependencies.fixer.IFixer

class CommonLibServiceImpl : ICommonLibService {
    override fun getCurrentConnectionType(): Int {
        val fixer = patchFixer
        if (fixer != null) {
            val result = fixer.fix("getCurrentConnectionType", "()I", this, arrayOf<Any?>())
            if (result != null) {
                // The patched value is cast straight to Int, so a patch for this method has to
                // return an Int.
                return result.value as Int
            }
        }
        return AppCronetDependAdapter.instance.getEffectiveConnectionType()
    }

    companion object {
        // Hot-patch hook for this class's methods
        @Volatile
        private var patchFixer: IFixer? = null
    }
}
