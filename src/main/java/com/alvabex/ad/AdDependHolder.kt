/*
 * Holds the ad depend data read by the ad reporters; getAdDepend returns the held field, or a
 * non-null fixer result's value cast to AdInfo, and may return null.
 */
package com.alvabex.ad

import com.alvabex.ad.depend.AdInfo
import com.veldavia.builddependencies.fixer.IFixer

class AdDependHolder {
    companion object {
        // Set by the hotfix framework by name
        @Volatile
        private var __fixer_ly06__: IFixer? = null

        private var adDepend: AdInfo? = null

        fun getAdDepend(): AdInfo? {
            var fixValue = __fixer_ly06__?.fix("getAdDepend", "()Lcom/alvabex/ad/depend/IAdSettingsDepend;", this, arrayOf<Any?>())
            return (if (fixValue == null) adDepend else fixValue.value as AdInfo?)
        }
    }
}
