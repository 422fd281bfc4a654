/*
 * Keeps an ordered list of PlayControlBase callbacks that callers append to and later read back in
 * insertion order. Both members ask the __fixer_ly06__ hook first and defer to its answer when it
 * is non-null.
 */
package com.alvabex.landscape.video.specific.layer

import com.alvabex.landscape.video.protocol.playcontrol.PlayControlBase
import com.veldavia.builddependencies.fixer.IFixer

class VideoLayerCallbackList {
    private val callbackList = mutableListOf<PlayControlBase>()

    fun addVideoLayerCallback(callback: PlayControlBase) {
        val fix = __fixer_ly06__?.fix("addVideoLayerCallback", "(Lcom/alvabex/landscape/video/protocol/callback/VideoLayerCallback;)V", this, arrayOf<Any>(callback))
        if (fix != null) {
            return
        }
        // Duplicates are not filtered, so adding the same callback twice makes it appear twice.
        callbackList.add(callback)
    }

    @Suppress("UNCHECKED_CAST")
    val callbacks: List<PlayControlBase>
        get() {
            val fix = __fixer_ly06__?.fix("getCallbacks", "()Ljava/util/List;", this, arrayOf<Any>())
            // Returns the backing list itself, so callbacks added later also show up in a list
            // obtained earlier.
            return if (fix != null) fix.value as List<PlayControlBase> else callbackList
        }

    companion object {
        @Volatile
        private var __fixer_ly06__: IFixer? = null
    }
}
