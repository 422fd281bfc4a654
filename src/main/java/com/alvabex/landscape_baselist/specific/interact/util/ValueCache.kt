/*
 * Caches positive Int results per key; a zero or negative result is returned as 0 and not stored,
 * so the supplier runs again next time.
 */
package com.alvabex.landscape_baselist.specific.interact.util

class ValueCache {
    private val intCache = mutableMapOf<String, Int>()
    private val floatCache = mutableMapOf<String, Float>()

    fun getValueInt(key: String, getValue: () -> Int): Int {
        return intCache[key] ?: getValue().let {
            it.takeIf { it > 0 }?.also {
                intCache[key] = it
            }
        } ?: 0
    }
}
