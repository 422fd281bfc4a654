/*
 * Keeps a stack of view hosts that cover one another, driven by attach, detach, show, hide and
 * transit events. A host arriving through onHostDetach is pushed when it covers the top from
 * outside the top's view tree. onHostShow removes it again and ends its transit.
 * addTransitListener must be called before any transit starts or ends, because callback is
 * lateinit.
 */
package com.alvabex.framework.ui.host

import com.bytedance.common.utility.collection.WeakValueMap
import java.util.Stack

class ViewHostStack: ViewHostObserver {

    /**
     * Filled by onHostAttach; emptied by onHostHide or when a detached host is not pushed.
     */
    private val hosts: MutableList<ViewHost> = mutableListOf()
    private val hostStack = Stack<ViewHost>()
    /**
     * Host whose interactive transit has started; a CANCEL for it pushes it back.
     */
    private var transitingHost: ViewHost? = null

    private val logger = ViewHostLogger()
    lateinit var callback: ViewHostObserver.TransitListener


    override fun addTransitListener(callback: ViewHostObserver.TransitListener) {
        this.callback = callback
    }


    override fun onHostAttach(host: ViewHost) {
        hosts.add(host)
    }

    /**
     * Example: with stack [F1], a scene S of the same activity whose view is outside F1 has a
     * different type, so overlayMap[S] = F1, onTransitStart(S, F1) runs and the stack becomes [F1,
     * S]. A host from another activity first gets a barrier, which then becomes its overlay,
     * because the host's type never equals BARRIER.
     */
    override fun onHostDetach(host: ViewHost) {

        if (hostStack.isNotEmpty()) {
            if (host == hostStack.peek()) {
                return
            }
            if (hostStack.contains(host)) {
                return
            }

            if ((host.type == ViewHost.Type.PAGE
                        || !hostStack.peek().isViewParentOf(host)) && isNeedPush(host)) {
                logger.logOnShow(host)

                // 不在同一个 activity 中时，先在栈顶压入一个屏障
                if (host.getActivity() != hostStack.peek().getActivity()) {
                    val barrier = ViewHost.createBarrier()
                    parentMap.put(host.hashCode(), barrier)
                    hostStack.push(barrier)
                }

                val top = hostStack.peek()

                // 目标页面与栈顶页面不同类型，记录栈顶为覆盖对象并通知回调
                if (host.type != top.type) {
                    overlayMap.put(host.hashCode(), top)
                    callback.onTransitStart(host, top)
                }
                // 栈顶页面与目标页面同类型，栈顶出栈，其记录转给目标页面
                else {

                    // 出栈
                    hostStack.pop()

                    parentMap.get(top.hashCode())?.run {
                        parentMap.put(host.hashCode(), this)
                        parentMap.remove(top.hashCode())
                    }
                    overlayMap.get(top.hashCode())?.run {
                        overlayMap.put(host.hashCode(), this)
                        overlayMap.remove(top.hashCode())
                    }
                }
            }
            else {
                // A host that is not pushed is dropped, and its monitor and listener are detached.
                host.unregisterMonitor()
                hosts.remove(host)
                return
            }
        }

        hostStack.push(host)

    }


    /**
     * Example: with [F1, S] and overlayMap[S] = F1, showing S removes S and any barrier below it,
     * leaves [F1] and calls onTransitEnd(S, F1). If the stack empties, no end is reported and the
     * overlay record stays.
     */
    override fun onHostShow(host: ViewHost) {

        if (hostStack.isEmpty()) {
            return
        }

        if (!hostStack.contains(host)) {
            return
        }


        hostStack.remove(host)

        parentMap.get(host.hashCode())?.run {
            hostStack.remove(this)
            parentMap.remove(host.hashCode())
        }

        if (hostStack.isEmpty()) {
            return
        }
        logger.logOnHide(host)

        overlayMap.get(host.hashCode())?.run {
            overlayMap.remove(host.hashCode())
            callback.onTransitEnd(host, this)
        }


    }


    override fun onHostHide(host: ViewHost) {
        hosts.remove(host)
    }

    /**
     * Keyed by host hashCode: overlayMap maps a host to the host it covered, parentMap to the
     * barrier pushed under it.
     */
    private val overlayMap = WeakValueMap<Int, ViewHost>()
    private val parentMap =  WeakValueMap<Int, ViewHost>()

    /**
     * Pages always push, and two scenes push only when their root scenes differ. In every other
     * case the host pushes unless the top's view is one of its view ancestors.
     */
    private fun isNeedPush(host: ViewHost): Boolean {
        if (hostStack.empty()) {
            return true
        }

        if (hostStack.contains(host)) {
            return false
        }

        if (host.type == ViewHost.Type.PAGE) {
            return true
        }

        if (host.type == ViewHost.Type.SCENE && hostStack.peek().type == ViewHost.Type.SCENE && host.scene != null && hostStack.peek().scene != null) {
            return host.getRootScene() != hostStack.peek().getRootScene()
        }

        if (host.type == ViewHost.Type.FRAGMENT && hostStack.peek().type == ViewHost.Type.FRAGMENT) {
            return !hostStack.peek().isViewParentOf(host)
        }

        if (host.type != hostStack.peek().type) {
            return !hostStack.peek().isViewParentOf(host)
        }

        return true
    }

    /**
     * START treats the host as shown, so it leaves the stack and its transit ends. A later CANCEL
     * for that host runs the detach path to push it back, and END only forgets it.
     */
    override fun onHostTransit(state: TransitState, viewHost: ViewHost) {

        if (hostStack.isEmpty()) {
            return
        }

        if (state == TransitState.CANCEL && transitingHost == viewHost) {
            onHostDetach(viewHost)
            transitingHost = null
        }
        if (state == TransitState.END) {
            transitingHost = null
        }
        if (state == TransitState.START) {
            transitingHost = viewHost
            onHostShow(viewHost)
        }
    }


    // 日志钩子，不做任何处理
    private inner class ViewHostLogger {

        fun logOnShow(viewHost: ViewHost) {
        }

        fun logOnHide(viewHost: ViewHost) {
        }

    }

    companion object

}
