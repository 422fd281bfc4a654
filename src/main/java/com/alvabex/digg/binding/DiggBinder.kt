package com.alvabex.digg.binding

import com.alvabex.digg.batch.DiggDataSource

/**
 * Keeps every view bound to the same item in step: a change notified for one reaches all.
 */
interface DiggBinder<D : DiggDataSource<*>> {
    fun bind(diggData: D, onDataChanged: () -> Unit)

    fun unbind(diggData: D)

    fun notifyDataChanged(diggData: D)
}
