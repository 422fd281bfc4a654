package com.alvabex.storage.sp.exposed

import com.alvabex.storage.sp.item.IItem

/**
 * Records one item read on the settings worker thread.
 */
internal class ExposeRunnable(private val cache: ExposedVidCache, private val item: IItem<*>) : Runnable {
    override fun run() {
        cache.expose(item)
    }
}
