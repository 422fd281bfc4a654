package com.alvabex.digg.binding

import com.alvabex.vmmapping.OnDataChangeListener

/** Runs the binder's callback whenever the observed model changes. */
class DataChangeListener(private val onDataChanged: () -> Unit) : OnDataChangeListener<Any> {
    override fun onDataChange(data: Any) {
        onDataChanged()
    }
}
