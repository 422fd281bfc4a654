package com.alvabex.digg.binding

import com.alvabex.utility.GlobalHandler
import com.alvabex.vmmapping.OnDataChangeListener

/**
 * Runs the binder's callback whenever the observed model changes, on the main thread: the mapping
 * center calls from its own thread, and the callback updates the like views.
 */
class DataChangeListener(private val onDataChanged: () -> Unit) : OnDataChangeListener<Any> {
    override fun onDataChange(data: Any) {
        GlobalHandler.getMainHandler().post { onDataChanged() }
    }
}
