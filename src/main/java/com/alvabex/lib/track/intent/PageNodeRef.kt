package com.alvabex.lib.track.intent

import com.alvabex.lib.track.IPageTrackNode
import java.lang.ref.WeakReference

class PageNodeRef(trackPage: IPageTrackNode) {
    // Weak reference so the page can still be released while it is registered here.
    private val pageRef: WeakReference<IPageTrackNode> = WeakReference(trackPage)
    /**
     * The hash is taken once, so it stays the same after the page is collected.
     */
    private val pageHash: Int = trackPage.hashCode()

    override fun equals(other: Any?): Boolean {
        if (other is PageNodeRef) {
            // Matches by page identity; two references whose pages are both collected also compare
            // equal.
            return other.pageRef.get() === pageRef.get()
        }
        return other === this
    }

    override fun hashCode(): Int {
        return pageHash
    }
}
