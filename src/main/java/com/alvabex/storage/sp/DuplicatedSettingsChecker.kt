/*
 * Records leaf settings items by key and reports when two different items claim the same key.
 * Groups are walked recursively, so only non-group items are stored, and the first item seen for a
 * key is kept while later ones are compared against it. An equal item, or one with the same flat
 * key and class, only causes a warning. Any other clash goes to report, which logs or throws
 * depending on the debug flag read when the checker is created.
 */
package com.alvabex.storage.sp

import com.bytedance.common.utility.Logger
import com.alvabex.storage.sp.item.IItem
import com.alvabex.storage.sp.item.ItemGroup
import com.alvabex.storage.sp.util.getFlatKey

class DuplicatedSettingsChecker {
    private val itemsByKey = HashMap<String, IItem<*>>()
    private var logOnlyDuplicates = !SettingsRegistry.debugMode

    fun check(item: IItem<*>) {
        if (item is ItemGroup) {
            for (it in item.getAllItems()) {
                check(it)
            }
        } else {
            val key = item.key
            // Duplicates are found by key alone; the flat key and class are compared only after a
            // match.
            if (itemsByKey.containsKey(key)) {
                val old = itemsByKey[key]!!
                if (item == old) {
                    Logger.w("SettingsChecker", "same item, ignore.")
                } else {
                    val itemType = item::class.java
                    val oldType = old::class.java
                    // A different flat key or a different concrete class under the same key counts
                    // as a real conflict.
                    if (item.getFlatKey() != old.getFlatKey() || itemType != oldType) {
                        // 出现了同样的key，处理为报错
                        report(item, old)
                    } else {
                        // key和类型一致，忽略
                        val msg = "same key & value, ignore. " +
                            "old: (${old.getFlatKey()}, $oldType); " +
                            "new: (${item.getFlatKey()}, $itemType)"
                        Logger.w("SettingsChecker", msg)
                    }
                }
            } else {
                itemsByKey[key] = item
            }
        }
    }

    private fun report(item1: IItem<*>, item2: IItem<*>) {
        // Only the logging branch includes both current values from get(); the throwing branch
        // names just the flat keys.
        val msg = if (logOnlyDuplicates) "Duplicate setting key: " +
            "(${item1.getFlatKey()}, ${item2.getFlatKey()}), " +
            "value: (${item1.get()}, ${item2.get()})" else
            "Duplicate setting key: ${item1.getFlatKey()} and ${item2.getFlatKey()}"
        if (logOnlyDuplicates) Logger.e("SettingsChecker", msg) else throw IllegalStateException(msg)
    }

    companion object {
        private val instances = HashMap<String, DuplicatedSettingsChecker>()

        @JvmStatic
        fun getInstance(name: String): DuplicatedSettingsChecker = instances.getOrPut(name) {
            DuplicatedSettingsChecker()
        }

    }
}
