/*
 * Holds a tagged group's id and type. Both setters ask the companion fixer first and store the
 * value only when there is no fixer or it returns null; the getters read the fields directly.
 */
package com.alvabex.framework.entity.opcat

import com.veldavia.builddependencies.fixer.IFixer

class OpcatTaggedGroup {
    companion object {
        // Hotfix hook: when set, it may take over the setters below.
        @Volatile
        private var fixer: IFixer? = null
    }

    var groupType: Int = 0
        set(value) {
            fixer?.fix("setGroupType", "(I)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }

    var groupId: String = ""
        set(value) {
            fixer?.fix("setGroupId", "(Ljava/lang/String;)V", this, arrayOf<Any?>(value)) ?: run { field = value }
        }
}
