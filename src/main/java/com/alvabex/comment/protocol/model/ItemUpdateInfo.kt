/*
 * Holds an optional ItemIdInfo and UpdateActionData, both null unless passed to the constructor,
 * and exposes them through two getters. Each getter first asks the shared companion hook; when it
 * returns a non-null FixerResult, that result's value is returned in place of the stored field,
 * otherwise the field itself is returned.
 */
package com.alvabex.comment.protocol.model

import com.alvabex.framework.entity.common.ItemIdInfo
import com.veldavia.builddependencies.fixer.FixerResult
import com.veldavia.builddependencies.fixer.IFixer

class ItemUpdateInfo(private var itemIdInfo: ItemIdInfo? = null,
                                private var updateActionData: UpdateActionData? = null) {
    fun getItemIdInfo(): ItemIdInfo? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "getItemIdInfo",
                "()Lcom/alvabex/framework/entity/common/ItemIdInfo;",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                // The nullable cast lets a result carrying null return null here rather than
                // falling back to the field.
                return result.value as ItemIdInfo?
            }
        }
        return itemIdInfo
    }

    fun getUpdateActionData(): UpdateActionData? {
        val fix = __fixer_ly06__
        if (fix != null) {
            val result: FixerResult? = fix.fix(
                "getUpdateActionData",
                "()Lcom/alvabex/comment/protocol/model/UpdateActionData;",
                this,
                arrayOf<Any?>()
            )
            if (result != null) {
                return result.value as UpdateActionData?
            }
        }
        return updateActionData
    }

    companion object {
        // Hotfix hook, looked up by name.
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
