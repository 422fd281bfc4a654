/*
 * Holds one tab's name and Chinese name. Each custom accessor first gives the companion fixer a
 * chance to answer, and when the fixer handles a setter the field keeps its previous value.
 */
package com.alvabex.framework.entity.opcat

import com.veldavia.builddependencies.fixer.IFixer

class OpcatTab {
    companion object {
        // Hotfix hook: when set, it may take over the accessors below.
        @Volatile
        private var fixer: IFixer? = null
    }

    var tabName: String = ""
        get() {
            // Only tabName has a routed getter; tabChineseName reads its field directly.
            val fix = fixer?.fix("getTabName", "()Ljava/lang/String;", this, arrayOf<Any?>())
            return if (fix != null) fix.value as String else field
        }
        set(value) {
            fixer?.fix("setTabName", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    var tabChineseName: String = ""
        set(value) {
            fixer?.fix("setTabChineseName", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

}
