/*
 * Contract for a feed-tab search box covering styling, enabled state, visibility, focus and reset,
 * plus reading the current cue word and its id.
 */
package com.alvabex.landscape.search.protocol

import android.view.View
import com.alvabex.lib.track.ITrackNode
import com.alvabex.utility.dp

interface IFeedTabSearchView : ITrackNode {
    fun setInitStyle(isLoginStyle: Boolean)

    fun setSearchBackgroundColor(color: Int)

    /**
     * Callers that pass only a color get a border width of 1.dp.
     */
    fun setSearchBorderColor(color: Int, width: Float = 1.dp)

    fun setSearchHintColor(hintTextSize: Int, color: Int)

    fun setSearchEnabled(enable: Boolean)

    fun setSearchVisible(visible: Boolean)

    fun hideSearch()

    fun getCueWord(): String?

    fun getCueWordId(): String?

    fun getSearchView(): View?

    fun requestSearchFocus()

    fun resetSearch()
}
