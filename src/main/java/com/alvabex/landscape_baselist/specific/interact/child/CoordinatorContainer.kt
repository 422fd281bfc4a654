/*
 * Fans coordinator callbacks out to child views registered per InteractiveType. Slide offsets go
 * to every child except the Drawer one, and state changes go to all of them. The latest state is
 * remembered so that a later data bind can replay it to each child first. The first non-CLOSED
 * state with no data bound yet asks the owner for data through onRequestBindData.
 */
package com.alvabex.landscape_baselist.specific.interact.child

import android.view.View
import com.alvabex.landscape_baselist.protocol.entity.BaseVideoModel
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorListener
import com.alvabex.landscape_baselist.protocol.interact.CoordinatorState
import com.alvabex.landscape_baselist.protocol.interact.InteractiveType

class CoordinatorContainer : CoordinatorListener {
    /**
     * Keyed by type, so adding a second child of the same type replaces the first.
     */
    private val children = mutableMapOf<InteractiveType, Child>()
    /**
     * Never reset, so onRequestBindData fires at most until the first bind completes.
     */
    private var dataBound = false
    private var state: CoordinatorState? = null
    var onRequestBindData: (() -> Unit)? = null
    var onStateChanged: ((CoordinatorState) -> Unit)? = null
    override fun onSlideOffset(offset: Float) {
        children.keys.filter { it != InteractiveType.Drawer }.forEach {
            children[it]?.onSync(offset)
        }
    }

    fun onBindData(data: BaseVideoModel) {
        children.forEach {
            // Replaying the stored state before binding lets each child build or remove its view
            // first.
            val state = this.state
            if (state != null) {
                it.value.onStateChange(state)
            }
            it.value.onBindData(data)
        }
        dataBound = true
    }

    override fun onStateChanged(state: CoordinatorState) {
        this.state = state
        if (state != CoordinatorState.CLOSED && !dataBound) {
            onRequestBindData?.invoke()
        }
        children.forEach {
            it.value.onStateChange(state)
        }
        onStateChanged?.invoke(state)
    }

    fun addChild(type: InteractiveType, child: Child) {
        children[type] = child
    }

    /**
     * Maps the CoordinatorListener callbacks onto onSync and onStateChange, so a child can also be
     * registered as a listener directly.
     */
    abstract class Child : CoordinatorListener {
        abstract val view: View?

        abstract fun onSync(offset: Float)

        abstract fun onStateChange(state: CoordinatorState)

        override fun onSlideOffset(offset: Float) = onSync(offset)

        override fun onStateChanged(coordinatorState: CoordinatorState) = onStateChange(coordinatorState)

        open fun onBindData(data: BaseVideoModel) {}
    }

}
